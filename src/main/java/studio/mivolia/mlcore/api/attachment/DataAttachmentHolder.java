package studio.mivolia.mlcore.api.attachment;

import java.util.LinkedHashMap;

import net.minecraft.class_2487;

/**
 * Class implementing this interface will be able to have "data attachments". Basically, a custom Data that can
 * be added to specific classes without having to hack into the code.
 *
 * @see DataAttachmentRegistry
 * @see DataAttachmentType
 */
public interface DataAttachmentHolder {
    /**
     * Namespace for NBTTag
     */
    String NBT_TAG = "mlcore:data_attachments";

    /**
     * Transfers Data Attachments from {@code from} to {@code to}.<br/>
     * Mostly used by missing Events, such as {@link studio.mivolia.mlcore.api.event.custom.AfterPlayerRespawnEvent}
     * @param from Object to copy from
     * @param to Object to paste in
     * @param isDead True if the player has died.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void transfer(DataAttachmentHolder from, DataAttachmentHolder to, boolean isDead) {
        // from must also implement Internal, or this cast throws ClassCastException. Internal's
        // default getter returns null.
        var fromAttachments = ((Internal) from).mlcore_getDataAttachments();
        // A null or empty map transfers nothing and leaves to untouched.
        if (fromAttachments == null || fromAttachments.isEmpty()) return;

        for (var attachmentEntry : fromAttachments.entrySet()) {
            var attachment = attachmentEntry.getKey();
            // With isDead false every entry is copied. With isDead true, types without copyOnDeath
            // are skipped.
            if (isDead && !attachment.copyOnDeath()) continue;

            // The raw cast is needed because the map stores wildcard keys and Object values.
            // Attachments already on to but absent from from are kept.
            to.setDataAttachment((DataAttachmentType) attachment, attachmentEntry.getValue());
        }

    }

    /**
     * Sets the Data Attachment Value.
     * @param dataAttachment Attachment to set.
     * @param value Value to set
     * @param <T> Type of Data Attachment
     */
    <T> void setDataAttachment(DataAttachmentType<T> dataAttachment, T value);

    /**
     * Get Data Attachment Value.
     * @param dataAttachment Attachment to get
     * @return Attachment's value
     * @param <T> Type of Data Attachment
     */
    <T> T getDataAttachment(DataAttachmentType<T> dataAttachment);

    /**
     * Returns True if {@code this} has the given Data Attachment.
     * @param dataAttachment Attachment to check
     */
    boolean hasDataAttachment(DataAttachmentType<?> dataAttachment);

    /**
     * Returns True if {@code this} has Data Attachments.
     */
    boolean hasDataAttachments();

    /**
     * Sets Data Attachment with the default value passed.
     * @param dataAttachment Attachment to set default
     * @param <T> Type of Data Attachment
     * @throws UnsupportedOperationException when the default value passed is null
     */
    default <T> void setDataAttachment(DataAttachmentType<T> dataAttachment) {
        // Throws rather than storing null, because storing null is how removeDataAttachment
        // removes an entry.
        var defaultValue = dataAttachment.defaultValue();
        if (defaultValue == null)
            throw new UnsupportedOperationException("Can't set default data attachment value when it's null");

        // The supplier is called on every use, so each call stores whatever get() returns at that
        // moment.
        setDataAttachment(dataAttachment, defaultValue.get());
    }

    /**
     * Removes a Data Attachment.
     */
    default void removeDataAttachment(DataAttachmentType<?> dataAttachmentType) {
        // Removal relies on setDataAttachment treating a null value as "remove".
        this.setDataAttachment(dataAttachmentType, null);
    }

    /**
     * Internal Interface for bootstrapping Data Attachments
     */
    interface Internal {
        /**
         * Saves data attachments through {@code baseNBT}.
         */
        default void mlcore_writeToNbt(class_2487 baseNBT) {

        }

        /**
         * Loads data attachments through {@code baseNBT}.
         */
        default void mlcore_fromNbt(class_2487 baseNBT) {

        }

        /**
         * Getter for map of data attachments.
         * @see DataAttachmentHolder#transfer(DataAttachmentHolder, DataAttachmentHolder, boolean)
         */
        default LinkedHashMap<DataAttachmentType<?>, Object> mlcore_getDataAttachments() {
            // transfer treats this null as "no attachments".
            return null;
        }

        /**
         * Marks {@code this} as updated.
         */
        default void mlcore_markChanged() {

        }
    }
}
