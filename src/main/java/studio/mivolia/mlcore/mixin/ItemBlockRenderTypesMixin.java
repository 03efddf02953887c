/*
 * After class_4696's static initializer fills its block and fluid maps, hands put references for
 * field_21469 and field_21471 to BlockRenderLayerManagerImpl so it can add its own render-type
 * entries.
 */
package studio.mivolia.mlcore.mixin;

import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;
import net.minecraft.class_4696;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.mivolia.mlcore.client.BlockRenderLayerManagerImpl;

@Mixin(class_4696.class)
public class ItemBlockRenderTypesMixin {

    @Shadow
    @Deprecated
    @Final
    private static Map<class_2248, class_1921> field_21469;

    @Shadow
    @Deprecated
    @Final
    private static Map<class_3611, class_1921> field_21471;

    @Inject(method = "<clinit>", at = @At("RETURN"))
    private static void mlcore_clinit(CallbackInfo ci) {
        // Because this runs at the end of <clinit>, a put here replaces any entry the initializer
        // already set for the same key.
        BlockRenderLayerManagerImpl.initializeRenderTypes(field_21469::put, field_21471::put);
    }
}
