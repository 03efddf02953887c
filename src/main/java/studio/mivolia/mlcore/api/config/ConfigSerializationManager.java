package studio.mivolia.mlcore.api.config;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.config.key.ConfigSpecValueDeserializer;
import studio.mivolia.mlcore.config.ConfigSerializationManagerImpl;

/**
 * Config specs name their deserializer only by class_2960 id, which is resolved through this
 * shared instance.
 */
public interface ConfigSerializationManager {
    ConfigSerializationManager INSTANCE = ConfigSerializationManagerImpl.INSTANCE;


    /**
     * Registers a deserializer for a value to deserialize.
     * @param deserializer Deserializer to register.
     */
    void registerDeserializer(ConfigSpecValueDeserializer<?> deserializer);

    /**
     * Returns Deserializer from {@code id}.
     * @return Deserializer
     */
    ConfigSpecValueDeserializer<?> getDeserializer(class_2960 id);
}
