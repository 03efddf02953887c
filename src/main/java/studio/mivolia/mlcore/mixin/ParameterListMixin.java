/*
 * Adds a provider-based lookup to the climate parameter list. mlcore_initialize builds one
 * parameter list per provider of the nether or overworld manager, and a weighted area that maps
 * each cell to a provider index. mlcore_find turns x and z into a cell, takes that provider's list
 * and searches it for the target point. It returns null until initialisation succeeds.
 */
package studio.mivolia.mlcore.mixin;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_5455;
import net.minecraft.class_6544;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import studio.mivolia.mlcore.api.world.MlDimension;
import studio.mivolia.mlcore.api.world.ParameterListExtension;
import studio.mivolia.mlcore.api.world.biome.BiomeProvider;
import studio.mivolia.mlcore.api.world.biome.BiomeProviderManager;
import studio.mivolia.mlcore.api.world.biome.layer.Area;
import studio.mivolia.mlcore.world.biome.layer.AreaContextImpl;
import studio.mivolia.mlcore.world.biome.layer.WeightedPickLayer;

/**
 * Once initialised, each cell of the provider area picks a provider by weight, and that
 * provider's own parameter list gives the biome.
 */
@Mixin(class_6544.class_6547.class)
public class ParameterListMixin<T> implements ParameterListExtension<T> {
    /**
     * Index-aligned with the weights, so an area value is an index into this list.
     */
    @Unique
    private List<class_6544.class_6547<T>> mlcore_providerLists;

    @Unique
    private Area mlcore_providerArea;

    @SuppressWarnings("unchecked")
    @Override
    public void mlcore_initialize(class_5455 registryAccess, MlDimension dimension, long levelSeed) {
        // Every dimension other than NETHER uses the overworld providers.
        var manager = BiomeProviderManager.get(dimension == MlDimension.NETHER ? BiomeProvider.Type.NETHER : BiomeProvider.Type.OVERWORLD);
        var biomes = registryAccess.method_30530(class_7924.field_41236);
        var lists = new ArrayList<class_6544.class_6547<T>>();
        int[] weights = new int[manager.providers().size()];

        // Indexes follow BiomeProviderManager.get(int), so a cell's value names its provider.
        for (int index = 0; index < weights.length; index++) {
            var points = new ArrayList<Pair<class_6544.class_4762, T>>();
            // Each biome key the provider reports is resolved to its registry holder and stored as
            // a (point, holder) pair.
            manager.get(index).bootstrap(registryAccess, (key, point) -> points.add(Pair.of(point, (T) biomes.method_40290(key))));
            // A provider that adds no biome is never picked.
            weights[index] = points.isEmpty() ? 0 : manager.get(index).weight();
            // A list is added even for a provider with no biomes, which keeps indexes aligned.
            lists.add(new class_6544.class_6547<>(points));
        }
        // If no provider added any biome, both fields stay null and lookups fall back to vanilla.
        if (lists.stream().allMatch(list -> list.values().isEmpty())) return;

        // The dimension's ordinal is the salt, so dimensions sharing a seed get different layouts.
        this.mlcore_providerArea = new WeightedPickLayer(weights).run(new AreaContextImpl(levelSeed, dimension.ordinal())).make();
        this.mlcore_providerLists = lists;
    }

    /**
     * Null until initialised. Cells are 8 quarts wide.
     */
    @Override
    public T mlcore_find(class_6544.class_6553 targetPoint, int x, int y, int z) {
        if (this.mlcore_providerLists == null) return null;
        // The shift floors toward negative infinity: x = 17 gives cell 2, and x = -1 gives cell
        // -1.
        return this.mlcore_providerLists.get(this.mlcore_providerArea.get(x >> 3, z >> 3)).findValue(targetPoint);
    }
}
