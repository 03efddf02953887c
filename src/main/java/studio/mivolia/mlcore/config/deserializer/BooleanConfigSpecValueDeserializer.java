/*
 * Converts boolean config values to and from text. serialize writes the current value as
 * bool(<value>). deserialize accepts either that wrapped form or a bare word, and returns a pair
 * of the parsed value and a list of messages. A single shared INSTANCE is exposed and the
 * constructor is private.
 */
package studio.mivolia.mlcore.config.deserializer;

import it.unimi.dsi.fastutil.Pair;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValue;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValueDeserializer;

public final class BooleanConfigSpecValueDeserializer implements ConfigSpecValueDeserializer<Boolean> {
    public static final class_2960 ID = MlCommon.prefix("boolean");
    public static final BooleanConfigSpecValueDeserializer INSTANCE = new BooleanConfigSpecValueDeserializer();

    private BooleanConfigSpecValueDeserializer() {
    }

    @Override
    public String serialize(ConfigSpecValue<Boolean> from) {
        return "bool(" + from.currentValue() + ")";
    }

    @Override
    public Pair<Optional<Boolean>, List<String>> deserialize(String from) {
        // Trimming and lower-casing let " BOOL(True) " match the prefix: it becomes "bool(true)",
        // then "true", then true.
        from = from.trim().toLowerCase();
        if (from.startsWith("bool(")) {
            // An opening "bool(" without a closing ")" yields an empty value and one message
            // instead of an exception.
            if (!from.endsWith(")")) {
                return Pair.of(
                    Optional.empty(), List.of(
                        "Boolean value isn't closed with ')', " +
                            "the boolean values should be parsed in a 'bool(<value>)' or not using it."
                    )
                );
            }
            // Drops the five-character "bool(" prefix and the trailing ")".
            from = from.substring(5, from.length() - 1);
        }
        // Boolean.parseBoolean maps anything other than "true" to false without a message, so
        // "bool(yes)" and "" both give false.
        return Pair.of(Optional.of(Boolean.parseBoolean(from)), List.of());
    }

    @Override
    public class_2960 id() {
        return ID;
    }
}
