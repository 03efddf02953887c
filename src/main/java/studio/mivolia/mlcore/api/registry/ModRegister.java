/*
 * Registers named values for one mod id into the registry given by registryType. create returns a
 * ModRegisterImpl, register wraps each supplier in a RegistryEntry, and getIdentifiers reports the
 * names.
 */
package studio.mivolia.mlcore.api.registry;

import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_5321;

import studio.mivolia.mlcore.registry.ModRegisterImpl;

public interface ModRegister<R> {

    static <R> ModRegister<R> create(class_5321<? extends class_2378<R>> registryType, String modId) {
        return new ModRegisterImpl<>(registryType, modId);
    }

    /**
     * Takes the callback that is handed RegistryEntry objects.
     */
    void bind(Consumer<RegistryEntry<R, ?>> writeCallback);

    <T extends R> RegistryEntry<R, T> register(String name, Supplier<T> valueSupplier);

    Set<String> getIdentifiers();
}
