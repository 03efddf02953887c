// Stand-in for Minecraft's MappedRegistry (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.serialization.Lifecycle;

public class class_2370<T> implements class_2385<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_5321<T>, T> byKey = new LinkedHashMap<>();
    private final Map<class_2960, class_6880.class_6883<T>> byLocation = new LinkedHashMap<>();
    private boolean frozen;

    /**
     * The lifecycle and intrusive-holder flag are ignored in this stub, while Minecraft's
     * MappedRegistry keeps the lifecycle and uses the flag for intrusive holders.
     */
    public class_2370(class_5321<? extends class_2378<T>> key, Lifecycle lifecycle, boolean hasIntrusiveHolders) {
        this.key = key;
    }

    public class_2370(class_5321<? extends class_2378<T>> key, Lifecycle lifecycle) {
        this(key, lifecycle, false);
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return this.key;
    }

    @Override
    public class_6880.class_6883<T> method_10272(class_5321<T> key, T value, Lifecycle lifecycle) {
        if (this.frozen) throw new IllegalStateException("Registry is already frozen (trying to add key " + key + ")");
        // Only keys are checked for duplicates here, while Minecraft also rejects a value that is
        // already registered.
        if (this.byKey.containsKey(key))
            throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        this.byKey.put(key, value);
        var holder = new class_6880.class_6883<>(key, value);
        this.byLocation.put(key.location(), holder);
        return holder;
    }

    @Override
    public void freeze() {
        this.frozen = true;
    }

    @Override
    public T method_10223(class_2960 id) {
        var holder = this.byLocation.get(id);
        return holder == null ? null : holder.comp_349();
    }

    @Override
    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        return this.byKey.entrySet();
    }

    @Override
    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        var holder = this.byLocation.get(key.location());
        if (holder == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return holder;
    }

    @Override
    public Iterator<T> iterator() {
        return this.byKey.values().iterator();
    }
}
