/*
 * Builds a server config for testmod with a plain int, a ranged int and a string read by a custom
 * deserializer. The first load writes the defaults, then the file is rewritten and loaded again to
 * check which edits are kept and what is logged to standard error. A second test checks that a key
 * repeated within a category fails the build.
 */
package studio.mivolia.mlcore.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.unimi.dsi.fastutil.Pair;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import studio.mivolia.mlcore.api.config.ConfigFile;
import studio.mivolia.mlcore.api.config.ConfigSerializationManager;
import studio.mivolia.mlcore.api.config.builder.ConfigurationBuilder;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValue;
import studio.mivolia.mlcore.api.config.key.ConfigSpecValueDeserializer;

class ConfigFileTest {
    /**
     * Writes values as up(...) and reads them back by stripping that wrapper and upper-casing,
     * with no errors reported.
     */
    static final class UpperCaseDeserializer implements ConfigSpecValueDeserializer<String> {
        static final class_2960 ID = new class_2960("testmod", "upper");

        public String serialize(ConfigSpecValue<String> spec) {
            return "up(" + spec.currentValue() + ")";
        }

        public Pair<Optional<String>, List<String>> deserialize(String value) {
            // Every "up(" and ")" is removed wherever it appears: " up(blue) " trims to
            // "up(blue)", then becomes "blue" and finally "BLUE".
            return Pair.of(Optional.of(value.trim().replace("up(", "").replace(")", "").toUpperCase()), List.of());
        }

        public class_2960 id() {
            return ID;
        }
    }

    @Test
    void defaultsAreWrittenThenEditedValuesAreReadBack(@TempDir Path gameDir) throws Exception {
        // Points the game directory at the temp folder, so the file lands under its
        // config/ml_configs.
        FabricLoader.getInstance().setup(EnvType.SERVER, gameDir, Set.of());
        ConfigSerializationManager.INSTANCE.registerDeserializer(new UpperCaseDeserializer());
        ConfigFile config = ConfigurationBuilder.builder()
            .category("general", c -> c
                .intSpec("size", s -> s.defaultValue(4).description(class_2561.literal("How big")))
                .rangedInt("level", s -> s.ranged(0, 10).defaultValue(5))
                .<String>spec("colour", UpperCaseDeserializer.ID, s -> s.defaultValue("RED")))
            .build(ConfigFile.Side.SERVER, "testmod");

        config.load();
        Path file = gameDir.resolve("config/ml_configs/testmod-SERVER.txt");
        var written = Files.readString(file);
        assertTrue(written.contains("[general]"));
        assertTrue(written.contains("# How big"));
        assertTrue(written.contains("size = i(4)"));
        assertTrue(written.contains("colour = up(RED)"));

        // Each line hits one path: size is a valid new int, level lies outside 0 to 10, bogus is
        // not declared, and colour sits under an unknown category.
        Files.writeString(file, """
            [general]
            size = i(12)
            level = 99
            bogus = 3
            [missing]
            colour = up(blue)
            """);
        // Sets the modification time a minute ahead of now, later than the write the first load
        // made.
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + 60_000));
        var log = captureStdErr(config::load);

        var general = config.getCategoryOrThrow("general");
        // Only size takes the edit. level keeps its default 5 because 99 is out of range, and
        // colour keeps RED because its line was under the unknown category.
        assertEquals(12, general.getOrThrow("size").value().currentValue());
        assertEquals(5, general.getOrThrow("level").value().currentValue());
        assertEquals("RED", general.getOrThrow("colour").value().currentValue());
        // Lines count from 1, so bogus, the fourth line, is reported as Line#4.
        assertTrue(log.contains("Line#4: bogus = 3"), log);
        assertTrue(log.contains("Unknown category"), log);
    }

    @Test
    void aRepeatedSpecKeyIsRejected() {
        var builder = ConfigurationBuilder.builder()
            .category("general", c -> c.intSpec("size", s -> s.defaultValue(1)).intSpec("size", s -> s.defaultValue(2)));

        // The duplicate is only caught at build, since describing the category raised nothing.
        assertThrows(IllegalArgumentException.class, () -> builder.build(ConfigFile.Side.CLIENT, "testmod"));
    }

    private static String captureStdErr(Runnable action) {
        var original = System.err;
        var buffer = new ByteArrayOutputStream();
        // Swaps in an autoflushing buffer and restores the stream in finally, so a failing action
        // still gives it back.
        System.setErr(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setErr(original);
        }
        return buffer.toString();
    }
}
