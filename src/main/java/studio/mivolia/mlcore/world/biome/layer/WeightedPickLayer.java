/*
 * Assigns each cell an index chosen at random in proportion to the weights; the total is summed
 * once, and every draw comes from the context's random source.
 */
package studio.mivolia.mlcore.world.biome.layer;

import studio.mivolia.mlcore.api.world.biome.layer.AreaContext;
import studio.mivolia.mlcore.api.world.biome.layer.AreaTransformer0;

/**
 * Gives each cell the index of one entry, picked with the entries' weights.
 */
public final class WeightedPickLayer implements AreaTransformer0 {
    private final int[] weights;
    private final int totalWeight;

    public WeightedPickLayer(int[] weights) {
        this.weights = weights;
        int total = 0;
        for (int weight : weights) total += weight;
        this.totalWeight = total;
    }

    @Override
    public int apply(AreaContext<?> context, int x, int z) {
        int draw = context.nextRandom(this.totalWeight);
        int index = 0;
        while ((draw -= this.weights[index]) >= 0) index++;
        return index;
    }
}
