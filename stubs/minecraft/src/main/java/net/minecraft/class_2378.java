// Stand-in for Minecraft's Registry (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public interface class_2378<T> extends Iterable<T> {
    /** register */
    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_2385<V>) registry).method_10272(class_5321.method_29179(registry.method_30517(), id), value, com.mojang.serialization.Lifecycle.stable());
        return value;
    }

    /** key */
    class_5321<? extends class_2378<T>> method_30517();

    /** get */
    T method_10223(class_2960 id);

    /** entrySet */
    Set<Map.Entry<class_5321<T>, T>> method_29722();

    /** getHolderOrThrow */
    class_6880.class_6883<T> method_40290(class_5321<T> key);
}
