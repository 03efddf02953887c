package studio.mivolia.mlcore.api.world.biome.layer;

/**
 * A transformer used to provide a value at the given x, z coordinates.
 *
 */
public interface PixelTransformer {
    /**
     * Transforms the given x, z coordinates.
     *
     * @param x the x coordinate
     * @param z the z coordinate
     * @return the result of the transformation of given x, z coordinates
     */
    int apply(int x, int z);
}
