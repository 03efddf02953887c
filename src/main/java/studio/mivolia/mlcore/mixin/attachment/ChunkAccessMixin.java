/*
 * Supplies mlcore_markChanged for the target class by passing true to its method_12008, so setting
 * or clearing an attachment flags the target itself.
 */
package studio.mivolia.mlcore.mixin.attachment;

import net.minecraft.class_2791;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;

@Mixin(class_2791.class)
public abstract class ChunkAccessMixin implements DataAttachmentHolder.Internal {
    @Shadow
    public abstract void method_12008(boolean unsaved);

    @Override
    public void mlcore_markChanged() {
        method_12008(true);
    }
}
