/*
 * Converts float config values to and from text in the form f(<value>), with the wrapper optional
 * on input. deserialize returns a pair of the value and a list of messages. A message is produced
 * only for an unclosed wrapper; unreadable numbers throw. ID is the id that the rangedFloat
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

public final class FloatConfigSpecValueDeserializer implements ConfigSpecValueDeserializer<Float> {
    public static final class_2960 ID = MlCommon.prefix("float");
    public static final FloatConfigSpecValueDeserializer INSTANCE = new FloatConfigSpecValueDeserializer();

    private FloatConfigSpecValueDeserializer() {
    }

    @Override
    public String serialize(ConfigSpecValue<Float> from) {
        // Uses Float's own string form, so a current value of 0.5f is written as "f(0.5)".
        return "f(" + from.currentValue() + ")";
    }

    @Override
    public Pair<Optional<Float>, List<String>> deserialize(String from) {
        from = from.trim().toLowerCase();
        if (from.startsWith("f(")) {
            if (!from.endsWith(")")) {
                return Pair.of(
                    Optional.empty(), List.of(
                        "Float value isn't closed with ')', " +
                            "the float values should be parsed in a 'f(<value>)' or not using it."
                    )
                );
            }
            // Removes "f(" and ")", so "f(0.5)" leaves "0.5".
            from = from.substring(2, from.length() - 1);
        }
        // Float.parseFloat ignores surrounding whitespace, so "f( 2.5 )" gives 2.5f. Text it
        // cannot read throws NumberFormatException to the caller.
        return Pair.of(Optional.of(Float.parseFloat(from)), List.of());
    }

    @Override
    public class_2960 id() {
        return ID;
    }
}
