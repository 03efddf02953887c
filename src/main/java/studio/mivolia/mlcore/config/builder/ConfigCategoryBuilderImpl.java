/*
 * Collects the specs of one config category. Each spec method makes a fresh spec builder with its
 * key and deserializer id already set, lets the caller's consumer configure it, then appends it.
 * The six ranged methods do the same with a RangedConfigSpecBuilderImpl tied to the matching
 * numeric deserializer. build() needs a key and at least one spec, and passes the still-unbuilt
 * spec builders, in the order they were added, to ConfigCategoryImpl.
 */
package studio.mivolia.mlcore.config.builder;

import com.google.common.collect.ImmutableList;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.config.builder.ConfigCategoryBuilder;
import studio.mivolia.mlcore.api.config.builder.ConfigSpecBuilder;
import studio.mivolia.mlcore.api.config.builder.RangedConfigSpecBuilder;
import studio.mivolia.mlcore.api.config.key.ConfigCategory;
import studio.mivolia.mlcore.config.deserializer.ByteConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.DoubleConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.FloatConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.IntConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.LongConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.ShortConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.key.ConfigCategoryImpl;

public class ConfigCategoryBuilderImpl implements ConfigCategoryBuilder {
    /**
     * Holds builders rather than finished specs, so the null checks on each spec's key,
     * deserializer and default value do not run in this class. Duplicate spec keys are not
     * rejected here.
     */
    private final ImmutableList.Builder<ConfigSpecBuilder<?>> specBuilders = new ImmutableList.Builder<>();
    private String key;

    @Override
    public ConfigCategory build() {
        // The key is checked before the list, so a category with neither a key nor specs fails
        // with NullPointerException rather than IllegalArgumentException.
        Objects.requireNonNull(this.key, "Config category can't have null key");
        // Guava's ImmutableList.Builder may be built more than once, so a second build() returns
        // another category sharing the same spec builder objects.
        var specBuilders = this.specBuilders.build();
        if (specBuilders.isEmpty()) {
            throw new IllegalArgumentException("Empty category");
        }

        return new ConfigCategoryImpl(this.key, specBuilders);
    }

    @Override
    public ConfigCategoryBuilder key(String key) {
        this.key = key;
        return this;
    }

    @Override
    public <T> ConfigCategoryBuilder spec(
        String key, class_2960 deserializerId, Consumer<ConfigSpecBuilder<T>> builderOutput
    ) {
        // Key and deserializer id are set before the consumer runs, so the consumer can still
        // overwrite either one through the builder's setters.
        var specBuilder = new ConfigSpecBuilderImpl<T>().key(key).deserializer(deserializerId);
        builderOutput.accept(specBuilder);
        // Appended only after the consumer returns; if the consumer throws, this spec is not
        // added.
        this.specBuilders.add(specBuilder);
        return this;
    }

    @Override
    public ConfigCategoryBuilder rangedByte(String key, Consumer<RangedConfigSpecBuilder<Byte>> builderOutput) {
        // key() and deserializer() return the base ConfigSpecBuilder type, so the cast restores
        // the ranged view. It cannot fail, because those setters return this, which is a
        // RangedConfigSpecBuilderImpl.
        var specBuilder = (RangedConfigSpecBuilder<Byte>) new RangedConfigSpecBuilderImpl<Byte>().key(key).deserializer(ByteConfigSpecValueDeserializer.ID);
        builderOutput.accept(specBuilder);
        this.specBuilders.add(specBuilder);
        return this;
    }

    @Override
    public ConfigCategoryBuilder rangedShort(String key, Consumer<RangedConfigSpecBuilder<Short>> builderOutput) {
        var specBuilder = (RangedConfigSpecBuilder<Short>) new RangedConfigSpecBuilderImpl<Short>().key(key).deserializer(ShortConfigSpecValueDeserializer.ID);
        builderOutput.accept(specBuilder);
        this.specBuilders.add(specBuilder);
        return this;
    }

    @Override
    public ConfigCategoryBuilder rangedInt(String key, Consumer<RangedConfigSpecBuilder<Integer>> builderOutput) {
        var specBuilder = (RangedConfigSpecBuilder<Integer>) new RangedConfigSpecBuilderImpl<Integer>().key(key).deserializer(IntConfigSpecValueDeserializer.ID);
        builderOutput.accept(specBuilder);
        this.specBuilders.add(specBuilder);
        return this;
    }

    @Override
    public ConfigCategoryBuilder rangedLong(String key, Consumer<RangedConfigSpecBuilder<Long>> builderOutput) {
        var specBuilder = (RangedConfigSpecBuilder<Long>) new RangedConfigSpecBuilderImpl<Long>().key(key).deserializer(LongConfigSpecValueDeserializer.ID);
        builderOutput.accept(specBuilder);
        this.specBuilders.add(specBuilder);
        return this;
    }

    @Override
    public ConfigCategoryBuilder rangedFloat(String key, Consumer<RangedConfigSpecBuilder<Float>> builderOutput) {
        var specBuilder = (RangedConfigSpecBuilder<Float>) new RangedConfigSpecBuilderImpl<Float>().key(key).deserializer(FloatConfigSpecValueDeserializer.ID);
        builderOutput.accept(specBuilder);
        this.specBuilders.add(specBuilder);
        return this;
    }

    @Override
    public ConfigCategoryBuilder rangedDouble(String key, Consumer<RangedConfigSpecBuilder<Double>> builderOutput) {
        // Same pattern as rangedByte, paired with the double deserializer id.
        var specBuilder = (RangedConfigSpecBuilder<Double>) new RangedConfigSpecBuilderImpl<Double>().key(key).deserializer(DoubleConfigSpecValueDeserializer.ID);
        builderOutput.accept(specBuilder);
        this.specBuilders.add(specBuilder);
        return this;
    }
}
