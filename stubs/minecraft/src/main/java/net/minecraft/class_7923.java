// Stand-in for Minecraft's BuiltInRegistries (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public final class class_7923 {
    private static final class_2385<class_2385<?>> WRITABLE_REGISTRY = new class_2370<>(class_5321.method_29180(new class_2960("root")), Lifecycle.stable());
    public static final class_2378<? extends class_2378<?>> REGISTRY = WRITABLE_REGISTRY;
    public static final class_2370<class_2248> BLOCK = register(class_7924.BLOCK, new class_2370<>(class_7924.BLOCK, Lifecycle.stable()));

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T extends class_2385<?>> T register(class_5321<? extends class_2378<?>> key, T registry) {
        WRITABLE_REGISTRY.method_10272((class_5321) key, registry, Lifecycle.stable());
        return registry;
    }

    /** Freezes the root registry and every registry in it. */
    public static void freeze() {
        WRITABLE_REGISTRY.forEach(class_2385::freeze);
        WRITABLE_REGISTRY.freeze();
    }

    private class_7923() {
    }
}
