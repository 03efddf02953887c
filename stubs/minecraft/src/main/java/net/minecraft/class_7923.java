// Stand-in for Minecraft's BuiltInRegistries (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public final class class_7923 {
    private static final class_2385<class_2385<?>> WRITABLE_REGISTRY = new class_2370<>(class_5321.method_29180(new class_2960("root")), Lifecycle.stable());

    private class_7923() {
    }
}
