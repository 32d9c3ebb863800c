// Stand-in for Forge's ForgeConfigSpec, on night-config.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new HashMap<>();
    private CommentedFileConfig config;

    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        spec.correct(config);
        comments.forEach(config::setComment);
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private String comment;

        /**
         * The comment stays for every later define; Forge's builder applies it only to the next
         * value.
         */
        public Builder comment(String comment) { this.comment = comment; return this; }

        public BooleanValue define(String path, boolean defaultValue) {
            built.spec.define(path, defaultValue);
            return add(new BooleanValue(), path);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            built.spec.defineInRange(path, defaultValue, min, max);
            return add(new IntValue(), path);
        }

        public ForgeConfigSpec build() { return built; }

        private <V extends ConfigValue<?>> V add(V value, String path) {
            value.owner = built;
            value.path = path;
            built.comments.put(path, comment);
            return value;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec owner;
        String path;

        /**
         * Reads the loaded file config on each call; Forge caches the value and throws before
         * loading.
         */
        public T get() { return owner.config.get(path); }
        public void set(T value) { owner.config.set(path, value); }
        public void save() { owner.config.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { }
    public static class IntValue extends ConfigValue<Integer> { }
}
