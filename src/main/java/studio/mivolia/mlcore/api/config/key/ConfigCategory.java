package studio.mivolia.mlcore.api.config.key;

import java.util.Collection;
import java.util.Optional;

/**
 * Represents a category of config specs
 */
public interface ConfigCategory {
    /**
     * Get a config spec by its key or an empty optional if it doesn't exist.
     *
     * @param key the key of the config spec
     * @return an optional containing the config spec or an empty optional if it doesn't exist
     */
    Optional<ConfigSpec<?>> get(String key);

    /**
     * Get a config spec by its key or throw an exception if it doesn't exist.
     *
     * @param key the key of the config spec
     * @return the config spec
     * @throws IllegalArgumentException if the config spec doesn't exist
     */
    default ConfigSpec<?> getOrThrow(String key) {
        // A null or unknown key both end here if get returns empty; the key is echoed in the
        // message so the failing lookup can be found.
        var spec = get(key);
        // Callers that can handle absence should use get instead, since this turns an empty result
        // into an unchecked IllegalArgumentException.
        if (spec.isEmpty()) throw new IllegalArgumentException("Unknown config spec: " + key);
        return spec.get();
    }

    /**
     * Get a collection of all the config specs in this category.
     *
     * @return a collection of all the config specs in this category
     */
    Collection<ConfigSpec<?>> keys();

    /**
     * Get the key of this category.
     *
     * @return the key of this category
     */
    String key();
}
