/*
 * Fluent builder for lists of class_6544.class_4762 parameter points, backed by
 * ParameterPointListBuilderImpl. Each varargs default calls its single-value method once per
 * argument, in order, and returns this, so temperature(a, b) equals temperature(a).temperature(b).
 * BiomeProvider.addBiome calls build and forwards each resulting point to the biome acceptor one
 * at a time.
 */
package studio.mivolia.mlcore.api.world.biome;

import java.util.List;

import net.minecraft.class_6544;

import studio.mivolia.mlcore.world.biome.ParameterPointListBuilderImpl;

public interface ParameterPointListBuilder {

  static ParameterPointListBuilder builder() {
    return ParameterPointListBuilderImpl.builder();
  }

  ParameterPointListBuilder temperature(class_6544.class_6546 temperature);

  /**
   * With no arguments the loop does nothing and the builder is returned unchanged.
   */
  default ParameterPointListBuilder temperature(class_6544.class_6546... temperatures) {
    for (class_6544.class_6546 temperature : temperatures) {
      temperature(temperature);
    }

    // Returns this rather than the single-value call's result, so chaining always continues on
    // this builder.
    return this;
  }

  ParameterPointListBuilder humidity(class_6544.class_6546 humidity);

  default ParameterPointListBuilder humidity(class_6544.class_6546... humidities) {
    for (class_6544.class_6546 humidity : humidities) {
      humidity(humidity);
    }

    return this;
  }

  ParameterPointListBuilder continentalness(class_6544.class_6546 continentalness);

  default ParameterPointListBuilder continentalness(class_6544.class_6546... continentalnesses) {
    for (class_6544.class_6546 continentalness : continentalnesses) {
      continentalness(continentalness);
    }

    return this;
  }

  ParameterPointListBuilder erosion(class_6544.class_6546 erosion);

  default ParameterPointListBuilder erosion(class_6544.class_6546... erosions) {
    for (class_6544.class_6546 erosion : erosions) {
      erosion(erosion);
    }

    return this;
  }

  ParameterPointListBuilder depth(class_6544.class_6546 depth);

  default ParameterPointListBuilder depth(class_6544.class_6546... depths) {
    for (class_6544.class_6546 depth : depths) {
      depth(depth);
    }

    return this;
  }

  ParameterPointListBuilder weirdness(class_6544.class_6546 weirdness);

  default ParameterPointListBuilder weirdness(class_6544.class_6546... weirdnesses) {
    for (class_6544.class_6546 weirdness : weirdnesses) {
      weirdness(weirdness);
    }

    return this;
  }

  ParameterPointListBuilder offset(long offset);

  /**
   * Unlike the other varargs methods, this one takes class_6546 values but forwards only each
   * value's min() to offset(long); the rest of each value is not used.
   */
  default ParameterPointListBuilder offset(class_6544.class_6546... offsets) {
    for (class_6544.class_6546 offset : offsets) {
      offset(offset.min());
    }

    return this;
  }

  /**
   * Produces the points that BiomeProvider.addBiome feeds to the acceptor, one callback per point.
   */
  List<class_6544.class_4762> build();
}
