/*
 * Exercises the biome API through real servers started by seed. A one-time setup loads the mod,
 * adds two biomes to the modded map, and registers a provider, an overworld surface rule, and End
 * highlands and midlands entries. Each test then samples or inspects the biome sources and
 * generator the server built. The setup is static, so every test sees its registrations, including
 * the provider-manager test, which finds the provider by its id.
 */
package studio.mivolia.mlcore.api.world.biome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_1972;
import net.minecraft.class_2169;
import net.minecraft.class_2960;
import net.minecraft.class_3754;
import net.minecraft.class_4766;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_6544;
import net.minecraft.class_6686;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.util.BiConsumer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.TestGame;
import studio.mivolia.mlcore.api.world.MlDimension;
import studio.mivolia.mlcore.api.world.surfacerules.SurfaceRuleManager;

class BiomeAPITest {
    static final class_5321<class_1959> TEST_BIOME = class_5321.method_29179(class_7924.field_41236, new class_2960("testmod", "test_biome"));
    static final class_5321<class_1959> TEST_HIGHLANDS = class_5321.method_29179(class_7924.field_41236, new class_2960("testmod", "test_highlands"));
    /**
     * An anonymous empty rule, so an identity check can pick it out of the final sequence.
     */
    static final class_6686.class_6708 TEST_RULE = new class_6686.class_6708() { };

    static final class TestProvider extends BiomeProvider {
        TestProvider() {
            super(new class_2960("testmod", "provider"), 10);
        }

        @Override
        public void bootstrap(class_7225.class_7874 registries, BiConsumer<class_5321<class_1959>, class_6544.class_4762> biomeAcceptor) {
            // Only the temperature span from -1 to 1 is set for the added biome.
            addBiome(biomeAcceptor, TEST_BIOME, ParameterPointListBuilder.builder().temperature(class_6544.class_6546.span(-1.0F, 1.0F)));
        }
    }

    @BeforeAll
    static void registerTheModsWorldGen() {
        TestGame.loadMods();
        class_1959.MODDED.put(TEST_BIOME, new class_1959());
        class_1959.MODDED.put(TEST_HIGHLANDS, new class_1959());
        var provider = new TestProvider();
        // Registered under the provider's own id, which the provider-manager test reuses.
        BiomeProviderManager.get(BiomeProvider.Type.OVERWORLD).registerProvider(provider.id(), provider);
        SurfaceRuleManager.get(MlDimension.OVERWORLD).register("testmod:rule", TEST_RULE);
        // The same biome is added under highlands and midlands, so the End test expects exactly
        // two vanilla biomes among the cells it replaced.
        EndBiomeManager.addHighlandsBiome(TEST_HIGHLANDS, 10);
        EndBiomeManager.addMidlandsBiome(TEST_HIGHLANDS, 10);
    }

    private static class_1966 source(MinecraftServer server, class_5321<class_5363> stem) {
        // Resolves a stem key through the server's registries to the biome source the tests
        // sample.
        return server.method_30611().method_30530(class_7924.field_41224).method_10223(stem.location()).comp_1013().method_12098();
    }

    private static List<class_5321<class_1959>> overworldMap(long seed) throws Exception {
        try (var game = TestGame.server(seed)) {
            var source = (class_4766) source(game.server, class_5363.field_25412);
            var sampler = new class_6544.class_6552(seed);
            var map = new ArrayList<class_5321<class_1959>>();
            // Samples a 64 by 64 grid at a stride of 8, 4096 keys in row order. The lists are
            // compared whole, so both order and content must repeat.
            for (int x = 0; x < 64; x++)
                for (int z = 0; z < 64; z++) map.add(source.getNoiseBiome(x * 8, 0, z * 8, sampler).unwrapKey().orElseThrow());
            return map;
        }
    }

    private static Set<class_5321<class_1959>> keys(List<class_6880<class_1959>> biomes) {
        var keys = new HashSet<class_5321<class_1959>>();
        biomes.forEach(biome -> keys.add(biome.unwrapKey().orElseThrow()));
        return keys;
    }

    @Test
    void providersPlaceTheModsBiomeAmongVanillaOnesBySeed() throws Exception {
        try (var game = TestGame.server(42L)) {
            // The possible-biome set is checked apart from the sampled map, so the biome must be
            // declared and also actually placed.
            assertTrue(keys(new ArrayList<>(source(game.server, class_5363.field_25412).possibleBiomes())).contains(TEST_BIOME));
        }
        var map = overworldMap(42L);
        assertTrue(map.contains(TEST_BIOME));
        assertTrue(map.contains(class_1972.PLAINS));
        // The same seed on a fresh server must rebuild an identical map, and seed 43 must change
        // at least one of the 4096 cells.
        assertTrue(map.equals(overworldMap(42L)));
        assertFalse(map.equals(overworldMap(43L)));
    }

    @Test
    void theNetherGivesOnlyNetherBiomes() throws Exception {
        try (var game = TestGame.server(42L)) {
            var source = (class_4766) source(game.server, class_5363.field_25413);
            var sampled = new ArrayList<class_6880<class_1959>>();
            for (int x = 0; x < 32; x++)
                for (int z = 0; z < 32; z++) sampled.add(source.getNoiseBiome(x * 8, 0, z * 8, new class_6544.class_6552(42L)));

            // The 1024 sampled cells must cover each of these five biomes and nothing else, so the
            // added overworld biome must never appear here.
            assertEquals(Set.of(class_1972.NETHER_WASTES, class_1972.SOUL_SAND_VALLEY, class_1972.CRIMSON_FOREST, class_1972.WARPED_FOREST, class_1972.BASALT_DELTAS), keys(sampled));
        }
    }

    @Test
    void theOverworldSurfaceRuleStartsWithTheModsRule() throws Exception {
        try (var game = TestGame.server(42L)) {
            var generator = (class_3754) game.server.method_30611().method_30530(class_7924.field_41224).method_10223(class_5363.field_25412.location()).comp_1013();
            // The casts expect a class_3754 generator and a sequence rule; any other shape fails
            // with ClassCastException.
            var rule = (class_6686.SequenceRuleSource) generator.method_41541().comp_349().surfaceRule();

            // The mod rule must come first, and the entry whose string is "overworld surface" must
            // come last.
            assertSame(TEST_RULE, rule.sequence().get(0));
            assertEquals("overworld surface", rule.sequence().get(rule.sequence().size() - 1).toString());
        }
    }

    @Test
    void theAddedBiomeReplacesSomeCellsOfEachEndBiomeItWasAddedTo() throws Exception {
        try (var game = TestGame.server(42L)) {
            var end = (class_2169) source(game.server, class_5363.END);
            // A second End source built straight from the biome registry gives the answer without
            // the additions, so each cell that shows the test biome can be traced back to what it
            // replaced.
            var vanilla = new class_2169(game.server.method_30611().method_30530(class_7924.field_41236));
            var replaced = new HashSet<class_5321<class_1959>>();
            var seen = new HashSet<class_5321<class_1959>>();
            // Covers -512 to 508 in steps of 4 on both axes, 256 by 256 positions.
            for (int x = -512; x < 512; x += 4)
                for (int z = -512; z < 512; z += 4) {
                    var biome = end.getNoiseBiome(x, 0, z, null).unwrapKey().orElseThrow();
                    seen.add(biome);
                    if (biome.equals(TEST_HIGHLANDS)) replaced.add(vanilla.getNoiseBiome(x, 0, z, null).unwrapKey().orElseThrow());
                }

            assertEquals(Set.of(class_1972.field_9442, class_1972.field_9447), replaced);
            // field_9442 must still appear, so the added biome replaces only some of its cells.
            assertTrue(seen.contains(class_1972.field_9442));
            assertTrue(keys(new ArrayList<>(end.possibleBiomes())).contains(TEST_HIGHLANDS));
        }
    }

    @Test
    void aRepeatedProviderIdIsSkippedAndAnUnknownIdThrows() {
        var manager = BiomeProviderManager.get(BiomeProvider.Type.OVERWORLD);
        var first = manager.get(new class_2960("testmod", "provider"));
        // Registering another provider under a taken id must leave the first one in place.
        manager.registerProvider(first.id(), new TestProvider());

        assertSame(first, manager.get(first.id()));
        // The first provider must still sit at the last index; had the repeat been appended, it
        // would be one lower.
        assertEquals(manager.providers().size() - 1, manager.getIndex(first.id()));
        assertThrows(IllegalArgumentException.class, () -> manager.get(new class_2960("testmod", "missing")));
    }
}
