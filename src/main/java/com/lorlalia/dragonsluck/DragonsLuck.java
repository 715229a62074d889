package com.lorlalia.dragonsluck;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(DragonsLuck.MODID)
public class DragonsLuck {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "dragonsluck";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The COMMON config registered here backs every DragonsLuckConfig value read by the handlers.
     */
    public DragonsLuck(IEventBus modEventBus, ModContainer modContainer) {

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register ourselves for server and other game events we are interested in.
        NeoForge.EVENT_BUS.register(this);
        // The drops handler is registered as an instance because its method is non-static. The
        // anvil guard and trades register themselves through @EventBusSubscriber.
        NeoForge.EVENT_BUS.register(new DragonsLuckDrops());
        // Our config
        modContainer.registerConfig(ModConfig.Type.COMMON, DragonsLuckConfig.SPEC);
    }

    /**
     * Empty for now. It is kept so the listener registered in the constructor has a target.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }
}
