/*
 * Adds inclusive bounds to the plain value holder. set compares the new value with min and max as
 * doubles and drops anything outside them, which covers both direct calls and parsed text.
 */
package studio.mivolia.mlcore.config.key;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.config.key.RangedConfigSpecValue;

public final class RangedConfigSpecValueImpl<T extends Number> extends ConfigSpecValueImpl<T> implements RangedConfigSpecValue<T> {

    private final T min;
    private final T max;

    public RangedConfigSpecValueImpl(class_2960 deserializerId, T defaultValue, T min, T max) {
        super(deserializerId, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public void set(T newValue) {
        double min = this.min.doubleValue();
        double max = this.max.doubleValue();
        double value = newValue.doubleValue();

        // Example with min 0 and max 10: 10 is stored, while 10.5 or -1 is ignored without an
        // error. The default skips this check because the parent constructor assigns it directly.
        if (value < min || value > max) {
            return;
        }
        super.set(newValue);
    }

    @Override
    public T min() {
        return this.min;
    }

    @Override
    public T max() {
        return this.max;
    }
}
