/*
 * Builds a named, immutable group of config specs. The constructor calls build once on each given
 * builder and indexes the result by the spec's own key. Lookups by key and the values view both
 * read that fixed map, so nothing is rebuilt after construction.
 */
package studio.mivolia.mlcore.config.key;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.Optional;

import studio.mivolia.mlcore.api.config.builder.ConfigSpecBuilder;
import studio.mivolia.mlcore.api.config.key.ConfigCategory;
import studio.mivolia.mlcore.api.config.key.ConfigSpec;

public class ConfigCategoryImpl implements ConfigCategory {

    private final String key;

    private final ImmutableMap<String, ConfigSpec<?>> specs;

    public ConfigCategoryImpl(String key, ImmutableList<ConfigSpecBuilder<?>> specBuilders) {
        this.key = key;

        ImmutableMap.Builder<String, ConfigSpec<?>> specsMapBuilder = ImmutableMap.builder();

        for (ConfigSpecBuilder<?> builder : specBuilders) {
            ConfigSpec<?> spec = builder.build();
            specsMapBuilder.put(spec.key(), spec);
        }
        // buildOrThrow makes construction fail with an IllegalArgumentException when two builders
        // produce the same spec key, rather than letting one silently replace the other.
        this.specs = specsMapBuilder.buildOrThrow();
    }

    @Override
    public Optional<ConfigSpec<?>> get(String configSpecKey) {
        // An unknown key gives an empty Optional, not null.
        return Optional.ofNullable(this.specs.get(configSpecKey));
    }

    @Override
    public String key() {
        return this.key;
    }

    @Override
    public Collection<ConfigSpec<?>> keys() {
        // The values keep the order in which the builders were given.
        return this.specs.values();
    }
}
