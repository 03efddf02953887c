/*
 * Static, non-instantiable shortcuts that each forward one query to Services.PLATFORM, so callers
 * read the platform name, development flag, configuration directory and side without holding the
 * service themselves.
 */
package studio.mivolia.mlcore.api.util;

import java.nio.file.Path;

import studio.mivolia.mlcore.api.service.Services;

public class PlatformInformation {

    public static String platformName() {
        return Services.PLATFORM.getPlatformName();
    }

    public static boolean isDevWorkspace() {
        return Services.PLATFORM.isDevelopmentWorkspace();
    }

    /**
     * @return General mod configuration directory
     */
    public static Path configPath() {
        return Services.PLATFORM.getConfigPath();
    }

    public static EnvSide side() {
        return Services.PLATFORM.side();
    }

    private PlatformInformation() {}
}
