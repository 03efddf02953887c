/*
 * Holds an immutable attachment type description, paired with a builder that collects the codec,
 * default supplier and copy-on-death flag and then creates and registers the type in one call. The
 * builder setters return the same builder so calls chain, and only buildAndRegister validates.
 */
package studio.mivolia.mlcore.attachment;

import com.mojang.serialization.Codec;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.attachment.DataAttachmentRegistry;
import studio.mivolia.mlcore.api.attachment.DataAttachmentType;

public record DataAttachmentTypeImpl<T>(class_2960 id, Codec<T> persistentCodec, Supplier<T> defaultValue,
                                        boolean copyOnDeath) implements DataAttachmentType<T> {

    /**
     * Unset fields stay null or false. Only id and codec are required at build time, so a null
     * default supplier is accepted.
     */
    public static final class BuilderImpl<T> implements DataAttachmentType.Builder<T> {
        private Codec<T> persistentCodec = null;
        private Supplier<T> defaultValue = null;
        private boolean copyOnDeath = false;

        @Override
        public DataAttachmentType.Builder<T> persistentCodec(Codec<T> persistentCodec) {
            this.persistentCodec = persistentCodec;
            return this;
        }

        @Override
        public DataAttachmentType.Builder<T> defaultValue(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        @Override
        public DataAttachmentType.Builder<T> copyOnDeath(boolean copyOnDeath) {
            this.copyOnDeath = copyOnDeath;
            return this;
        }

        @Override
        public DataAttachmentType<T> buildAndRegister(class_2960 id) {
            // These checks run before the record is created, so a missing id or codec fails with
            // NullPointerException and nothing is registered.
            Objects.requireNonNull(id, "Can't have data attachment type with null id");
            Objects.requireNonNull(persistentCodec, "Can't have null persistent codec on data attachment type");

            final DataAttachmentType<T> dataAttachmentType = new DataAttachmentTypeImpl<>(id, persistentCodec, defaultValue, copyOnDeath);
            // Registration happens after construction; if the id is already registered, the
            // registry throws and the type built here is never returned.
            DataAttachmentRegistry.INSTANCE.register(id, dataAttachmentType);
            return dataAttachmentType;
        }
    }
}
