package studio.mivolia.mlcore.api.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.config.key.ConfigCategory;

public interface ConfigFile {

    /**
     * Loads all categories for this specific {@link Side} and {@link #modId()}
     */
    void load();

    /**
     * Never returns null, since orElse is reached only when the Optional is present. An unknown
     * key throws IllegalArgumentException naming the key.
     */
    default ConfigCategory getCategoryOrThrow(String key) {
        var configCategory = getCategory(key);
        if (configCategory.isEmpty()) throw new IllegalArgumentException("Unknown config category: " + key);

        return configCategory.orElse(null);
    }

    /**
     * Getter of {@link ConfigCategory}
     * @param key of ConfigCategory
     * @return Optional of category or empty
     */
    Optional<ConfigCategory> getCategory(String key);

    /**
     * All the categories this {@link ConfigFile} holds.
     */
    Map<String, ConfigCategory> categories();

    /**
     * Mod such these settings are provided for.
     * @return ModID
     */
    String modId();

    /**
     * On what {@link Side} these settings should be set
     */
    Side side();

    default Path toPath(Path configDirectory) {
        // An IOException here is logged, and the returned path then points into a directory that
        // does not exist.
        if (!Files.exists(configDirectory)) {
            try {
                Files.createDirectories(configDirectory);
            } catch (IOException e) {
                MlCommon.LOGGER.error("Failed creating config directory: {}", configDirectory, e);
            }
        }

        // The enum constant's name is used as written, e.g. modId "mlcore" with side CLIENT gives
        // "mlcore-CLIENT.txt".
        return configDirectory.resolve(modId() + "-" + side() + ".txt");
    }

    enum Side {
        CLIENT,
        SERVER,
        COMMON
    }
}
