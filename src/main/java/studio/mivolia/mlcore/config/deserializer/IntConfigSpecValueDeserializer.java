/*
 * Converts int config values to and from text in the form i(<value>), with the wrapper optional on
 * input. deserialize returns a pair of the value and a list of messages. A message is produced
 * only for an unclosed wrapper; malformed numbers throw. ID is the id that the rangedInt builder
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

public final class IntConfigSpecValueDeserializer implements ConfigSpecValueDeserializer<Integer> {
    public static final class_2960 ID = MlCommon.prefix("integer");
    public static final IntConfigSpecValueDeserializer INSTANCE = new IntConfigSpecValueDeserializer();

    private IntConfigSpecValueDeserializer() {
    }

    @Override
    public String serialize(ConfigSpecValue<Integer> from) {
        return "i(" + from.currentValue() + ")";
    }

    @Override
    public Pair<Optional<Integer>, List<String>> deserialize(String from) {
        // Outer whitespace and case are normalised, so " I(-7) " becomes "i(-7)".
        from = from.trim().toLowerCase();
        if (from.startsWith("i(")) {
            if (!from.endsWith(")")) {
                return Pair.of(
                    Optional.empty(), List.of(
                        "Integer value isn't closed with ')', " +
                            "the integer values should be parsed in a 'i(<value>)' or not using it."
                    )
                );
            }
            // Removes "i(" and ")", so "i(-7)" leaves "-7", which parses to -7.
            from = from.substring(2, from.length() - 1);
        }
        // Integer.parseInt does not skip spaces, so "i( 7 )" throws NumberFormatException. So do
        // values outside the int range. Either way the exception reaches the caller.
        return Pair.of(Optional.of(Integer.parseInt(from)), List.of());
    }

    @Override
    public class_2960 id() {
        return ID;
    }
}
