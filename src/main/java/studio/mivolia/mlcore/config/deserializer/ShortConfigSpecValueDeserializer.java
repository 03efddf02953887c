/*
 * Converts short config values to and from text in the form s(<value>), with the wrapper optional
 * on input. deserialize returns a pair of the value and a list of messages. A message is produced
 * only for an unclosed wrapper; malformed numbers throw. ID is the id that the rangedShort builder
 * attaches to its specs.
 */
package studio.mivolia.mlcore.config.deserializer;

import it.unimi.dsi.fastutil.Pair;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValue;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValueDeserializer;

public final class ShortConfigSpecValueDeserializer implements ConfigSpecValueDeserializer<Short> {
    public static final class_2960 ID = MlCommon.prefix("short");
    public static final ShortConfigSpecValueDeserializer INSTANCE = new ShortConfigSpecValueDeserializer();

    private ShortConfigSpecValueDeserializer() {
    }

    @Override
    public String serialize(ConfigSpecValue<Short> from) {
        return "s(" + from.currentValue() + ")";
    }

    @Override
    public Pair<Optional<Short>, List<String>> deserialize(String from) {
        // Outer whitespace and case are normalised, so " S(300) " becomes "s(300)".
        from = from.trim().toLowerCase();
        if (from.startsWith("s(")) {
            if (!from.endsWith(")")) {
                return Pair.of(
                    Optional.empty(), List.of(
                        "Short value isn't closed with ')', " +
                            "the short values should be parsed in a 's(<value>)' or not using it."
                    )
                );
            }
            // Removes "s(" and ")", so "s(300)" leaves "300", which parses to 300.
            from = from.substring(2, from.length() - 1);
        }
        // Short.parseShort throws NumberFormatException for text it cannot read, such as
        // "s(40000)" (above 32767) or "s()". The exception reaches the caller rather than becoming
        // a message.
        return Pair.of(Optional.of(Short.parseShort(from)), List.of());
    }

    @Override
    public class_2960 id() {
        return ID;
    }
}
