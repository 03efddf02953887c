package studio.mivolia.mlcore;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

import studio.mivolia.mlcore.api.network.PacketDispatcher;

/**
 * Platform-specific services that common code reaches through MlCommon.platformAbstraction.
 */
public interface XPlatAbstraction {
    /**
     * Creates a dispatcher for one named channel, advertising protocolVersion for it.
     */
    PacketDispatcher createPacketDispatcher(ResourceLocation channelName, int protocolVersion);

    /**
     * Provides information on the platform.
     *
     * @return the name of the platform
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Check if the game is currently in a development environment, instead of a normal user install.
     *
     * @return true if in a development environment, false otherwise.
     */
    boolean isDevelopmentWorkspace();

    /**
     * Gets the {@link Path} to the game's configuration directory.
     *
     * @return The path to the configuration directory.
     */
    Path getConfigPath();
}
