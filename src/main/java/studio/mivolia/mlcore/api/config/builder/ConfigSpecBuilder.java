/*
 * Fluent builder for a single ConfigSpec: each setter returns a builder for chaining, and build
 * yields the typed spec.
 */
package studio.mivolia.mlcore.api.config.builder;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.config.key.ConfigSpec;

public interface ConfigSpecBuilder<T> {
    ConfigSpecBuilder<T> deserializer(class_2960 id);

    ConfigSpecBuilder<T> key(String key);

    ConfigSpecBuilder<T> description(class_2561 description);

    ConfigSpecBuilder<T> defaultValue(T value);

    ConfigSpec<T> build();
}
