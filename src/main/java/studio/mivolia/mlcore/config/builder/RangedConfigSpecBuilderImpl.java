/*
 * Spec builder for numeric values that may carry a lower and upper bound. It reuses the inherited
 * setters and fields. It replaces build() so that the same three null checks lead to a
 * RangedConfigSpecValueImpl instead of a plain value.
 */
package studio.mivolia.mlcore.config.builder;

import java.util.Objects;

import studio.mivolia.mlcore.api.config.builder.RangedConfigSpecBuilder;
import studio.mivolia.mlcore.api.config.key.ConfigSpec;
import studio.mivolia.mlcore.api.config.key.RangedConfigSpecValue;
import studio.mivolia.mlcore.config.key.ConfigSpecImpl;
import studio.mivolia.mlcore.config.key.RangedConfigSpecValueImpl;

public class RangedConfigSpecBuilderImpl<T extends Number> extends ConfigSpecBuilderImpl<T>
    implements RangedConfigSpecBuilder<T> {
    /**
     * Both stay null if ranged() is never called, and nothing in this class rejects that.
     */
    private T min;
    private T max;

    @Override
    public RangedConfigSpecBuilder<T> ranged(T min, T max) {
        this.min = min;
        this.max = max;
        return this;
    }

    @Override
    public ConfigSpec<T> build() {
        Objects.requireNonNull(this.key, "Can't have null key for ConfigSpec");
        Objects.requireNonNull(this.deserializerId, "Can't have undefined value type for ConfigSpec");
        Objects.requireNonNull(this.defaultValue, "Can't have undefined default value for ConfigSpec");
        // Bounds are passed exactly as given; neither their order nor the default's place between
        // them is checked here, so ranged(10, 0) is accepted.
        RangedConfigSpecValue<T> value = new RangedConfigSpecValueImpl<>(this.deserializerId, this.defaultValue, this.min, this.max);
        return new ConfigSpecImpl<>(this.key, this.description, this.deserializerId, value);
    }
}
