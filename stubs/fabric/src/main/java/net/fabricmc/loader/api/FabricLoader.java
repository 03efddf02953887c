// Stand-in for Fabric's FabricLoader: plain, with only the members the mod and its start use.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;

/** The loader's state, set by the stand-in launcher. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Set<String> mods = new HashSet<>();
    private EnvType environmentType = EnvType.SERVER;
    private Path gameDir = Path.of("run");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public void setup(EnvType environmentType, Path gameDir, Set<String> mods) {
        this.environmentType = environmentType;
        this.gameDir = gameDir;
        this.mods.clear();
        this.mods.addAll(mods);
    }

    public EnvType getEnvironmentType() {
        return this.environmentType;
    }

    public boolean isModLoaded(String id) {
        return this.mods.contains(id);
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    public Path getConfigDir() {
        return this.gameDir.resolve("config");
    }
}
