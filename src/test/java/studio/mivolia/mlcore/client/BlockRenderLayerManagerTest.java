/*
 * Checks that render types given to the manager reach the game's lookup for blocks and fluids.
 * This holds for entries put in bulk first and for a block put afterwards.
 */
package studio.mivolia.mlcore.client;

import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;
import net.minecraft.class_4696;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.api.client.BlockRenderLayerManager;

class BlockRenderLayerManagerTest {
    @Test
    void renderTypesPutBeforeAndAfterInitialisationReachTheMaps() {
        var early = new class_2248();
        var late = new class_2248();
        var fluid = new class_3611();
        BlockRenderLayerManager.INSTANCE.putBlocks(class_1921.cutout(), early);
        BlockRenderLayerManager.INSTANCE.putFluids(class_1921.translucent(), fluid);

        assertSame(class_1921.cutout(), class_4696.getChunkRenderType(early));
        assertSame(class_1921.translucent(), class_4696.getRenderLayer(fluid));

        // The argument order differs from putBlocks: the block comes first and the render type
        // second.
        BlockRenderLayerManager.INSTANCE.putBlock(late, class_1921.translucent());
        assertSame(class_1921.translucent(), class_4696.getChunkRenderType(late));
    }
}
