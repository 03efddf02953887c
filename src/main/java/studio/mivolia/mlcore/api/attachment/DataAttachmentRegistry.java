package studio.mivolia.mlcore.api.attachment;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.attachment.DataAttachmentRegistryImpl;

/**
 * Simple Interface to register data attachments.
 */
public interface DataAttachmentRegistry {
    /**
     * Shared instance that DataAttachmentType.CODEC uses to resolve ids. A type must be registered
     * here before data naming its id is decoded.
     */
    DataAttachmentRegistry INSTANCE = DataAttachmentRegistryImpl.INSTANCE;

    /**
     * Registers a Data Attachment.
     * @param id {@link class_2960} to get attachment from.
     * @param dataAttachment {@link DataAttachmentType} to register.
     */
    void register(class_2960 id, DataAttachmentType<?> dataAttachment);

    /**
     * Returns Data Attachment from {@code id}
     * @param id to get attachment from
     * @return Attachment to get
     */
    DataAttachmentType<?> getDataAttachment(class_2960 id);
}
