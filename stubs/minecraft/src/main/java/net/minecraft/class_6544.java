// Stand-in for Minecraft's Climate (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.List;

import com.mojang.datafixers.util.Pair;

public final class class_6544 {
    private class_6544() {
    }

    public static long quantizeCoord(float coord) {
        return (long) (coord * 10000.0F);
    }

    /** Parameter: a quantized range. */
    public record class_6546(long min, long max) {
        public static class_6546 point(float value) {
            return span(value, value);
        }

        public static class_6546 span(float min, float max) {
            return new class_6546(quantizeCoord(min), quantizeCoord(max));
        }

        public long distance(long target) {
            return target > this.max ? target - this.max : target < this.min ? this.min - target : 0;
        }
    }

    /** ParameterPoint */
    public record class_4762(class_6546 temperature, class_6546 humidity, class_6546 continentalness, class_6546 erosion, class_6546 depth, class_6546 weirdness, long offset) {
        long fitness(class_6553 target) {
            return square(this.temperature.distance(target.temperature())) + square(this.humidity.distance(target.humidity()))
                + square(this.continentalness.distance(target.continentalness())) + square(this.erosion.distance(target.erosion()))
                + square(this.depth.distance(target.depth())) + square(this.weirdness.distance(target.weirdness())) + square(this.offset);
        }

        private static long square(long value) {
            return value * value;
        }
    }

    /** TargetPoint */
    public record class_6553(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
    }

    /** Sampler: a plain climate noise for a world seed. */
    public record class_6552(long seed) {
        public class_6553 sample(int x, int y, int z) {
            // Unlike Minecraft's Climate.Sampler, which evaluates the world's noise density
            // functions, this one derives each value from sine and cosine of x, z and the seed.
            return new class_6553(noise(x, z, 1), noise(x, z, 2), noise(x, z, 3), noise(x, z, 4), quantizeCoord(-y / 64.0F), noise(x, z, 5));
        }

        private long noise(int x, int z, int axis) {
            double phase = (this.seed * 31 + axis) % 1000;
            return quantizeCoord((float) (Math.sin(x * 0.021 * axis + phase) * Math.cos(z * 0.017 * axis - phase)));
        }
    }

    /** ParameterList: finds the value whose point is nearest to a target. */
    public static class class_6547<T> {
        private final List<Pair<class_4762, T>> values;

        /**
         * This stub accepts an empty list and findValue then throws; Minecraft rejects an empty
         * list when it builds its search tree.
         */
        public class_6547(List<Pair<class_4762, T>> values) {
            this.values = values;
        }

        public List<Pair<class_4762, T>> values() {
            return this.values;
        }

        public T findValue(class_6553 target) {
            Pair<class_4762, T> best = this.values.get(0);
            for (var pair : this.values)
                if (pair.getFirst().fitness(target) < best.getFirst().fitness(target)) best = pair;
            return best.getSecond();
        }
    }
}
