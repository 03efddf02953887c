/*
 * Converts long config values to and from text in the form l(<value>), with the wrapper optional
 * on input. deserialize returns a pair of the value and a list of messages. A message is produced
 * only for an unclosed wrapper; malformed numbers throw. ID is the id that the rangedLong builder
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

public final class LongConfigSpecValueDeserializer implements ConfigSpecValueDeserializer<Long> {
    public static final class_2960 ID = MlCommon.prefix("long");
    public static final LongConfigSpecValueDeserializer INSTANCE = new LongConfigSpecValueDeserializer();

    private LongConfigSpecValueDeserializer() {
    }

    @Override
    public String serialize(ConfigSpecValue<Long> from) {
        return "l(" + from.currentValue() + ")";
    }

    @Override
    public Pair<Optional<Long>, List<String>> deserialize(String from) {
        // Outer whitespace and case are normalised, so "L(42)" becomes "l(42)".
        from = from.trim().toLowerCase();
        if (from.startsWith("l(")) {
            if (!from.endsWith(")")) {
                return Pair.of(
                    Optional.empty(), List.of(
                        "Long value isn't closed with ')', " +
                            "the long values should be parsed in a 'l(<value>)' or not using it."
                    )
                );
            }
            // Removes "l(" and ")", so "l(42)" leaves "42".
            from = from.substring(2, from.length() - 1);
        }
        // Long.parseLong throws NumberFormatException on inner spaces, empty text or out-of-range
        // digits, and the exception reaches the caller.
        return Pair.of(Optional.of(Long.parseLong(from)), List.of());
    }

    @Override
    public class_2960 id() {
        return ID;
    }
}
