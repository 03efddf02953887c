// Stand-in for Minecraft's ResourceKey (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keys are interned, so equal keys are the same object. */
public final class class_5321<T> {
    private static final Map<String, class_5321<?>> VALUES = new ConcurrentHashMap<>();

    private final class_2960 registryName;
    private final class_2960 location;

    private class_5321(class_2960 registryName, class_2960 location) {
        this.registryName = registryName;
        this.location = location;
    }

    /** create */
    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registryKey, class_2960 location) {
        return (class_5321<T>) VALUES.computeIfAbsent(registryKey.location + " / " + location, k -> new class_5321<>(registryKey.location, location));
    }

    /** createRegistryKey */
    @SuppressWarnings("unchecked")
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 location) {
        return (class_5321<class_2378<T>>) VALUES.computeIfAbsent("minecraft:root / " + location, k -> new class_5321<>(new class_2960("root"), location));
    }

    public class_2960 location() {
        return this.location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + this.registryName + " / " + this.location + "]";
    }
}
