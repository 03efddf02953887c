/*
 * Builds a config file's category table once from builders, keyed by each built category's own
 * key, and loads values from disk on request through ConfigSerializer. getCategory wraps a missing
 * key in an empty Optional. categories exposes the whole immutable map, which the serializer uses
 * both to write defaults and to list valid names in errors.
 */
package studio.mivolia.mlcore.config;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.config.ConfigFile;
import studio.mivolia.mlcore.api.config.builder.ConfigCategoryBuilder;
import studio.mivolia.mlcore.api.config.key.ConfigCategory;
import studio.mivolia.mlcore.api.service.Services;

public class ConfigFileImpl implements ConfigFile {
    private final ImmutableMap<String, ConfigCategory> categories;
    private final String modId;
    private final Side side;

    public ConfigFileImpl(final ImmutableList<ConfigCategoryBuilder> categoryBuilders,
                          final String modId,
                          final Side side) {
        final ImmutableMap.Builder<String, ConfigCategory> categoryMapBuilder = ImmutableMap.builder();
        // Each builder is built exactly once here, so the set of categories is fixed for the life
        // of this object.
        for (ConfigCategoryBuilder builder : categoryBuilders) {
            final ConfigCategory configCategory = builder.build();
            categoryMapBuilder.put(configCategory.key(), configCategory);
        }

        // buildOrThrow raises IllegalArgumentException when two builders produce the same category
        // key, so duplicate category names fail construction.
        this.categories = categoryMapBuilder.buildOrThrow();
        this.modId = modId;
        this.side = side;
    }

    @Override
    public void load() {
        // The target comes from the platform config directory's ml_configs entry, passed through
        // toPath.
        final Path configPath = toPath(Services.PLATFORM.getConfigPath().resolve("ml_configs"));

        // Every IO step in the serializer runs before any value is set, so a logged IOException
        // leaves all current values as they were and the caller carries on.
        try {
            ConfigSerializer.load(configPath, this);
        } catch (IOException exception) {
            MlCommon.LOGGER.error("Failed loading config file: {}", configPath, exception);
        }
    }

    @Override
    public Optional<ConfigCategory> getCategory(final String key) {
        // ImmutableMap.get returns null on a miss, and ofNullable turns that into an empty
        // Optional.
        return Optional.ofNullable(this.categories.get(key));
    }

    @Override
    public Map<String, ConfigCategory> categories() {
        return this.categories;
    }

    @Override
    public String modId() {
        return this.modId;
    }

    @Override
    public Side side() {
        return this.side;
    }
}
