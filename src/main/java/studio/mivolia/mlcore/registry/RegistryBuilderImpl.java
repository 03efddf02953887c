/*
 * Configures and creates a new registry, then adds it to the writable root registry reached
 * through WritableRegistryAccessor. The two setters only record options and return this for
 * chaining. build reads those options, so the setters must be called before it.
 */
package studio.mivolia.mlcore.registry;

import com.mojang.serialization.Lifecycle;

import net.minecraft.class_2348;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2385;
import net.minecraft.class_5321;

import studio.mivolia.mlcore.api.registry.RegistryBuilder;
import studio.mivolia.mlcore.mixin.WritableRegistryAccessor;

public final class RegistryBuilderImpl<T> implements RegistryBuilder<T> {
    private String defaultKey = null;
    private boolean hasIntrusiveHolders = false;

    @Override
    public RegistryBuilder<T> defaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
        return this;
    }

    @Override
    public RegistryBuilder<T> hasIntrusiveHolders(boolean hasIntrusiveHolders) {
        this.hasIntrusiveHolders = hasIntrusiveHolders;
        return this;
    }

    @Override
    public class_2378<T> build(class_5321<? extends class_2378<T>> registryKey) {
        // A non-null defaultKey selects class_2348, which takes that key; otherwise class_2370 is
        // used. The raw casts let the wildcard key fit both constructors.
        var registry = this.defaultKey != null
                ? new class_2348<T>(this.defaultKey, (class_5321) registryKey, Lifecycle.stable(), this.hasIntrusiveHolders)
                : new class_2370<T>((class_5321) registryKey, Lifecycle.stable(), this.hasIntrusiveHolders);

        // The registry is added under the key it reports for itself, with stable lifecycle, and
        // the same instance is returned to the caller.
        var key = registry.method_30517();
        ((class_2385) WritableRegistryAccessor.mlcore_getWritableRegistry()).method_10272((class_5321) key, registry, Lifecycle.stable());

        return registry;
    }
}
