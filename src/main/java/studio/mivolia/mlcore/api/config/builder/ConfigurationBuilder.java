/*
 * Entry point for a whole config: builder() returns a new ConfigurationBuilderImpl, category adds
 * categories, and build makes a ConfigFile.
 */
package studio.mivolia.mlcore.api.config.builder;

import java.util.function.Consumer;

import studio.mivolia.mlcore.api.config.ConfigFile;
import studio.mivolia.mlcore.config.builder.ConfigurationBuilderImpl;

public interface ConfigurationBuilder {
    static ConfigurationBuilder builder() {
        return new ConfigurationBuilderImpl();
    }

    ConfigurationBuilder category(String key, Consumer<ConfigCategoryBuilder> builderOutput);

    ConfigFile build(ConfigFile.Side side, String modId);
}
