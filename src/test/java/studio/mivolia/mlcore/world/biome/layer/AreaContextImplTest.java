/*
 * Checks that an area context's random draws depend only on the seed and on the cell being
 * computed, and that the weighted pick layer picks its entries in proportion to their weights.
 */
package studio.mivolia.mlcore.world.biome.layer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.api.world.biome.layer.AreaTransformer0;

class AreaContextImplTest {
    /**
     * Samples the 40 cells (x, -x) for x from 0 to 39, each cell drawing two values from its own
     * random sequence.
     */
    private static List<Integer> sample(long seed) {
        AreaTransformer0 transformer = (context, x, z) -> context.random(context.nextRandom(10), 10 + context.nextRandom(10));
        var area = transformer.run(new AreaContextImpl(seed, 1)).make();
        var values = new ArrayList<Integer>();
        for (int x = 0; x < 40; x++) values.add(area.get(x, -x));
        return values;
    }

    @Test
    void aCellsDrawsDependOnTheSeedAndTheCellOnly() {
        var first = sample(7L);
        AreaTransformer0 counting = (context, x, z) -> context.nextRandom(1000);
        var area = counting.run(new AreaContextImpl(7L, 1)).make();
        // Reading another cell between two reads of (3, 4) must not shift that cell's draws, and a
        // fresh context with the same seed must give the same value.
        int value = area.get(3, 4);
        area.get(5, 6);

        assertEquals(value, area.get(3, 4));
        assertEquals(value, counting.run(new AreaContextImpl(7L, 1)).make().get(3, 4));
        assertEquals(first, sample(7L));
        assertNotEquals(first, sample(8L));
        // More than 5 distinct values among the 40 cells rules out a context that yields a
        // constant.
        assertTrue(first.stream().distinct().count() > 5);
    }

    @Test
    void weightsDecideHowOftenAnEntryIsPicked() {
        // Weights 0, 90 and 10; the area's values are entry indices, counted over 10,000 cells.
        var area = new WeightedPickLayer(new int[] {0, 90, 10}).run(new AreaContextImpl(1L, 2)).make();
        int[] counts = new int[3];
        for (int x = 0; x < 100; x++)
            for (int z = 0; z < 100; z++) counts[area.get(x, z)]++;

        assertEquals(0, counts[0]);
        // The expected counts are about 9000 and 1000, the bounds leave room for chance, and the
        // message shows both counts when the check fails.
        assertTrue(counts[1] > 8000 && counts[2] > 500, counts[1] + " / " + counts[2]);
    }
}
