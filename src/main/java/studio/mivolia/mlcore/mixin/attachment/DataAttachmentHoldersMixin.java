/*
 * Gives each of the four target classes a lazily created, insertion-ordered map from attachment
 * type to value, and implements both the public holder methods and the internal NBT methods over
 * it. On save, each value is encoded with its type's persistentCodec and stored under its id
 * string inside a compound under NBT_TAG. On load, each key is parsed back to an id and looked up
 * in DataAttachmentRegistry. Every setDataAttachment call first calls mlcore_markChanged, which
 * BlockEntityMixin and ChunkAccessMixin supply for their targets.
 */
package studio.mivolia.mlcore.mixin.attachment;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2586;
import net.minecraft.class_2791;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;
import studio.mivolia.mlcore.api.attachment.DataAttachmentRegistry;
import studio.mivolia.mlcore.api.attachment.DataAttachmentType;

@Mixin({
        class_2586.class,
        class_1297.class,
        class_1937.class,
        class_2791.class
})
public class DataAttachmentHoldersMixin implements DataAttachmentHolder, DataAttachmentHolder.Internal {
    @Unique
    @SuppressWarnings("rawtypes")
    private LinkedHashMap<DataAttachmentType<?>, Object> mlcore_dataAttachments = null;

    @Override
    public void mlcore_writeToNbt(class_2487 baseNBT) {
        // With nothing to write the NBT_TAG key is left out entirely, so a later load of this tag
        // keeps the holder's existing map.
        if (mlcore_dataAttachments == null || mlcore_dataAttachments.isEmpty()) {
            return;
        }

        var attachmentsTag = new class_2487();

        for (var attachmentEntry : mlcore_dataAttachments.entrySet()) {
            var attachmentType = attachmentEntry.getKey();
            var persistentCodec = (Codec<Object>) attachmentType.persistentCodec();

            // get() turns the DataResult into an Either, with the encoded tag on the left and a
            // partial failure on the right, so a failing entry is logged and skipped while the
            // others are still saved.
            persistentCodec.encodeStart(class_2509.field_11560, attachmentEntry.getValue()).get()
                    .ifRight(tagPartialResult -> MlCommon.LOGGER.info("Couldn't serialize data attachment '{}'", attachmentType.id()))
                    .ifLeft(tag -> attachmentsTag.method_10566(attachmentType.id().toString(), tag));
        }

        baseNBT.method_10566(NBT_TAG, attachmentsTag);
    }

    @Override
    public void mlcore_fromNbt(class_2487 baseNBT) {
        if (!baseNBT.method_10545(NBT_TAG)) {
            return;
        }

        @SuppressWarnings("rawtypes")
        var dataAttachments = new LinkedHashMap<DataAttachmentType<?>, Object>();
        var attachmentsTag = baseNBT.method_10562(NBT_TAG);

        for (var key : attachmentsTag.method_10541()) {
            var attachmentId = class_2960.method_12829(key);

            var attachmentType = DataAttachmentRegistry.INSTANCE.getDataAttachment(attachmentId);
            var persistentCodec = (Codec<Object>) attachmentType.persistentCodec();

            persistentCodec.parse(class_2509.field_11560, attachmentsTag.method_10580(key)).get()
                    .ifRight(error -> MlCommon.LOGGER.info("Couldn't de-serialize data attachment from NBT: {}", attachmentId))
                    .ifLeft(value -> dataAttachments.put(attachmentType, value));
        }

        // The loaded map replaces the old one wholesale, so values set before loading are dropped
        // and entries that failed to parse are simply absent.
        mlcore_dataAttachments = dataAttachments;
    }

    @Override
    public <T> void setDataAttachment(DataAttachmentType<T> dataAttachmentType, T value) {
        // The holder is marked changed before the null checks, so even clearing a type that was
        // never set flags it.
        mlcore_markChanged();

        if (value == null) {
            // Returning here avoids creating an empty map just to remove from it.
            if (mlcore_dataAttachments == null) {
                return;
            }

            mlcore_getDataAttachmentsMap().remove(dataAttachmentType);
        } else {
            mlcore_getDataAttachmentsMap().put(dataAttachmentType, value);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getDataAttachment(DataAttachmentType<T> dataAttachmentType) {
        // Uses the lazily creating getter, so a lookup on a holder with no map allocates one; a
        // missing entry throws, so callers should test hasDataAttachment first.
        var data = (T) mlcore_getDataAttachmentsMap().get(dataAttachmentType);

        if (data == null) {
            throw new IllegalArgumentException("Unknown data attachment type: " + dataAttachmentType.id());
        }

        return data;
    }

    @Override
    public boolean hasDataAttachment(DataAttachmentType<?> dataAttachmentType) {
        return mlcore_dataAttachments != null && mlcore_dataAttachments.containsKey(dataAttachmentType);
    }

    @Override
    public boolean hasDataAttachments() {
        return mlcore_dataAttachments != null && !mlcore_dataAttachments.isEmpty();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public LinkedHashMap<DataAttachmentType<?>, Object> mlcore_getDataAttachments() {
        // Returns the live field, which is null if nothing was ever set or loaded.
        return mlcore_dataAttachments;
    }

    @SuppressWarnings("rawtypes")
    @Unique
    private LinkedHashMap<DataAttachmentType<?>, Object> mlcore_getDataAttachmentsMap() {
        if (mlcore_dataAttachments == null) {
            mlcore_dataAttachments = new LinkedHashMap<>();
        }

        return mlcore_dataAttachments;
    }
}
