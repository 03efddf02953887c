/*
 * Top-level builder for a whole config file. Each category call makes a ConfigCategoryBuilderImpl
 * with its key preset, lets the consumer fill it, then stores it. build() requires at least one
 * category and passes the unbuilt category builders, together with the mod id and side, to
 * ConfigFileImpl.
 */
package studio.mivolia.mlcore.config.builder;

import com.google.common.collect.ImmutableList;

import java.util.function.Consumer;

import studio.mivolia.mlcore.api.config.ConfigFile;
import studio.mivolia.mlcore.api.config.builder.ConfigCategoryBuilder;
import studio.mivolia.mlcore.api.config.builder.ConfigurationBuilder;
import studio.mivolia.mlcore.config.ConfigFileImpl;

public class ConfigurationBuilderImpl implements ConfigurationBuilder {
    private final ImmutableList.Builder<ConfigCategoryBuilder> categoryBuilders = ImmutableList.builder();

    @Override
    public ConfigurationBuilder category(String key, Consumer<ConfigCategoryBuilder> builderOutput) {
        // An empty category is not caught here; ConfigCategoryBuilderImpl.build() is where that
        // check lives.
        var builder = new ConfigCategoryBuilderImpl().key(key);
        builderOutput.accept(builder);
        this.categoryBuilders.add(builder);
        return this;
    }

    @Override
    public ConfigFile build(ConfigFile.Side side, String modId) {
        var categoryBuilders = this.categoryBuilders.build();
        // At least one category call must come before build(), or IllegalArgumentException is
        // thrown.
        if (categoryBuilders.isEmpty()) {
            throw new IllegalArgumentException("Empty configuration file");
        }

        return new ConfigFileImpl(categoryBuilders, modId, side);
    }
}
