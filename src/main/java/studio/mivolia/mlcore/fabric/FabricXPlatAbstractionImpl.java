/*
 * Answers the platform questions of XPlatAbstraction from Fabric Loader's singleton, looked up on
 * each call, and creates packet registrars for Fabric. Services picks this class when FML's loader
 * class is absent from the class path.
 */
package studio.mivolia.mlcore.fabric;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.service.XPlatAbstraction;
import studio.mivolia.mlcore.api.util.EnvSide;
import studio.mivolia.mlcore.fabric.network.FabricPacketRegistrarImpl;
import studio.mivolia.mlcore.network.XplatPacketRegistrar;

/**
 * Fabric's services, read from Fabric Loader.
 */
public final class FabricXPlatAbstractionImpl implements XPlatAbstraction {
    @Override
    public XplatPacketRegistrar create(class_2960 id, EnvSide side) {
        // The id is not passed on; only the side reaches the Fabric registrar.
        return new FabricPacketRegistrarImpl(side);
    }

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public EnvSide side() {
        // Any environment type other than CLIENT maps to DEDICATED_SERVER.
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? EnvSide.CLIENT : EnvSide.DEDICATED_SERVER;
    }

    @Override
    public boolean isModLoaded(String id) {
        return FabricLoader.getInstance().isModLoaded(id);
    }

    @Override
    public boolean isDevelopmentWorkspace() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
