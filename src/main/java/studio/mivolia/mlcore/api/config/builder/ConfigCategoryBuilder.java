/*
 * Describes a fluent builder for one config category: each spec method adds a keyed entry and
 * returns a builder for chaining, and build produces the ConfigCategory. The plain typed helpers
 * only choose a deserializer id and forward to spec, so they differ just in that id and the value
 * type. The ranged variants are abstract and hand a RangedConfigSpecBuilder to the caller instead.
 */
package studio.mivolia.mlcore.api.config.builder;

import java.util.function.Consumer;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.config.key.ConfigCategory;
import studio.mivolia.mlcore.config.deserializer.BooleanConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.ByteConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.DoubleConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.FloatConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.IntConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.LongConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.ShortConfigSpecValueDeserializer;

public interface ConfigCategoryBuilder {
    ConfigCategory build();

    ConfigCategoryBuilder key(String key);

    <T> ConfigCategoryBuilder spec(String key, class_2960 deserializerId, Consumer<ConfigSpecBuilder<T>> builderOutput);

    /**
     * Each helper fixes T and the deserializer id together, so the id matches the type the caller
     * configures; calling spec directly with a mismatched id and T compiles without complaint.
     */
    default ConfigCategoryBuilder boolSpec(String key, Consumer<ConfigSpecBuilder<Boolean>> builderOutput) {
        return spec(key, BooleanConfigSpecValueDeserializer.ID, builderOutput);
    }

    default ConfigCategoryBuilder byteSpec(String key, Consumer<ConfigSpecBuilder<Byte>> builderOutput) {
        return spec(key, ByteConfigSpecValueDeserializer.ID, builderOutput);
    }

    default ConfigCategoryBuilder shortSpec(String key, Consumer<ConfigSpecBuilder<Short>> builderOutput) {
        return spec(key, ShortConfigSpecValueDeserializer.ID, builderOutput);
    }

    default ConfigCategoryBuilder intSpec(String key, Consumer<ConfigSpecBuilder<Integer>> builderOutput) {
        return spec(key, IntConfigSpecValueDeserializer.ID, builderOutput);
    }

    default ConfigCategoryBuilder longSpec(String key, Consumer<ConfigSpecBuilder<Long>> builderOutput) {
        return spec(key, LongConfigSpecValueDeserializer.ID, builderOutput);
    }

    default ConfigCategoryBuilder floatSpec(String key, Consumer<ConfigSpecBuilder<Float>> builderOutput) {
        return spec(key, FloatConfigSpecValueDeserializer.ID, builderOutput);
    }

    default ConfigCategoryBuilder doubleSpec(String key, Consumer<ConfigSpecBuilder<Double>> builderOutput) {
        return spec(key, DoubleConfigSpecValueDeserializer.ID, builderOutput);
    }

    // Ranged Numbers

    ConfigCategoryBuilder rangedByte(String key, Consumer<RangedConfigSpecBuilder<Byte>> builderOutput);

    /**
     * Unlike the plain helpers these have no default body, so each implementation must supply
     * them; the consumer gets a RangedConfigSpecBuilder, which adds ranged(min, max).
     */
    ConfigCategoryBuilder rangedShort(String key, Consumer<RangedConfigSpecBuilder<Short>> builderOutput);

    ConfigCategoryBuilder rangedInt(String key, Consumer<RangedConfigSpecBuilder<Integer>> builderOutput);

    ConfigCategoryBuilder rangedLong(String key, Consumer<RangedConfigSpecBuilder<Long>> builderOutput);

    ConfigCategoryBuilder rangedFloat(String key, Consumer<RangedConfigSpecBuilder<Float>> builderOutput);

    ConfigCategoryBuilder rangedDouble(String key, Consumer<RangedConfigSpecBuilder<Double>> builderOutput);
}
