package studio.mivolia.mlcore.api.world.biome.layer;

/**
 * An interface that is used to create general purpose data providers/transformers ({@link Area}s).
 *
 * <p>Implementations of this interface are used to easily create {@link Area} classes that serve as data-providers.</p>
 *
 * @param <A> the type of area this context deals with
 * @see Area
 * @see #random(int, int)
 * @see #createResult(PixelTransformer)
 * @see #initializeRandom(int, int)
 */
public interface AreaContext<A extends Area> {

    /**
     * Initializes the random number generator tied to this context.
     * <p>Calls to {@link #nextRandom(int)} after this call, MUST only consider the arguments passed to {@code this}
     * initialization method. This is required in order to make sure that an instance of an area can be used several
     * times, without recurring generation calculations where the entire sub area tree must be reconstructed for every
     * calculation.</p>
     * <p>This allows the calculations resulting into the randomly decided int values, to be cached/memoized.</p>
     *
     * @param x the x coordinate
     * @param z the z coordinate
     */
    void initializeRandom(int x, int z);

    /**
     * Creates a new randomly decided number between 0 and limit - 1 (inclusive).
     *
     * @param limit the exclusive upper bound
     * @return the randomly generated number
     */
    int nextRandom(int limit);

    /**
     * Creates an initial {@link Area} for an area factory with certain pixel transformation
     *
     * <p>This is the most basic form of an area. Often used as create the initial factory for most of the biome
     * transformer pipelines.</p>
     *
     * @param transformer the transformer used to transform to decide the value of the data at a certain x, z coordinates
     * @return the created area instance
     */
    A createResult(PixelTransformer transformer);

    /**
     * Creates a new transformed area that encapsulates a <i>parent</i> area, transforming the data provided by that
     * parent.
     *
     * <p>This allows chaining a sequence calculations/transformations. By breaking complicated calculations into
     * separate simpler small transformation, it enables to create clearer, easier to grasp understanding of the result
     * of said transformations.</p>
     *
     * @param transformer the transformer to get the transformed result
     * @param area        the parent area to transform it's data
     * @return the created transformed area
     */
    A createResult(PixelTransformer transformer, A area);

    /**
     * Randomly picks one of the two given values.
     *
     * @return either {@code a} or {@code b}
     */
    default int random(int a, int b) {
        // nextRandom(2) yields only 0 or 1, so 0 picks a and 1 picks b.
        return this.nextRandom(2) == 0 ? a : b;
    }

    /**
     * Randomly picks one of the four given values.
     *
     * @return one of {@code a}, {@code b}, {@code c} or {@code d}
     */
    default int random(int a, int b, int c, int d) {
        // One draw in 0..3 picks among all four values. This keeps each pick at a single
        // nextRandom call, so draws after initializeRandom stay the same for the same coordinates.
        final int ran = this.nextRandom(4);
        if (ran == 0) {
            return a;
        }
        // A draw of 1 gives b, 2 gives c and 3 gives d.
        return ran == 1 ? b : (ran == 2 ? c : d);
    }
}
