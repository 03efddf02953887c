package studio.mivolia.mlcore.api.config.key;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Represents a specification for a single config key
 *
 * @param <T> the type of the value
 */
public interface ConfigSpec<T> {
    /**
     * Get the key of this config spec.
     *
     * @return the key of this config spec
     */
    String key();

    /**
     * Get the value of this config spec.
     *
     * @return the value of this config spec
     */
    ConfigSpecValue<T> value();

    /**
     * Get the description of this config spec.
     *
     * @return the description of this config spec
     */
    class_2561 description();

    /**
     * Get the id of the deserializer for this config spec.
     * Note: Make sure it matches the generic type of the config spec.
     *
     * @return the id of the deserializer for this config spec
     */
    class_2960 deserializerId();
}
