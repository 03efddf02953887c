package studio.mivolia.mlcore.api.config.key;

import it.unimi.dsi.fastutil.Pair;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;

/**
 * Represents a deserializer for a {@link ConfigSpecValue}
 *
 * @param <T> the type of the value
 */
public interface ConfigSpecValueDeserializer<T> {
    /**
     * Serialize the value of this config spec.
     *
     * @param spec the config spec to serialize the value from
     * @return the serialized value as a string
     */
    String serialize(ConfigSpecValue<T> spec);

    /**
     * Deserialize the value of this config spec.
     *
     * @param value the serialized value as a string
     * @return the deserialized value as an optional (empty if the value is invalid) and a list of errors
     */
    Pair<Optional<T>, List<String>> deserialize(String value);

    /**
     * Get the id of this deserializer.
     *
     * @return the id of this deserializer
     */
    class_2960 id();
}
