/*
 * Converts double config values to and from text in the form d(<value>), with the wrapper optional
 * on input. deserialize returns a pair of the value and a list of messages. A message is produced
 * only for an unclosed wrapper; unreadable numbers throw. ID is the id that the rangedDouble
 * builder attaches to its specs.
 */
package studio.mivolia.mlcore.config.deserializer;

import it.unimi.dsi.fastutil.Pair;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValue;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValueDeserializer;

public final class DoubleConfigSpecValueDeserializer implements ConfigSpecValueDeserializer<Double> {
    public static final class_2960 ID = MlCommon.prefix("double");
    public static final DoubleConfigSpecValueDeserializer INSTANCE = new DoubleConfigSpecValueDeserializer();

    private DoubleConfigSpecValueDeserializer() {
    }

    @Override
    public String serialize(ConfigSpecValue<Double> from) {
        return "d(" + from.currentValue() + ")";
    }

    @Override
    public Pair<Optional<Double>, List<String>> deserialize(String from) {
        // Lower-casing also changes the number text, so exponent markers end up lower case:
        // "D(1E3)" becomes "d(1e3)".
        from = from.trim().toLowerCase();
        if (from.startsWith("d(")) {
            if (!from.endsWith(")")) {
                return Pair.of(
                    Optional.empty(), List.of(
                        "Double value isn't closed with ')', " +
                            "the double values should be parsed in a 'd(<value>)' or not using it."
                    )
                );
            }
            // Removes "d(" and ")", so "d( 1e3 )" leaves " 1e3 ".
            from = from.substring(2, from.length() - 1);
        }
        // Double.parseDouble ignores surrounding whitespace, so " 1e3 " gives 1000.0. Text it
        // cannot read throws NumberFormatException to the caller.
        return Pair.of(Optional.of(Double.parseDouble(from)), List.of());
    }

    @Override
    public class_2960 id() {
        return ID;
    }
}
