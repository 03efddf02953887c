// Stand-in for Minecraft's Biomes (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

/**
 * Unlike Minecraft's Biomes, which names every vanilla biome, this stub lists only these fourteen
 * keys.
 */
public final class class_1972 {
    public static final class_5321<class_1959> PLAINS = key("plains");
    public static final class_5321<class_1959> DESERT = key("desert");
    public static final class_5321<class_1959> FOREST = key("forest");
    public static final class_5321<class_1959> OCEAN = key("ocean");
    public static final class_5321<class_1959> NETHER_WASTES = key("nether_wastes");
    public static final class_5321<class_1959> SOUL_SAND_VALLEY = key("soul_sand_valley");
    public static final class_5321<class_1959> CRIMSON_FOREST = key("crimson_forest");
    public static final class_5321<class_1959> WARPED_FOREST = key("warped_forest");
    public static final class_5321<class_1959> BASALT_DELTAS = key("basalt_deltas");
    public static final class_5321<class_1959> THE_END = key("the_end");
    /** END_HIGHLANDS */
    public static final class_5321<class_1959> field_9442 = key("end_highlands");
    /** END_MIDLANDS */
    public static final class_5321<class_1959> field_9447 = key("end_midlands");
    /** SMALL_END_ISLANDS */
    public static final class_5321<class_1959> field_9457 = key("small_end_islands");
    /** END_BARRENS */
    public static final class_5321<class_1959> field_9465 = key("end_barrens");

    private static class_5321<class_1959> key(String name) {
        return class_5321.method_29179(class_7924.field_41236, new class_2960(name));
    }

    private class_1972() {
    }
}
