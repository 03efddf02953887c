/*
 * Hides loader-specific services behind one interface: packet registrars per id and side, platform
 * name, current side, mod presence, development-workspace flag and configuration directory.
 */
package studio.mivolia.mlcore.api.service;

import java.nio.file.Path;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.util.EnvSide;
import studio.mivolia.mlcore.network.XplatPacketRegistrar;

public interface XPlatAbstraction {

    XplatPacketRegistrar create(class_2960 id, EnvSide side);

    String getPlatformName();

    EnvSide side();

    boolean isModLoaded(String id);

    boolean isDevelopmentWorkspace();

    Path getConfigPath();
}
