package studio.mivolia.mlcore.api.world.biome.layer;

/**
 * A layer marker type.
 *
 * <p>All instances of this interface are should be able to be queried for a value/data at a given index for x and z.</p>
 * <p>This interface may be implemented by classes and serve as a data-provider at the given x, z coordinates. Also, It
 * may be used as a marker type of other kinds of data-provider, for example, houses/people/animals/trees/etc.</p>
 * <p>Also, instances implementing this interface MAY cache every element requested by {@link #get(int, int)} or any data
 * derived/influenced by these instances.</p>
 *
 */
public interface Area {
    /**
     * Returns a value/data at the given x and z indexes.
     *
     * @param x The index at the x axis
     * @param z The index at the z axis
     * @return An integer value at the given x, z indexes
     * @see #maxCache()
     */
    int get(int x, int z);

    /**
     * Returns the max allowed size of x and z axes.
     * <p>i.e: Every x and z indexes queried with {@link Area#get} must be < this value.</p>
     *
     * @return The max allowed size for x and z-axes
     */
    int maxCache();
}
