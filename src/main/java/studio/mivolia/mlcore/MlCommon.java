/*
 * Holds the mod's id, display name and shared logger, and runs common startup: it logs the
 * platform details, subscribes to respawn so data attachments move from the old player object to
 * the new one, then sets up the biome API.
 */
package studio.mivolia.mlcore;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;
import studio.mivolia.mlcore.api.event.custom.AfterPlayerRespawnEvent;
import studio.mivolia.mlcore.api.service.Services;
import studio.mivolia.mlcore.api.world.biome.BiomeAPI;

public final class MlCommon {
    public static final String MOD_ID = "mlcore";
    public static final String MOD_NAME = "MoonlightCore";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    private MlCommon() {
    }

    public static void init() {
        LOGGER.info("}------------------------------------------------------------{");
        LOGGER.info("Moonlight Core is initializing!");

        LOGGER.info("Running on platform: {}", Services.PLATFORM.getPlatformName());
        LOGGER.info("Is development workspace: {}", Services.PLATFORM.isDevelopmentWorkspace());

        // Both players are cast to DataAttachmentHolder, and passing true means only attachment
        // types with copyOnDeath set are copied across.
        AfterPlayerRespawnEvent.AFTER_PLAYER_RESPAWN.subscribe((oldPlayer, newPlayer) -> DataAttachmentHolder.transfer((DataAttachmentHolder) oldPlayer, (DataAttachmentHolder) newPlayer, true));

        BiomeAPI.setupBiomeAPI();

        LOGGER.info("}------------------------------------------------------------{");
    }

    /**
     * Builds a class_2960 from MOD_ID and the given name, e.g. prefix("config") passes "mlcore"
     * and "config".
     */
    public static class_2960 prefix(String name) {
        return new class_2960(MOD_ID, name);
    }
}
