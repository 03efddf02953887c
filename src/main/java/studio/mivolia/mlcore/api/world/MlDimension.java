/*
 * Dimension tag that BiomeAPI picks from the stem key and biome source type.
 */
package studio.mivolia.mlcore.api.world;

public enum MlDimension {
    END,
    OVERWORLD,
    NETHER
}
