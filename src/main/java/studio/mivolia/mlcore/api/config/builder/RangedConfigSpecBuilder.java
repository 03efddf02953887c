/*
 * Adds min and max bounds to the numeric spec builder.
 */
package studio.mivolia.mlcore.api.config.builder;

public interface RangedConfigSpecBuilder<T extends Number> extends ConfigSpecBuilder<T> {
    RangedConfigSpecBuilder<T> ranged(T min, T max);
}
