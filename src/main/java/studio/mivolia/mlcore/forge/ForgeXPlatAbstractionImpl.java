/*
 * Answers the platform questions of XPlatAbstraction from FML's static state and mod list, and
 * creates packet registrars for Forge. Services picks this class when FML's loader class is found.
 */
package studio.mivolia.mlcore.forge;

import java.nio.file.Path;

import net.minecraft.class_2960;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.FMLPaths;

import studio.mivolia.mlcore.api.service.XPlatAbstraction;
import studio.mivolia.mlcore.api.util.EnvSide;
import studio.mivolia.mlcore.forge.network.ForgePacketRegistrarImpl;
import studio.mivolia.mlcore.network.XplatPacketRegistrar;

/**
 * Forge's services, read from FML.
 */
public final class ForgeXPlatAbstractionImpl implements XPlatAbstraction {
    @Override
    public XplatPacketRegistrar create(class_2960 id, EnvSide side) {
        // Unlike the Fabric version, the Forge registrar receives the id as well as the side.
        return new ForgePacketRegistrarImpl(id, side);
    }

    @Override
    public String getPlatformName() {
        return "Forge";
    }

    @Override
    public EnvSide side() {
        // Any dist that is not a client maps to DEDICATED_SERVER.
        return FMLEnvironment.dist.isClient() ? EnvSide.CLIENT : EnvSide.DEDICATED_SERVER;
    }

    @Override
    public boolean isModLoaded(String id) {
        return ModList.get().isLoaded(id);
    }

    @Override
    public boolean isDevelopmentWorkspace() {
        // Inverted: a non-production FML launch counts as a development workspace.
        return !FMLLoader.isProduction();
    }

    @Override
    public Path getConfigPath() {
        return FMLPaths.CONFIGDIR.get();
    }
}
