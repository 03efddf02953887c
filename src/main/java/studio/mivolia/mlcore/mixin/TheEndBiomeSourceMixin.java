/*
 * For four vanilla end biomes, mlcore_initialize resolves the weighted candidates that
 * EndBiomeManagerImpl lists for each one and builds one weighted area per biome. It also merges
 * the candidates that differ from their vanilla biome into the source's possible biomes. After
 * vanilla's getNoiseBiome returns, a result with one of those keys is replaced by the candidate
 * its cell picks. Before initialisation, results pass through unchanged.
 */
package studio.mivolia.mlcore.mixin;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2169;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6544;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.mivolia.mlcore.api.world.BiomeSourceExtension;
import studio.mivolia.mlcore.api.world.TheEndBiomeSourceExtension;
import studio.mivolia.mlcore.api.world.biome.layer.Area;
import studio.mivolia.mlcore.world.biome.EndBiomeManagerImpl;
import studio.mivolia.mlcore.world.biome.layer.AreaContextImpl;
import studio.mivolia.mlcore.world.biome.layer.WeightedPickLayer;

/**
 * Where vanilla gives one of the end biomes that EndBiomeManagerImpl keys, each cell picks one of
 * its candidates by weight.
 */
@Mixin(class_2169.class)
public class TheEndBiomeSourceMixin implements TheEndBiomeSourceExtension {
    /**
     * Per vanilla key, holds the holders in the same order as the weights of its area, so a cell
     * value indexes this list.
     */
    @Unique
    private Map<class_5321<class_1959>, List<class_6880<class_1959>>> mlcore_candidates;

    @Unique
    private Map<class_5321<class_1959>, Area> mlcore_areas;

    @Override
    public void mlcore_initialize(class_5455 registryAccess, long levelSeed) {
        var biomes = registryAccess.method_30530(class_7924.field_41236);
        var candidates = new HashMap<class_5321<class_1959>, List<class_6880<class_1959>>>();
        var areas = new HashMap<class_5321<class_1959>, Area>();
        // May hold a biome more than once if it is a candidate for several keys; the merge builds
        // a set, so it appears there once.
        var added = new ArrayList<class_6880<class_1959>>();

        for (var vanilla : List.of(class_1972.field_9442, class_1972.field_9447, class_1972.field_9457, class_1972.field_9465)) {
            var weighted = EndBiomeManagerImpl.addedBiomesOf(vanilla);
            var holders = new ArrayList<class_6880<class_1959>>();
            weighted.forEach(pair -> holders.add(biomes.method_40290(pair.getFirst())));
            // A holder with no key makes orElseThrow fail initialisation. The vanilla biome itself
            // is left out of the merge.
            holders.stream().filter(holder -> !holder.unwrapKey().orElseThrow().equals(vanilla)).forEach(added::add);

            candidates.put(vanilla, holders);
            var weights = weighted.stream().mapToInt(Pair::getSecond).toArray();
            // areas.size() is read before the put, so the four keys get salts 1, 2, 3 and 4 in
            // list order.
            areas.put(vanilla, new WeightedPickLayer(weights).run(new AreaContextImpl(levelSeed, areas.size() + 1)).make());
        }

        this.mlcore_candidates = candidates;
        this.mlcore_areas = areas;
        ((BiomeSourceExtension) this).mlcore_mergeBiomes(added);
    }

    @Inject(method = "getNoiseBiome", at = @At("RETURN"), cancellable = true)
    private void mlcore_getNoiseBiome(int x, int y, int z, class_6544.class_6552 sampler, CallbackInfoReturnable<class_6880<class_1959>> cir) {
        if (this.mlcore_areas == null) return;
        // An unkeyed result gives null, which has no area, so that result passes through.
        var vanilla = cir.getReturnValue().unwrapKey().orElse(null);
        var area = this.mlcore_areas.get(vanilla);
        if (area != null) cir.setReturnValue(this.mlcore_candidates.get(vanilla).get(area.get(x >> 3, z >> 3)));
    }
}
