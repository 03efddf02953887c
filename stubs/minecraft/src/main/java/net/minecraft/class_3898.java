// Stand-in for Minecraft's ChunkMap (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3898 {
    private final Map<class_1923, List<class_3222>> watchers = new HashMap<>();

    public void watch(class_1923 pos, class_3222 player) {
        this.watchers.computeIfAbsent(pos, p -> new ArrayList<>()).add(player);
    }

    /** getPlayers: the players that have the chunk loaded */
    public List<class_3222> method_17210(class_1923 pos, boolean boundaryOnly) {
        return this.watchers.getOrDefault(pos, List.of());
    }
}
