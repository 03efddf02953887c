package studio.mivolia.mlcore.api.registry;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

/**
 * A registry-bound deferred object.
 */
public final class RegistryEntry<R, T extends R> implements Supplier<T> {

    private final class_5321<? extends class_2378<R>> registryKey;
    private final class_2960 id;

    /**
     * Cleared after the first get(), so the supplier is invoked at most once.
     */
    private Supplier<T> valueCandidate;
    /**
     * Null means not yet resolved; the supplier must never return null.
     */
    private T value = null;

    /**
     * Nothing is resolved here; the supplier is only stored.
     */
    public RegistryEntry(class_5321<? extends class_2378<R>> registryKey, class_2960 id, Supplier<T> valueCandidate) {
        this.registryKey = registryKey;
        this.id = id;
        this.valueCandidate = valueCandidate;
    }

    /**
     * @return the registry that this registry entry is bound to.
     */
    public class_5321<? extends class_2378<R>> registryKey() {
        return this.registryKey;
    }

    /**
     * @return the identifier of the entry.
     */
    public class_2960 id() {
        return this.id;
    }

    /**
     * Returns the entry value, resolving and caching it on first access.
     *
     * @return the entry value.
     * @throws IllegalStateException if the supplied value is null.
     */
    @Override
    public T get() {
        // Resolution is deferred until the first get(); later calls return the cached instance.
        if (this.value == null) {
            this.value = this.valueCandidate.get();
            this.valueCandidate = null;

            if (this.value == null) {
                throw new IllegalStateException("After caching value is still null");
            }
        }

        return this.value;
    }
}
