package studio.mivolia.mlcore.api.world.biome.layer;

/**
 * An area data provider transformer that transforms a certain given context.
 *
 * <p>Implementations of this interface represent contexts, but are not required to act as {@link Area}s.</p>
 *
 * @see Area
 * @see AreaContext
 * @see AreaFactory
 * @see #run(AreaContext)
 * @see #apply(AreaContext, int, int)
 */
public interface AreaTransformer0 {
    /**
     * Creates a new area factory from {@code this} transformer.
     *
     * <p>Used to create many area instances from the same transformer.</p>
     *
     * @param context the context used to provide the area transformations
     * @param <A>     the type of area to deal with
     * @return the created area factory
     */
    default <A extends Area> AreaFactory<A> run(AreaContext<A> context) {
        // Each make() call builds a new area, but all of them share the same context.
        return () -> context.createResult((x, z) -> {
            // The random state is reseeded from (x, z) before every apply. Draws then depend only
            // on the coordinates, not on query order, which is what lets areas cache results per
            // coordinate.
            context.initializeRandom(x, z);
            return this.apply(context, x, z);
        });
    }

    /**
     * Used internally to create areas from this transformer but calls to this method aren't preferred directly maybe
     * except to keep some sort of clean code/convention.
     *
     * @param context the context to create areas with, and manipulate them if needed
     * @param x  the transformed x value of the original x value from the original context
     * @param z  the transformed z value of the original z value from the original context
     * @return the transformed area's result. Such is the result of the old value at the same original coordinates.
     */
    int apply(AreaContext<?> context, int x, int z);
}
