/*
 * Records block and fluid render-layer assignments that can arrive before the real consumer
 * exists. Until initializeRenderTypes runs, putBlock and putFluid store pairs in static maps. That
 * call replays every stored pair into the given handlers and then routes all later puts straight
 * to them.
 */
package studio.mivolia.mlcore.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

import studio.mivolia.mlcore.api.client.BlockRenderLayerManager;

public final class BlockRenderLayerManagerImpl implements BlockRenderLayerManager {
    public static final BlockRenderLayerManager INSTANCE = new BlockRenderLayerManagerImpl();
    private static final Map<class_2248, class_1921> BLOCKS = new HashMap<>();
    private static final Map<class_3611, class_1921> FLUIDS = new HashMap<>();

    /**
     * The default handlers buffer into the maps above; initializeRenderTypes replaces them.
     */
    private static BiConsumer<class_2248, class_1921> blocksHandler = BLOCKS::put;
    private static BiConsumer<class_3611, class_1921> fluidsHandler = FLUIDS::put;

    public static void initializeRenderTypes(final BiConsumer<class_2248, class_1921> blocksHandler,
                                             final BiConsumer<class_3611, class_1921> fluidsHandler) {
        // Replaying happens before the handlers are swapped, so no earlier entry is lost. The maps
        // are never cleared, so a second call replays only the pairs buffered before the first
        // call.
        BLOCKS.forEach(blocksHandler);
        FLUIDS.forEach(fluidsHandler);

        BlockRenderLayerManagerImpl.blocksHandler = blocksHandler;
        BlockRenderLayerManagerImpl.fluidsHandler = fluidsHandler;
    }

    private BlockRenderLayerManagerImpl() {
    }

    @Override
    public void putBlock(final class_2248 block, final class_1921 renderType) {
        blocksHandler.accept(block, renderType);
    }

    @Override
    public void putFluid(final class_3611 fluid, final class_1921 renderType) {
        fluidsHandler.accept(fluid, renderType);
    }
}
