/*
 * Reads and writes a line-based config format. A missing file is first written with every
 * category's defaults. Otherwise the file is parsed line by line: each [name] header switches the
 * current category, and each key = value line is applied to the matching spec of that category. A
 * static map of save times keeps a file this process just wrote from being parsed again, and bad
 * lines are logged and skipped rather than aborting the load.
 */
package studio.mivolia.mlcore.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.config.ConfigFile;
import studio.mivolia.mlcore.api.config.key.ConfigCategory;
import studio.mivolia.mlcore.api.config.key.ConfigSpec;

public class ConfigSerializer {
    /**
     * Must match the whole line: optional leading whitespace, then a bracketed name of letters,
     * digits, dots, underscores or hyphens. Any text after the closing bracket makes it fail.
     */
    private static final Pattern CATEGORY_REGEX = Pattern.compile("\\s*\\[(?<category>[a-zA-Z0-9._-]+)]");
    /**
     * Applied with find, so the match can start anywhere in the line. The value group takes
     * everything after the equals sign, trailing spaces included: "  size = 4 " gives key "size"
     * and value "4 ".
     */
    private static final Pattern SPEC_REGEX = Pattern.compile("\\s*(?<key>[a-zA-Z0-9-._]+)\\s*=\\s*(?<value>.*)");
    private static final Pattern COMMENT_PATTERN = Pattern.compile("\\s*#.*");

    /**
     * Static, so all config files in the process share it. It is keyed by path, filled only by
     * saveFile right after writing, and never cleared here.
     */
    private static final Map<Path, FileTime> LAST_MODIFIED_TIMES_MAP = new HashMap<>();

    static void load(final Path configPath, final ConfigFile configFile) throws IOException {
        // Writing defaults first means the rest of load always finds a file. Because its save time
        // was just recorded, the check below then returns without parsing it, and values stay as
        // they are.
        if (!Files.exists(configPath)) saveFile(configPath, configFile.categories());
        final FileTime lastModifiedTime = Files.getLastModifiedTime(configPath);

        final FileTime knownLastModifiedTime = LAST_MODIFIED_TIMES_MAP.get(configPath);
        // A recorded time at or after the file's current time means the file has not changed since
        // this process saved it. For example, saved at 1000 and still stamped 1000, the load is
        // skipped; after an edit stamped 2000, it is parsed.
        if (knownLastModifiedTime != null && knownLastModifiedTime.toMillis() >= lastModifiedTime.toMillis()) {
            MlCommon.LOGGER.warn("Not loading config file '{}', it was recently saved!", configPath);
            return;
        }

        final List<String> fileContent = Files.readAllLines(configPath);
        ConfigCategory currentCategory = null;

        for (int i = 0; i < fileContent.size(); i++) {
            final int line = i + 1; //Line numbers start at 1
            final String lineContent = fileContent.get(i);

            // Only truly empty lines are skipped here. A whitespace-only line falls through and,
            // before any category, is logged as an error; inside a category it matches nothing and
            // is ignored.
            if (lineContent.isEmpty() || COMMENT_PATTERN.matcher(lineContent).matches()) continue;
            final Matcher categoryMatcher = CATEGORY_REGEX.matcher(lineContent);
            if (categoryMatcher.matches()) {
                final String categoryName = categoryMatcher.group("category");
                final Optional<ConfigCategory> optCategory = configFile.getCategory(categoryName);

                if (optCategory.isEmpty()) {
                    MlCommon.LOGGER.error(formatError(line, lineContent, """
                            Unknown category: Expected a valid [category] here.
                            \t- Valid categories: %s""".formatted(configFile.categories().keySet()), configPath));
                    // The lines under an unknown header belong to no category, so they are skipped.
                    currentCategory = null;
                    continue;
                }

                // A header has no equals sign, so after this the spec matcher below finds nothing
                // and the line has no further effect.
                currentCategory = optCategory.get();
            }

            if (currentCategory == null) { //No data can be set before a category.
                MlCommon.LOGGER.error(formatError(line, lineContent, """
                        Expected a [category] in here, config files must start with a category before defining it's configurations.
                        \t- Valid categories: %s""".formatted(configFile.categories().keySet()), configPath));
                continue;
            }

            final Matcher specMatcher = SPEC_REGEX.matcher(lineContent);
            // A non-blank line inside a category without a key = value shape is ignored with no
            // error logged.
            if (specMatcher.find()) {
                final String specKey = specMatcher.group("key");
                final String value = specMatcher.group("value");
                final Optional<ConfigSpec<?>> optSpec = currentCategory.get(specKey);

                if (optSpec.isEmpty()) {
                    MlCommon.LOGGER.error(formatError(line, lineContent, """
                            Expected a valid configuration here, but the given one is unknown.
                            \t- Valid '%s' keys: %s""".formatted(currentCategory.key(), currentCategory.keys().stream().map(ConfigSpec::key).collect(Collectors.joining(", "))), configPath));
                    continue;
                }

                // The raw value text, including any trailing spaces, goes to the spec's own
                // parser. A later line with the same key overwrites an earlier one.
                optSpec.get().value().setFromSerialized(value);
            }
        }
    }

    /**
     * Writes categories in the map's iteration order: a header and a blank line, then for each
     * spec its description as comment lines, a default-value comment, the key = value line and a
     * blank line, and a blank line after each category. Recording the file time afterwards is what
     * lets load skip re-reading this file.
     */
    private static void saveFile(final Path configPath, final Map<String, ConfigCategory> categories) throws IOException {
        final List<String> fileContent = new ArrayList<>();

        for (final ConfigCategory configCategory : categories.values()) {
            fileContent.add("[%s]".formatted(configCategory.key()));
            fileContent.add("");

            for (final ConfigSpec<?> spec : configCategory.keys()) {
                final String description = spec.description().getString();
                addCommentedString(fileContent, description);

                // Both this line and the next serialize the value the spec holds at save time, so
                // the default shown is that value.
                fileContent.add("# Default value: " + spec.value().serializeValue());
                fileContent.add("%s = %s".formatted(spec.key(), spec.value().serializeValue()));
                fileContent.add("");
            }

            fileContent.add("");
        }

        Files.write(configPath, fileContent);
        final FileTime lastModifiedTime = Files.getLastModifiedTime(configPath);

        LAST_MODIFIED_TIMES_MAP.put(configPath, lastModifiedTime);
    }

    private static void addCommentedString(final List<String> serialized, final String comment) {
        // split drops trailing empty strings, so "a\nb\n" yields two comment lines, and a
        // description made only of newlines yields no elements and writes no comment. An empty
        // description yields one empty element and writes "# ".
        final String[] lines = comment.split("\n");
        if (lines.length == 0) return;

        serialized.add("# %s".formatted(lines[0]));
        if (lines.length > 1)
            for (int i = 1; i < lines.length; i++) serialized.add("# %s".formatted(lines[i]));
    }

    /**
     * Builds the logged message: the description, a blank line, then indented entries for the
     * 1-based line number with its raw content and for the file path.
     */
    private static String formatError(final int line, final String lineContent, final String errorDescription, final Path configPath) {
        return """
                %s
                
                    - Line#%s: %s
                    - File: %s
                """.formatted(errorDescription, line, lineContent, configPath);
    }

    private ConfigSerializer() {
    }
}
