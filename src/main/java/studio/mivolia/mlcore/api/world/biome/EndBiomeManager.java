/*
 * Static entry points that record a weighted biome against a replaced End biome in
 * EndBiomeManagerImpl. Each of the four named methods fixes the replaced biome to one class_1972
 * constant, while addBiome lets the caller choose it. addedBiomes reads back what the
 * implementation has stored.
 */
package studio.mivolia.mlcore.api.world.biome;

import com.mojang.datafixers.util.Pair;

import java.util.Set;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5321;

import studio.mivolia.mlcore.world.biome.EndBiomeManagerImpl;

public interface EndBiomeManager {

    static void addHighlandsBiome(class_5321<class_1959> biomeKey, int weight) {
        EndBiomeManagerImpl.register(class_1972.field_9442, biomeKey, weight);
    }

    static void addMidlandsBiome(class_5321<class_1959> biomeKey, int weight) {
        EndBiomeManagerImpl.register(class_1972.field_9447, biomeKey, weight);
    }

    static void addIslandsBiome(class_5321<class_1959> biomeKey, int weight) {
        EndBiomeManagerImpl.register(class_1972.field_9457, biomeKey, weight);
    }

    static void addEdgesBiome(class_5321<class_1959> biomeKey, int weight) {
        EndBiomeManagerImpl.register(class_1972.field_9465, biomeKey, weight);
    }

    /**
     * General form of the four methods above; for example, addHighlandsBiome(k, 5) is the same as
     * addBiome(class_1972.field_9442, k, 5).
     */
    static void addBiome(class_5321<class_1959> replacedBiome, class_5321<class_1959> addedBiome, int weight) {
        EndBiomeManagerImpl.register(replacedBiome, addedBiome, weight);
    }

    /**
     * Returns pairs of a biome key and an integer weight, as held by EndBiomeManagerImpl; as a
     * Set, equal pairs appear only once.
     */
    static Set<Pair<class_5321<class_1959>, Integer>> addedBiomes() {
        return EndBiomeManagerImpl.addedBiomes();
    }

}
