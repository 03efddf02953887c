/*
 * Stores an entity's attachments in the same tag as its own data: they are written when
 * saveWithoutId returns and read back when load returns.
 */
package studio.mivolia.mlcore.mixin.attachment;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;

@Mixin(class_1297.class)
public abstract class EntityMixin implements DataAttachmentHolder.Internal {

    /**
     * At RETURN, so attachments are added to the tag after the entity's own data.
     */
    @Inject(method = "saveWithoutId", at = @At("RETURN"))
    public void mlcore_saveWithoutId(class_2487 tag, CallbackInfoReturnable<class_2487> cir) {
        mlcore_writeToNbt(tag);
    }

    @Inject(method = "load", at = @At("RETURN"))
    public void mlcore_load(class_2487 tag, CallbackInfo ci) {
        // Also at RETURN, so the entity's own fields are loaded before its attachments.
        mlcore_fromNbt(tag);
    }
}
