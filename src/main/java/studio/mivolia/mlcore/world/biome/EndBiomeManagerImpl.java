/*
 * Records, for each End biome to be replaced, a weighted list of biomes that may take its place,
 * plus a flat set of every added (biome, weight) pair. All state is static. The static block seeds
 * four class_1972 keys, each listing only itself at weight 1000. register appends to those lists
 * or starts new ones.
 */
package studio.mivolia.mlcore.world.biome;

import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5321;

import studio.mivolia.mlcore.MlCommon;

public final class EndBiomeManagerImpl {
    /**
     * A set, so one (biome, weight) pair added under two replaced biomes appears here once.
     */
    private static final Set<Pair<class_5321<class_1959>, Integer>> ADDED_BIOMES = new HashSet<>();

    private static final Map<class_5321<class_1959>, List<Pair<class_5321<class_1959>, Integer>>> END_BIOMES_MAP = new HashMap<>();

    static {
        END_BIOMES_MAP.computeIfAbsent(class_1972.field_9442, key -> new ArrayList<>()).add(Pair.of(class_1972.field_9442, 1000));
        END_BIOMES_MAP.computeIfAbsent(class_1972.field_9447, key -> new ArrayList<>()).add(Pair.of(class_1972.field_9447, 1000));
        END_BIOMES_MAP.computeIfAbsent(class_1972.field_9457, key -> new ArrayList<>()).add(Pair.of(class_1972.field_9457, 1000));
        END_BIOMES_MAP.computeIfAbsent(class_1972.field_9465, key -> new ArrayList<>()).add(Pair.of(class_1972.field_9465, 1000));
    }

    private EndBiomeManagerImpl() {
    }

    public static void register(class_5321<class_1959> replacedBiome, class_5321<class_1959> addedBiome, int weight) {
        // The duplicate check uses the (addedBiome, weight) pair under this replacedBiome. The same
        // biome with another weight, or under another replacedBiome, is accepted.
        if (END_BIOMES_MAP.getOrDefault(replacedBiome, List.of()).contains(Pair.of(addedBiome, weight))) {
            MlCommon.LOGGER.info("Trying to add 2 times the same biome: {}. MlCore will ignore this.", addedBiome);
            return;
        }
        // Example: register(field_9447, X, 50) makes field_9447's list [(field_9447, 1000), (X,
        // 50)].
        END_BIOMES_MAP.computeIfAbsent(replacedBiome, key -> new ArrayList<>()).add(Pair.of(addedBiome, weight));
        ADDED_BIOMES.add(Pair.of(addedBiome, weight));
    }

    public static List<Pair<class_5321<class_1959>, Integer>> addedBiomesOf(class_5321<class_1959> from) {
        // Returns the map's own list, not a copy, and null for a biome that was never seeded or
        // registered.
        return END_BIOMES_MAP.get(from);
    }

    public static Set<Pair<class_5321<class_1959>, Integer>> addedBiomes() {
        // A snapshot: later register calls do not change a set already returned.
        return ImmutableSet.copyOf(ADDED_BIOMES);
    }
}
