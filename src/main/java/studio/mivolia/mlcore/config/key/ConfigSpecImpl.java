/*
 * Immutable carrier for a spec key, its class_2561 description, its deserializer id and its value
 * holder; the record supplies the accessors that ConfigSpec requires.
 */
package studio.mivolia.mlcore.config.key;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.config.key.ConfigSpec;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValue;

public record ConfigSpecImpl<T>(String key, class_2561 description, class_2960 deserializerId, ConfigSpecValue<T> value) implements ConfigSpec<T> {

}
