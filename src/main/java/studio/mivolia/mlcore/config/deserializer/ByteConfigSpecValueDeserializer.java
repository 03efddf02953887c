/*
 * Converts byte config values to and from text in the form b(<value>), with the wrapper optional
 * on input. deserialize returns a pair of the value and a list of messages. A message is produced
 * only for an unclosed wrapper; malformed numbers throw. ID is the id that the rangedByte builder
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

public final class ByteConfigSpecValueDeserializer implements ConfigSpecValueDeserializer<Byte> {
    public static final class_2960 ID = MlCommon.prefix("byte");
    public static final ByteConfigSpecValueDeserializer INSTANCE = new ByteConfigSpecValueDeserializer();

    private ByteConfigSpecValueDeserializer() {
    }

    @Override
    public String serialize(ConfigSpecValue<Byte> from) {
        return "b(" + from.currentValue() + ")";
    }

    @Override
    public Pair<Optional<Byte>, List<String>> deserialize(String from) {
        // Outer whitespace and case are normalised, so " B(12) " becomes "b(12)".
        from = from.trim().toLowerCase();
        if (from.startsWith("b(")) {
            if (!from.endsWith(")")) {
                return Pair.of(
                    Optional.empty(), List.of(
                        "Byte value isn't closed with ')', " +
                            "the byte values should be parsed in a 'b(<value>)' or not using it."
                    )
                );
            }
            // Strips the two-character prefix and the closing parenthesis, so "b(12)" becomes
            // "12".
            from = from.substring(2, from.length() - 1);
        }
        // Byte.parseByte throws NumberFormatException on text it cannot read, such as "b(200)"
        // (above 127), "b()" or "b( 5 )". The exception reaches the caller rather than becoming a
        // message.
        return Pair.of(Optional.of(Byte.parseByte(from)), List.of());
    }

    @Override
    public class_2960 id() {
        return ID;
    }
}
