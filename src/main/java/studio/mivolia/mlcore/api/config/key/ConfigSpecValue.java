package studio.mivolia.mlcore.api.config.key;

/**
 * Represents the value of a config spec
 *
 * @param <T> the type of the value
 */
public interface ConfigSpecValue<T> {
    /**
     * Set the value of this config spec from a serialized string.
     * This is used for deserializing the value from string in order to set it.
     *
     * @param serialized the serialized value as string
     */
    void setFromSerialized(String serialized);

    /**
     * Set the value of this config spec.
     *
     * @param value the value to set
     */
    void set(T value);

    /**
     * Get the default value of this config spec.
     *
     * @return the default value of this config spec
     */
    T defaultValue();

    /**
     * Get the current value of this config spec.
     * This can be updated with {@link #set(Object)}.
     *
     * @return the current value of this config spec
     * @see #set(Object)
     */
    T currentValue();

    /**
     * Get the deserializer for this config spec.
     *
     * @return the deserializer for this config spec
     */
    ConfigSpecValueDeserializer<T> deserializer();

    /**
     * Serialize the value of this config spec.
     *
     * @return the serialized value as a string
     */
    default String serializeValue() {
        // Serialization goes through the deserializer, which receives this whole value object. The
        // output therefore depends on that deserializer's serialize implementation, and
        // deserializer() must not return null.
        return deserializer().serialize(this);
    }
}
