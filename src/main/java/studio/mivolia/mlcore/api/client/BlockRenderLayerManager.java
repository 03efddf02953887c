package studio.mivolia.mlcore.api.client;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

import studio.mivolia.mlcore.client.BlockRenderLayerManagerImpl;

/**
 * Render type assignments for blocks and fluids. All methods are meant for the client only.
 */
public interface BlockRenderLayerManager {
    BlockRenderLayerManager INSTANCE = BlockRenderLayerManagerImpl.INSTANCE;

    /**
     * Assigns {@code renderType} to {@code block} to be rendered.
     * @apiNote Make sure to always call this on client.
     */
    void putBlock(class_2248 block, class_1921 renderType);

    /**
     * Assigns {@code renderType} to multiple {@code blocks} to be rendered.
     * @apiNote Make sure to always call this on client.
     * @see #putBlock(class_2248, class_1921)
     */
    default void putBlocks(class_1921 renderType, class_2248... blocks) {
        // Applies renderType to each block in array order. An empty array does nothing, and a null
        // array throws NullPointerException.
        for (var block : blocks)
            putBlock(block, renderType);
    }

    /**
     * Assigns {@code renderType} to {@code fluid} to be rendered.
     * @apiNote Make sure to always call this on client.
     */
    void putFluid(class_3611 fluid, class_1921 renderType);

    /**
     * Assigns {@code renderType} to multiple {@code fluids} to be rendered.
     * @apiNote Make sure to always call this on client.
     * @see #putFluid(class_3611, class_1921)
     */
    default void putFluids(class_1921 renderType, class_3611... fluids) {
        // Same rules as putBlocks: array order, nothing for an empty array, NullPointerException
        // for a null one.
        for (var fluid : fluids)
            putFluid(fluid, renderType);
    }
}
