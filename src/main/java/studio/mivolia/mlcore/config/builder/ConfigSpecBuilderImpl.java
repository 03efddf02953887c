/*
 * Mutable builder for a single config spec. Setters store one field each and return this, so calls
 * can be chained in any order. build() checks that key, deserializer id and default value were
 * supplied. It then wraps the default in a ConfigSpecValueImpl tagged with the deserializer id,
 * and puts that value into a ConfigSpecImpl.
 */
package studio.mivolia.mlcore.config.builder;

import java.util.Objects;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.config.builder.ConfigSpecBuilder;
import studio.mivolia.mlcore.api.config.key.ConfigSpec;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValue;
import studio.mivolia.mlcore.config.key.ConfigSpecImpl;
import studio.mivolia.mlcore.config.key.ConfigSpecValueImpl;

public class ConfigSpecBuilderImpl<T> implements ConfigSpecBuilder<T> {
    /**
     * Protected so RangedConfigSpecBuilderImpl can read these fields when it replaces build().
     */
    protected class_2960 deserializerId = null;
    protected String key = null;
    /**
     * Starts as class_2561.method_43473(), so setting a description is optional.
     */
    protected class_2561 description = class_2561.method_43473();
    protected T defaultValue = null;

    @Override
    public ConfigSpecBuilder<T> deserializer(class_2960 deserializerId) {
        this.deserializerId = deserializerId;
        return this;
    }

    @Override
    public ConfigSpecBuilder<T> key(String key) {
        this.key = key;
        return this;
    }

    @Override
    public ConfigSpecBuilder<T> description(class_2561 description) {
        this.description = description;
        return this;
    }

    @Override
    public ConfigSpecBuilder<T> defaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    @Override
    public ConfigSpec<T> build() {
        // Checks run in this order, so only the first missing field is reported. Description is
        // not checked, so description(null) reaches ConfigSpecImpl unchanged.
        Objects.requireNonNull(this.key, "Can't have null key for ConfigSpec");
        Objects.requireNonNull(this.deserializerId, "Can't have undefined value type for ConfigSpec");
        Objects.requireNonNull(this.defaultValue, "Can't have undefined default value for ConfigSpec");
        // The same deserializer id is handed to both the value and the spec.
        ConfigSpecValue<T> value = new ConfigSpecValueImpl<>(this.deserializerId, this.defaultValue);
        return new ConfigSpecImpl<>(this.key, this.description, this.deserializerId, value);
    }
}
