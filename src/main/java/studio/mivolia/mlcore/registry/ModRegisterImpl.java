/*
 * Collects entries for one registry under one mod's namespace without touching the registry
 * itself. register builds a RegistryEntry from the stored registry key, a class_2960 made from
 * modId and the given identifier, and the supplier, then returns it at once. bind later feeds
 * every collected entry to a consumer.
 */
package studio.mivolia.mlcore.registry;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import studio.mivolia.mlcore.api.registry.ModRegister;
import studio.mivolia.mlcore.api.registry.RegistryEntry;

public final class ModRegisterImpl<R> implements ModRegister<R> {

    private final class_5321<? extends class_2378<R>> registryKey;
    private final String modId;
    /**
     * A LinkedHashSet, so bind visits the entries in registration order.
     */
    private final Set<RegistryEntry<R, ? extends R>> entries = new LinkedHashSet<>();

    public ModRegisterImpl(class_5321<? extends class_2378<R>> registryKey, String modId) {
        this.registryKey = registryKey;
        this.modId = modId;
    }

    @Override
    public void bind(Consumer<RegistryEntry<R, ?>> output) {
        entries.forEach(output);
    }

    @Override
    public <T extends R> RegistryEntry<R, T> register(String identifier, Supplier<T> value) {
        var entry = new RegistryEntry<R, T>(this.registryKey, new class_2960(this.modId, identifier), value);
        this.entries.add(entry);
        return entry;
    }

    @Override
    public Set<String> getIdentifiers() {
        // The set holds method_12832 of each entry's id. Collectors.toSet keeps no order, unlike
        // bind, and equal results merge into one element.
        return this.entries.stream().map(entry -> entry.id().method_12832()).collect(Collectors.toSet());
    }
}
