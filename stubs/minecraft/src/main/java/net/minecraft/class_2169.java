// Stand-in for Minecraft's TheEndBiomeSource (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Set;

public class class_2169 extends class_1966 {
    private final class_2378<class_1959> biomes;

    public class_2169(class_2378<class_1959> biomes) {
        this.biomes = biomes;
    }

    @Override
    protected Set<class_6880<class_1959>> collectPossibleBiomes() {
        return Set.of(this.biomes.method_40290(class_1972.THE_END), this.biomes.method_40290(class_1972.field_9442), this.biomes.method_40290(class_1972.field_9447),
            this.biomes.method_40290(class_1972.field_9457), this.biomes.method_40290(class_1972.field_9465));
    }
}
