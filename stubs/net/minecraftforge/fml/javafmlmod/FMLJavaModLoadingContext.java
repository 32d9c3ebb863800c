// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private String modId;

    public static FMLJavaModLoadingContext get() { return current; }

    public static Object load(Class<?> modClass) throws ReflectiveOperationException {
        current = new FMLJavaModLoadingContext();
        current.modId = modClass.getAnnotation(Mod.class).value();
        try {
            return modClass.getConstructor().newInstance();
        } finally {
            current = null;
        }
    }

    /**
     * Loads the file at once and ignores type; Forge loads configs later, during mod loading.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { spec.load(Path.of("config", modId + "-common.toml")); }
}
