/*
 * Makes the target class a pass-through attachment holder. Each of its seven holder and internal
 * methods is forwarded to the class_2818 stored in field_12866. Reads, writes, NBT saving and
 * loading therefore act on that object's attachment map instead of the wrapper's own. Change
 * notifications go to that object too, so it is the one flagged when an attachment is set or
 * cleared through the wrapper.
 */
package studio.mivolia.mlcore.mixin.attachment;

import net.minecraft.class_2487;
import net.minecraft.class_2818;
import net.minecraft.class_2821;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;
import studio.mivolia.mlcore.api.attachment.DataAttachmentType;

@Mixin(class_2821.class)
public class ProtoChunkWrapperMixin implements DataAttachmentHolder, DataAttachmentHolder.Internal {
    /**
     * Every forwarding method casts this object to the holder interfaces, so its class must carry
     * them; otherwise each call throws ClassCastException.
     */
    @Shadow
    @Final
    private class_2818 field_12866;

    @Override
    public <T> void setDataAttachment(DataAttachmentType<T> dataAttachmentType, T value) {
        ((DataAttachmentHolder) field_12866).setDataAttachment(dataAttachmentType, value);
    }

    @Override
    public <T> T getDataAttachment(DataAttachmentType<T> dataAttachmentType) {
        return ((DataAttachmentHolder) field_12866).getDataAttachment(dataAttachmentType);
    }

    @Override
    public boolean hasDataAttachment(DataAttachmentType<?> dataAttachmentType) {
        return ((DataAttachmentHolder) field_12866).hasDataAttachment(dataAttachmentType);
    }

    @Override
    public boolean hasDataAttachments() {
        return ((DataAttachmentHolder) field_12866).hasDataAttachments();
    }

    @Override
    public void mlcore_writeToNbt(class_2487 baseNBT) {
        ((DataAttachmentHolder.Internal) field_12866).mlcore_writeToNbt(baseNBT);
    }

    @Override
    public void mlcore_fromNbt(class_2487 baseNBT) {
        ((DataAttachmentHolder.Internal) field_12866).mlcore_fromNbt(baseNBT);
    }

    @Override
    public void mlcore_markChanged() {
        ((DataAttachmentHolder.Internal) field_12866).mlcore_markChanged();
    }
}
