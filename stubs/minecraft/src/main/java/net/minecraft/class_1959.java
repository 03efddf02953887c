// Stand-in for Minecraft's Biome (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1959 {
    /** Biomes that mods ship as data, added to every server's biome registry. */
    public static final Map<class_5321<class_1959>, class_1959> MODDED = new LinkedHashMap<>();
}
