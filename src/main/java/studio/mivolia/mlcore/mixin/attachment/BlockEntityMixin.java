/*
 * Hooks the end of the target's saveAdditional and load so attachment data travels in the same
 * compound tag as the target's own fields. It also routes attachment change notifications to the
 * target's method_5431.
 */
package studio.mivolia.mlcore.mixin.attachment;

import net.minecraft.class_2487;
import net.minecraft.class_2586;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;

@Mixin(class_2586.class)
public abstract class BlockEntityMixin implements DataAttachmentHolder.Internal {
    @Shadow
    public abstract void method_5431();

    /**
     * Injecting at RETURN adds the attachments tag after the target has written its own entries
     * into the same compound.
     */
    @Inject(method = "saveAdditional", at = @At("RETURN"))
    public void mlcore_saveAdditional(class_2487 tag, CallbackInfo ci) {
        mlcore_writeToNbt(tag);
    }

    /**
     * Runs after the target's own load; if the tag has no attachments key, mlcore_fromNbt returns
     * early and the current map is kept.
     */
    @Inject(method = "load", at = @At("RETURN"))
    public void mlcore_load(class_2487 tag, CallbackInfo ci) {
        mlcore_fromNbt(tag);
    }

    @Override
    public void mlcore_markChanged() {
        method_5431();
    }
}
