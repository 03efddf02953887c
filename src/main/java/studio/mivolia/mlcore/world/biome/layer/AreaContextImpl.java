package studio.mivolia.mlcore.world.biome.layer;

import it.unimi.dsi.fastutil.longs.Long2IntLinkedOpenHashMap;

import studio.mivolia.mlcore.api.world.biome.layer.Area;
import studio.mivolia.mlcore.api.world.biome.layer.AreaContext;
import studio.mivolia.mlcore.api.world.biome.layer.PixelTransformer;

/**
 * Draws its randoms from the world seed, a salt and the cell given to initializeRandom, so the
 * same cell always gets the same draws. Its areas cache the values they computed.
 */
public final class AreaContextImpl implements AreaContext<AreaContextImpl.CachingArea> {
    private static final int MAX_CACHE = 1024;

    private final long seed;
    private long random;

    public AreaContextImpl(long worldSeed, long salt) {
        this.seed = mix(mix(worldSeed, salt), salt);
    }

    @Override
    public void initializeRandom(int x, int z) {
        this.random = mix(mix(mix(mix(this.seed, x), z), x), z);
    }

    @Override
    public int nextRandom(int limit) {
        int value = (int) Math.floorMod(this.random >> 24, (long) limit);
        this.random = mix(this.random, this.seed);
        return value;
    }

    @Override
    public CachingArea createResult(PixelTransformer transformer) {
        return new CachingArea(transformer, MAX_CACHE);
    }

    @Override
    public CachingArea createResult(PixelTransformer transformer, CachingArea area) {
        return new CachingArea(transformer, Math.min(MAX_CACHE, area.maxCache()));
    }

    /**
     * One step of a linear congruential generator, salted.
     */
    private static long mix(long value, long salt) {
        value *= value * 6364136223846793005L + 1442695040888963407L;
        return value + salt;
    }

    public static final class CachingArea implements Area {
        private final PixelTransformer transformer;
        private final int maxCache;
        private final Long2IntLinkedOpenHashMap cache = new Long2IntLinkedOpenHashMap();

        private CachingArea(PixelTransformer transformer, int maxCache) {
            this.transformer = transformer;
            this.maxCache = maxCache;
        }

        /**
         * Synchronized, since the context's random state is shared while a value is computed.
         */
        @Override
        public synchronized int get(int x, int z) {
            long key = (long) x << 32 | (z & 0xFFFFFFFFL);
            if (this.cache.containsKey(key)) return this.cache.getAndMoveToFirst(key);

            int value = this.transformer.apply(x, z);
            this.cache.putAndMoveToFirst(key, value);
            if (this.cache.size() > this.maxCache) this.cache.removeLastInt();
            return value;
        }

        @Override
        public int maxCache() {
            return this.maxCache;
        }
    }
}
