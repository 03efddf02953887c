/*
 * Sets up modded biome injection. setupBiomeAPI registers the built-in overworld and nether
 * providers, then subscribes to the server STARTING event. When that event fires, each level stem
 * is visited, and only stems with a class_3754 generator are processed. A class_2169 source is
 * tagged END and initialized with the seed. A class_4766 source under the overworld or nether stem
 * key has its generator settings tagged and its parameter list initialized, then receives the
 * biomes that every provider of the matching type reports.
 */
package studio.mivolia.mlcore.api.world.biome;

import com.google.common.collect.ImmutableList;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2169;
import net.minecraft.class_2794;
import net.minecraft.class_3754;
import net.minecraft.class_4766;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import studio.mivolia.mlcore.api.event.custom.ServerLifecycleEvent;
import studio.mivolia.mlcore.api.world.BiomeSourceExtension;
import studio.mivolia.mlcore.api.world.MlDimension;
import studio.mivolia.mlcore.api.world.NoiseGeneratorSettingsExtension;
import studio.mivolia.mlcore.api.world.ParameterListExtension;
import studio.mivolia.mlcore.api.world.TheEndBiomeSourceExtension;
import studio.mivolia.mlcore.mixin.MultiNoiseBiomeSourceAccessor;
import studio.mivolia.mlcore.world.NetherBiomeProvider;
import studio.mivolia.mlcore.world.OverworldBiomeProvider;

public final class BiomeAPI {

    /**
     * Must run before the server's STARTING event fires, or the listener is never subscribed.
     * Providers are read inside the listener, so any provider registered before a server starts is
     * included.
     */
    public static void setupBiomeAPI() {
        BiomeProviderManager.get(BiomeProvider.Type.OVERWORLD).registerProvider(OverworldBiomeProvider.ID, OverworldBiomeProvider.INSTANCE);
        BiomeProviderManager.get(BiomeProvider.Type.NETHER).registerProvider(NetherBiomeProvider.ID, NetherBiomeProvider.INSTANCE);

        // Biomes are initialized when the server starts, since initialization needs the level seed.
        ServerLifecycleEvent.STARTING.subscribe(server -> {
            var registryAccess = server.method_30611();
            var stemRegistry = registryAccess.method_30530(class_7924.field_41224);
            // The seed is read once per server start and passed unchanged to every initializer
            // below.
            var seed = server.method_27728().method_28057().method_28028();

            for (var entry : stemRegistry.method_29722()) {
                var stem = entry.getValue();

                // The entry's key decides the dimension, while the generator (comp_1013) and its
                // biome source (method_12098) are passed separately so each can be type-checked.
                initializeBiomes(registryAccess, entry.getKey(), stem.comp_1013(), stem.comp_1013().method_12098(), seed);
            }
        });
    }

    /**
     * Initialize the provided BiomeSource and ChunkGenerator if possible.
     */
    private static void initializeBiomes(class_5455 registryWrapper, class_5321<class_5363> levelStemKey, class_2794 chunkGenerator, class_1966 biomeSource, long seed) {
        // Stems whose generator is not class_3754 are skipped entirely, so they get no dimension
        // tag and no merged biomes.
        if (!(chunkGenerator instanceof class_3754 noiseBasedChunkGenerator)) {
            return;
        }

        // Resolved before the source checks because both the END branch and the multi-noise branch
        // tag these settings.
        var noiseGeneratorSettings = noiseBasedChunkGenerator.method_41541().comp_349();

        // This branch does not look at the stem key, so any stem whose source is class_2169 is
        // tagged END.
        if (biomeSource instanceof class_2169) {
            ((NoiseGeneratorSettingsExtension) (Object) noiseGeneratorSettings).mlcore_setDimension(MlDimension.END);
            ((TheEndBiomeSourceExtension) biomeSource).mlcore_initialize(registryWrapper, seed);
            return;
        }

        // Any source other than class_2169 or class_4766 stops here.
        if (!(biomeSource instanceof class_4766)) {
            return;
        }

        MlDimension dimension = null;

        // Keys are compared by identity, so a stem key matches only if it is the same instance as
        // the constant.
        if (levelStemKey == class_5363.field_25412) {
            dimension = MlDimension.OVERWORLD;
        } else if (levelStemKey == class_5363.field_25413) {
            dimension = MlDimension.NETHER;
        }

        // Used by the bootstrap callback below to turn each reported biome key into a holder.
        var biomeRegistry = registryWrapper.method_30530(class_7924.field_41236);
        if (dimension == null) {
            // Only the overworld and the nether are supported here
            return;
        }

        var parameters = ((MultiNoiseBiomeSourceAccessor) biomeSource).mlcore_parameters();

        ((NoiseGeneratorSettingsExtension) (Object) noiseGeneratorSettings).mlcore_setDimension(dimension);
        ((ParameterListExtension) parameters).mlcore_initialize(registryWrapper, dimension, seed);

        // Merge registered Modded biomes into the biomeSource
        var moddedBiomes = ImmutableList.<class_6880<class_1959>>builder();
        // Here dimension is only OVERWORLD or NETHER, so the ternary covers both cases. For
        // example, a provider that calls addBiome with a ParameterPointListBuilder yielding three
        // points makes three callbacks, and the same holder is added three times, because the list
        // builder keeps duplicates.
        for (var provider : BiomeProviderManager.get(dimension == MlDimension.OVERWORLD ? BiomeProvider.Type.OVERWORLD : BiomeProvider.Type.NETHER).providers()) {
            provider.bootstrap(registryWrapper, (key, parameterPoint) -> {
                // The parameter point is discarded here; only the key reaches the merged list.
                moddedBiomes.add(biomeRegistry.method_40290(key));
            });
        }

        ((BiomeSourceExtension) biomeSource).mlcore_mergeBiomes(moddedBiomes.build());
    }

}
