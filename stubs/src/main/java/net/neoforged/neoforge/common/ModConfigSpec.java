// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Config config) {
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            if (raw != null) value.load(raw);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String prefix = "";

        public Builder push(String name) { prefix += name + "."; return this; }
        public Builder pop() { prefix = prefix.substring(0, prefix.lastIndexOf('.', prefix.length() - 2) + 1); return this; }
        /**
         * Comments are discarded here; NeoForge writes them into the config file.
         */
        public Builder comment(String... lines) { return this; }
        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(), name, defaultValue); }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue); }
        /**
         * Both overloads ignore min and max, so out-of-range file values load unchanged; NeoForge
         * rejects them and restores the default.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(new DoubleValue(), name, defaultValue); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(), name, defaultValue); }
        public ModConfigSpec build() { return new ModConfigSpec(values); }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue) {
            value.path = prefix + name;
            value.value = defaultValue;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        String path;
        T value;

        public T get() { return value; }
        public void set(T value) { this.value = value; }

        // A number in the file takes the type of the value's default.
        @SuppressWarnings("unchecked")
        void load(Object raw) {
            if (raw instanceof Number number) raw = value instanceof Double ? (Object) number.doubleValue() : (Object) number.intValue();
            value = (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class IntValue extends ConfigValue<Integer> {}
}
