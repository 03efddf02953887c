// Stand-in for Forge's FMLLoader: plain, with only the members the mod and its start use.
package net.minecraftforge.fml.loading;

public final class FMLLoader {
    private FMLLoader() {
    }

    public static boolean isProduction() {
        return !Boolean.getBoolean("forge.development");
    }
}
