/*
 * Checks that the platform information reports Forge's state once Forge's global environment is
 * set. The test first writes the client dist, the game directory and the loaded mod set, and only
 * then queries the name, side, config path, loaded mods and dev mode. The config path is expected
 * under the game directory, e.g. game/config, and dev mode is expected to follow the
 * forge.development system property.
 */
package studio.mivolia.mlcore.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Set;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.api.service.Services;
import studio.mivolia.mlcore.api.util.EnvSide;
import studio.mivolia.mlcore.api.util.PlatformInformation;

class ForgePlatformInformationTest {
    @Test
    void forgeIsTheActiveLoaderAndItsStateIsReported() {
        FMLEnvironment.dist = Dist.CLIENT;
        FMLPaths.setup(Path.of("game"));
        ModList.get().setLoaded(Set.of("mlcore"));

        assertEquals("Forge", PlatformInformation.platformName());
        assertEquals(EnvSide.CLIENT, PlatformInformation.side());
        assertEquals(Path.of("game", "config"), PlatformInformation.configPath());
        assertTrue(Services.PLATFORM.isModLoaded("mlcore"));
        assertFalse(Services.PLATFORM.isModLoaded("othermod"));
        assertEquals(Boolean.getBoolean("forge.development"), PlatformInformation.isDevWorkspace());
    }
}
