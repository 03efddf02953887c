// Stand-in for Minecraft's OverworldBiomeBuilder (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;

/** A few vanilla overworld biomes with their points. */
public final class class_6554 {
    /** addBiomes */
    public void method_38185(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> output) {
        add(output, -0.45F, -0.15F, 0.3F, class_1972.PLAINS);
        add(output, 0.55F, 1.0F, 0.3F, class_1972.DESERT);
        add(output, -0.15F, 0.55F, 0.3F, class_1972.FOREST);
        add(output, -1.0F, 1.0F, -0.5F, class_1972.OCEAN);
    }

    private static void add(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> output, float minTemperature, float maxTemperature, float continentalness, class_5321<class_1959> biome) {
        var any = class_6544.class_6546.span(-1.0F, 1.0F);
        output.accept(Pair.of(new class_6544.class_4762(class_6544.class_6546.span(minTemperature, maxTemperature), any, class_6544.class_6546.point(continentalness), any, class_6544.class_6546.point(0.0F), any, 0L), biome));
    }
}
