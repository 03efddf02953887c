/*
 * Setter through which BiomeAPI tags generator settings with an MlDimension before initializing
 * biomes.
 */
package studio.mivolia.mlcore.api.world;

public interface NoiseGeneratorSettingsExtension {

    void mlcore_setDimension(MlDimension dimension);
}
