// Stand-in for Minecraft's DefaultedMappedRegistry (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public class class_2348<T> extends class_2370<T> {
    private final class_2960 defaultKey;

    public class_2348(String defaultKey, class_5321<? extends class_2378<T>> key, Lifecycle lifecycle, boolean hasIntrusiveHolders) {
        super(key, lifecycle, hasIntrusiveHolders);
        this.defaultKey = new class_2960(defaultKey);
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value == null ? super.method_10223(this.defaultKey) : value;
    }
}
