package studio.mivolia.mlcore.api.config.key;

/**
 * A config spec value that can be a value between a range
 *
 * @param <T> the type of the value
 */
public interface RangedConfigSpecValue<T extends Number> extends ConfigSpecValue<T> {
    /**
     * The minimum value this spec can have
     * @return the minimum value this spec can have
     */
    T min();

    /**
     * The maximum value this spec can have
     * @return the maximum value this spec can have
     */
    T max();
}
