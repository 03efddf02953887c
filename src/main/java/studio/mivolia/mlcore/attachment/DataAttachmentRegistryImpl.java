/*
 * Keeps one process-wide map from identifier to data attachment type. register refuses a second
 * type under an identifier that is already present, and getDataAttachment throws for an unknown
 * identifier instead of returning null, so every successful lookup yields a registered type.
 */
package studio.mivolia.mlcore.attachment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.attachment.DataAttachmentRegistry;
import studio.mivolia.mlcore.api.attachment.DataAttachmentType;

/**
 * The universal registry for the data attachment types.
 * Should only be used to specify new registrations.
 */
public final class DataAttachmentRegistryImpl implements DataAttachmentRegistry {
    public static final DataAttachmentRegistry INSTANCE = new DataAttachmentRegistryImpl();
    private final Map<class_2960, DataAttachmentType<?>> dataAttachments = new HashMap<>();

    private DataAttachmentRegistryImpl() {
    }

    @Override
    public void register(final class_2960 id, final DataAttachmentType<?> dataAttachmentType) {
        // putIfAbsent checks and inserts in one step, so a duplicate id leaves the first
        // registration in place and then throws.
        if (this.dataAttachments.putIfAbsent(id, dataAttachmentType) != null)
            throw new IllegalArgumentException("Duplicated data attachment with id: " + id);
    }

    /**
     * Gets a {@link DataAttachmentType} registered using {@link #register(class_2960, DataAttachmentType)}.
     */
    @Override
    public DataAttachmentType<?> getDataAttachment(final class_2960 id) {
        final DataAttachmentType<?> dataAttachmentType = this.dataAttachments.get(id);
        if (dataAttachmentType == null) throw new IllegalArgumentException("Unknown data attachment type: " + id);
        return dataAttachmentType;
    }
}
