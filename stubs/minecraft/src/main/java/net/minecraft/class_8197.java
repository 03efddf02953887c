// Stand-in for Minecraft's MultiNoiseBiomeSourceParameterList (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;

public final class class_8197 {
    /**
     * No instance of this class can be made in this stub, unlike Minecraft, where one is built
     * from a preset and a biome lookup.
     */
    private class_8197() {
    }

    /** Preset */
    public record class_8198(class_2960 id, class_8199 provider) {
        /** The vanilla nether biomes with their points. */
        public static final class_8198 NETHER = new class_8198(new class_2960("nether"), new class_8199() {
            @Override
            public <T> class_6544.class_6547<T> apply(Function<class_5321<class_1959>, T> biomes) {
                return new class_6544.class_6547<>(List.of(
                    point(0.0F, 0.0F, 0.0F, biomes.apply(class_1972.NETHER_WASTES)),
                    point(0.0F, -0.5F, 0.0F, biomes.apply(class_1972.SOUL_SAND_VALLEY)),
                    point(0.4F, 0.0F, 0.0F, biomes.apply(class_1972.CRIMSON_FOREST)),
                    point(0.0F, 0.5F, 0.375F, biomes.apply(class_1972.WARPED_FOREST)),
                    point(-0.5F, 0.0F, 0.175F, biomes.apply(class_1972.BASALT_DELTAS))));
            }
        });

        private static <T> Pair<class_6544.class_4762, T> point(float temperature, float humidity, float offset, T biome) {
            var zero = class_6544.class_6546.point(0.0F);
            return Pair.of(new class_6544.class_4762(class_6544.class_6546.point(temperature), class_6544.class_6546.point(humidity), zero, zero, zero, zero, class_6544.quantizeCoord(offset)), biome);
        }

        /** SourceProvider */
        public interface class_8199 {
            <T> class_6544.class_6547<T> apply(Function<class_5321<class_1959>, T> biomes);
        }
    }
}
