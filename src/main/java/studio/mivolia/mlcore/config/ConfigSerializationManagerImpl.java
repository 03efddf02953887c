/*
 * Holds the deserializers for config spec values, keyed by each deserializer's own id. The private
 * constructor registers the seven primitive kinds, so the singleton is usable as soon as it
 * exists. More deserializers can be added at any time, and a lookup of an unknown id throws rather
 * than returning null.
 */
package studio.mivolia.mlcore.config;

import java.util.LinkedHashMap;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.config.ConfigSerializationManager;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.BooleanConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.ByteConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.DoubleConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.FloatConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.IntConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.LongConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.deserializer.ShortConfigSpecValueDeserializer;

/**
 * Universal registry for config spec value deserializers.
 * Should only be used to register new deserializers.
 */
public final class ConfigSerializationManagerImpl implements ConfigSerializationManager {
    public static final ConfigSerializationManagerImpl INSTANCE = new ConfigSerializationManagerImpl();
    /**
     * LinkedHashMap keeps registration order, with the built-in byte, short, int, long, float,
     * double and boolean entries first.
     */
    private final LinkedHashMap<class_2960, ConfigSpecValueDeserializer<?>> deserializers =
            new LinkedHashMap<>();

    private ConfigSerializationManagerImpl() {
        // These registrations run once, while the static INSTANCE field is being initialized.
        this.registerDeserializer(ByteConfigSpecValueDeserializer.INSTANCE);
        this.registerDeserializer(ShortConfigSpecValueDeserializer.INSTANCE);
        this.registerDeserializer(IntConfigSpecValueDeserializer.INSTANCE);
        this.registerDeserializer(LongConfigSpecValueDeserializer.INSTANCE);
        this.registerDeserializer(FloatConfigSpecValueDeserializer.INSTANCE);
        this.registerDeserializer(DoubleConfigSpecValueDeserializer.INSTANCE);
        this.registerDeserializer(BooleanConfigSpecValueDeserializer.INSTANCE);
    }


    @Override
    public void registerDeserializer(final ConfigSpecValueDeserializer<?> deserializer) {
        // put replaces silently, so a second deserializer with an existing id, a built-in one
        // included, overrides the earlier entry. It takes over that entry's original position in
        // iteration order.
        this.deserializers.put(deserializer.id(), deserializer);
    }

    @Override
    public ConfigSpecValueDeserializer<?> getDeserializer(final class_2960 id) {
        final ConfigSpecValueDeserializer<?> deserializer = this.deserializers.get(id);

        // An unknown id throws IllegalStateException, so callers never receive null from this
        // method.
        if (deserializer == null) {
            throw new IllegalStateException("Unknown config deserializer for class: " + id);
        }

        return deserializer;
    }
}
