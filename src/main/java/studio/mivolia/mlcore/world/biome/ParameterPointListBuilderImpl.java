/*
 * Collects values for six climate axes and an offset. Each setter appends to its own list and
 * returns the builder for chaining. build then emits the cartesian product of all the lists as
 * parameter points.
 */
package studio.mivolia.mlcore.world.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_6544;

import studio.mivolia.mlcore.api.world.biome.ParameterPointListBuilder;

/**
 * Each axis collects its values; an axis left empty spans the whole range and an empty offset is 0.
 */
public final class ParameterPointListBuilderImpl implements ParameterPointListBuilder {
    private static final class_6544.class_6546 FULL_RANGE = class_6544.class_6546.span(-1.0F, 1.0F);

    /**
     * Values keep insertion order and are not deduplicated, so adding one twice doubles the points
     * along that axis.
     */
    private final List<class_6544.class_6546> temperatures = new ArrayList<>();
    private final List<class_6544.class_6546> humidities = new ArrayList<>();
    private final List<class_6544.class_6546> continentalnesses = new ArrayList<>();
    private final List<class_6544.class_6546> erosions = new ArrayList<>();
    private final List<class_6544.class_6546> depths = new ArrayList<>();
    private final List<class_6544.class_6546> weirdnesses = new ArrayList<>();
    private final List<Long> offsets = new ArrayList<>();

    /**
     * Returns a new builder each time; builders share no state.
     */
    public static ParameterPointListBuilder builder() {
        return new ParameterPointListBuilderImpl();
    }

    @Override
    public ParameterPointListBuilder temperature(class_6544.class_6546 temperature) {
        this.temperatures.add(temperature);
        return this;
    }

    @Override
    public ParameterPointListBuilder humidity(class_6544.class_6546 humidity) {
        this.humidities.add(humidity);
        return this;
    }

    @Override
    public ParameterPointListBuilder continentalness(class_6544.class_6546 continentalness) {
        this.continentalnesses.add(continentalness);
        return this;
    }

    @Override
    public ParameterPointListBuilder erosion(class_6544.class_6546 erosion) {
        this.erosions.add(erosion);
        return this;
    }

    @Override
    public ParameterPointListBuilder depth(class_6544.class_6546 depth) {
        this.depths.add(depth);
        return this;
    }

    @Override
    public ParameterPointListBuilder weirdness(class_6544.class_6546 weirdness) {
        this.weirdnesses.add(weirdness);
        return this;
    }

    @Override
    public ParameterPointListBuilder offset(long offset) {
        this.offsets.add(offset);
        return this;
    }

    /**
     * One point for every combination of the collected values.
     */
    @Override
    public List<class_6544.class_4762> build() {
        var points = new ArrayList<class_6544.class_4762>();
        // Temperature is the outer loop and offset the inner one, so consecutive points differ
        // first in offset. Example: temperatures a and b with humidities c, d and e and nothing
        // else gives 2 × 3 = 6 points, in the order (a,c), (a,d), (a,e), (b,c), (b,d), (b,e). Each
        // has full spans on the other four axes and offset 0.
        for (var temperature : orFull(this.temperatures))
            for (var humidity : orFull(this.humidities))
                for (var continentalness : orFull(this.continentalnesses))
                    for (var erosion : orFull(this.erosions))
                        for (var depth : orFull(this.depths))
                            for (var weirdness : orFull(this.weirdnesses))
                                for (var offset : this.offsets.isEmpty() ? List.of(0L) : this.offsets)
                                    points.add(new class_6544.class_4762(temperature, humidity, continentalness, erosion, depth, weirdness, offset));
        // Never empty, since each loop runs at least once. build may be called again, and the
        // result then includes values added since.
        return points;
    }

    private static List<class_6544.class_6546> orFull(List<class_6544.class_6546> values) {
        // A non-empty list is the builder's own list, not a copy.
        return values.isEmpty() ? List.of(FULL_RANGE) : values;
    }
}
