/*
 * Sets Fabric's loader up as a client with a game directory and only mlcore loaded. It then checks
 * that the platform helpers report the name Fabric, the client side, a config directory under the
 * game directory, which mods are loaded and the development flag. Setting it up again as a server
 * must change the side.
 */
package studio.mivolia.mlcore.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.api.service.Services;

class PlatformInformationTest {
    @Test
    void fabricIsTheActiveLoaderAndItsStateIsReported() {
        FabricLoader.getInstance().setup(EnvType.CLIENT, Path.of("game"), Set.of("mlcore"));

        assertEquals("Fabric", PlatformInformation.platformName());
        assertEquals(EnvSide.CLIENT, PlatformInformation.side());
        assertEquals(Path.of("game", "config"), PlatformInformation.configPath());
        assertTrue(Services.PLATFORM.isModLoaded("mlcore"));
        assertFalse(Services.PLATFORM.isModLoaded("othermod"));
        // The expected value follows the fabric.development system property, so the test holds
        // whether or not the property is set.
        assertEquals(Boolean.getBoolean("fabric.development"), PlatformInformation.isDevWorkspace());

        FabricLoader.getInstance().setup(EnvType.SERVER, Path.of("game"), Set.of());
        assertEquals(EnvSide.DEDICATED_SERVER, PlatformInformation.side());
    }
}
