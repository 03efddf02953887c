/*
 * Holds one config value: a fixed default, a current value that starts at that default, and a
 * deserializer looked up once by id from ConfigSerializationManager. Serialized text goes through
 * setFromSerialized, which rejects input that reports any errors and otherwise passes the parsed
 * value to set. Because of that, a subclass that overrides set also filters values that arrive as
 * text.
 */
package studio.mivolia.mlcore.config.key;

import java.util.Optional;

import net.minecraft.class_2960;

import org.apache.logging.log4j.util.Strings;

import studio.mivolia.mlcore.api.config.ConfigSerializationManager;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValue;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValueDeserializer;

public class ConfigSpecValueImpl<T> implements ConfigSpecValue<T> {

    private final ConfigSpecValueDeserializer<T> deserializer;
    private final T defaultValue;

    /**
     * volatile, so a value set on one thread is visible to readers on other threads without
     * locking.
     */
    private volatile T currentValue;

    public ConfigSpecValueImpl(class_2960 deserializerId, T defaultValue) {
        this.deserializer = (ConfigSpecValueDeserializer<T>) ConfigSerializationManager.INSTANCE.getDeserializer(deserializerId);
        this.defaultValue = defaultValue;
        this.currentValue = defaultValue;
    }

    @Override
    public void setFromSerialized(String newValue) {
        var result = this.deserializer.deserialize(newValue);

        // right() holds the error messages. Any non-empty list throws before the current value
        // changes, with the messages joined one per line.
        if (!result.right().isEmpty()) {
            throw new IllegalArgumentException("Found errors trying to set from serialized value: \n" + Strings.join(result.right(), '\n'));
        }

        Optional<T> optResult = result.left();
        // An empty left with no errors leaves the current value unchanged.
        optResult.ifPresent(this::set);
    }

    @Override
    public void set(T newValue) {
        // Null is ignored, so currentValue can only be null if the default was null.
        if (newValue != null) {
            this.currentValue = newValue;
        }
    }

    @Override
    public ConfigSpecValueDeserializer<T> deserializer() {
        return this.deserializer;
    }

    @Override
    public T defaultValue() {
        return this.defaultValue;
    }

    @Override
    public T currentValue() {
        return this.currentValue;
    }
}
