// Stand-in for Forge's FMLPaths: plain, with only the members the mod and its start use.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of("run");

    public static void setup(Path gameDir) {
        FMLPaths.gameDir = gameDir;
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
