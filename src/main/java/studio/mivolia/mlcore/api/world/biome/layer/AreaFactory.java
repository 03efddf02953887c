package studio.mivolia.mlcore.api.world.biome.layer;

/**
 * A factory used to create and intercept area creations.
 *
 * <p>This is the used to initialize {@link Area} instances. Factories created using an {@link AreaContext}, but such
 * does not have to be the case.</p>
 *
 * @param <A> the area type dealt with
 * @see Area
 * @see AreaContext#createResult(PixelTransformer)
 * @see AreaContext#createResult(PixelTransformer, Area)
 */
public interface AreaFactory<A extends Area> {
    /**
     * Creates a new area instance from {@code this} factory.
     */
    A make();
}
