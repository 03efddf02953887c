// Stand-in for Minecraft's Registries (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public final class class_7924 {
    /** LEVEL_STEM */
    public static final class_5321<class_2378<class_5363>> field_41224 = class_5321.method_29180(new class_2960("dimension"));
    /** BIOME */
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(new class_2960("worldgen/biome"));

    public static final class_5321<class_2378<class_2248>> BLOCK = class_5321.method_29180(new class_2960("block"));

    private class_7924() {
    }
}
