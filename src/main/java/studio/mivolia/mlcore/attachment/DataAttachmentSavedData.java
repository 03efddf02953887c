/*
 * Connects a server level's attachment data to a saved-data object that holds only views of that
 * level. read first loads the tag into the level itself and then wraps the level. The write
 * override hands the tag back to the level to fill. The check override reports whether the level
 * holds any attachments.
 */
package studio.mivolia.mlcore.attachment;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;

/**
 * Stores the {@link DataAttachmentHolder} attachment data of a server level.
 */
public final class DataAttachmentSavedData extends class_18 {
    public final static String ID = "mlcore_data_attachments";
    private final DataAttachmentHolder attachmentHolder;
    private final DataAttachmentHolder.Internal attachmentHolderInternal;

    /**
     * The level must implement the internal holder view or this cast throws ClassCastException;
     * its data is filled from the tag before the wrapper exists.
     */
    public static DataAttachmentSavedData read(final class_3218 serverLevel, final class_2487 compoundTag) {
        ((DataAttachmentHolder.Internal) serverLevel).mlcore_fromNbt(compoundTag);
        return new DataAttachmentSavedData(serverLevel);
    }

    public DataAttachmentSavedData(final class_3218 serverLevel) {
        // Both fields are casts of the same serverLevel, so the level object has to implement both
        // holder interfaces.
        this.attachmentHolder = (DataAttachmentHolder) serverLevel;
        this.attachmentHolderInternal = (DataAttachmentHolder.Internal) serverLevel;
    }

    @Override
    public class_2487 method_75(final class_2487 compoundTag) {
        // The level writes its attachments into the supplied tag, and that same tag is returned.
        this.attachmentHolderInternal.mlcore_writeToNbt(compoundTag);
        return compoundTag;
    }

    @Override
    public boolean method_79() {
        return this.attachmentHolder.hasDataAttachments();
    }
}
