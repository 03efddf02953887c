package studio.mivolia.mlcore.api.service;

import studio.mivolia.mlcore.fabric.FabricXPlatAbstractionImpl;
import studio.mivolia.mlcore.forge.ForgeXPlatAbstractionImpl;

/**
 * Holds the services of the loader that runs the game. One jar serves both loaders, and only
 * Forge's class path holds FML, so its presence tells which loader is active.
 */
public final class Services {
    public static final XPlatAbstraction PLATFORM = isForge() ? new ForgeXPlatAbstractionImpl() : new FabricXPlatAbstractionImpl();

    private static boolean isForge() {
        try {
            Class.forName("net.minecraftforge.fml.loading.FMLLoader", false, Services.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private Services() {
    }
}
