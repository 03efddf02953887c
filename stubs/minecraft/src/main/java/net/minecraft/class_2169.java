// Stand-in for Minecraft's TheEndBiomeSource (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Set;

public class class_2169 extends class_1966 {
    private final class_2378<class_1959> biomes;

    public class_2169(class_2378<class_1959> biomes) {
        this.biomes = biomes;
    }

    /** The end's island in the centre, then by a plain height noise: highlands, midlands, barrens or small islands. */
    public class_6880<class_1959> getNoiseBiome(int x, int y, int z, class_6544.class_6552 sampler) {
        int chunkX = x >> 2;
        int chunkZ = z >> 2;
        if ((long) chunkX * chunkX + (long) chunkZ * chunkZ <= 4096L) return this.biomes.method_40290(class_1972.THE_END);
        double height = Math.sin(chunkX * 0.09) + Math.cos(chunkZ * 0.07) + Math.sin((chunkX + chunkZ) * 0.05);
        if (height > 0.5) return this.biomes.method_40290(class_1972.field_9442);
        if (height >= -0.25) return this.biomes.method_40290(class_1972.field_9447);
        return this.biomes.method_40290(height < -1.0 ? class_1972.field_9457 : class_1972.field_9465);
    }

    @Override
    protected Set<class_6880<class_1959>> collectPossibleBiomes() {
        return Set.of(this.biomes.method_40290(class_1972.THE_END), this.biomes.method_40290(class_1972.field_9442), this.biomes.method_40290(class_1972.field_9447),
            this.biomes.method_40290(class_1972.field_9457), this.biomes.method_40290(class_1972.field_9465));
    }
}
