package studio.mivolia.mlcore.api.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.attachment.DataAttachmentTypeImpl;

/**
 * Data Attachment is a way to store extra data on classes that implements the {@link DataAttachmentHolder} interface.<br/>
 * {@link DataAttachmentType} is an {@link class_2960} identified implementation of this using internal registries.
 *
 * @param <T> Type of object to store.
 * @apiNote This should be instantiated using {@link #builder(class_2960, Consumer)}
 */
public interface DataAttachmentType<T> {
    /**
     * Encodes a type as its id only. Decoding looks the id up in DataAttachmentRegistry, so the
     * registry's lookup decides what an unregistered id decodes to.
     */
    Codec<DataAttachmentType<?>> CODEC = class_2960.field_25139.xmap(DataAttachmentRegistry.INSTANCE::getDataAttachment, DataAttachmentType::id);

    /**
     * @see Builder
     */
    static <T> Builder<T> builder() {
        // Each call returns a new, unregistered builder.
        return new DataAttachmentTypeImpl.BuilderImpl<>();
    }

    /**
     * builderOutput runs before buildAndRegister. Every setting must be made inside it, because
     * the built type is registered at once under id.
     */
    static <T> DataAttachmentType<T> builder(class_2960 id, Consumer<Builder<T>> builderOutput) {
        var builder = DataAttachmentType.<T>builder();

        builderOutput.accept(builder);
        return builder.buildAndRegister(id);
    }

    /**
     * The id is the key in DataAttachmentRegistry and the value CODEC writes.
     */
    class_2960 id();

    /**
     * Codec to be used server-side to store data
     */
    Codec<T> persistentCodec();

    /**
     * Default Value for T to be used.
     */
    Supplier<T> defaultValue();


    /**
     * If True this copies data attachments between deaths of the player
     */
    boolean copyOnDeath();

    /**
     * Builder for Data Attachment.
     * @param <T> Type of object to store
     */
    interface Builder<T> {
        /**
         * Sets the codec used to store server-side saves.
         * @param persistentCodec Codec to use
         * @return Builder for chain
         */
         Builder<T> persistentCodec(Codec<T> persistentCodec);

        /**
         * Sets the default value supplier if not set.
         * @param defaultValue Supplier for default type.
         * @return Builder for chain
         */
        Builder<T> defaultValue(Supplier<T> defaultValue);

        /**
         * Sets if the type is copied on deaths.
         * @param copyOnDeath True to copy
         * @return Builder for chain
         */
        Builder<T> copyOnDeath(boolean copyOnDeath);

        /**
         * Builds {@link DataAttachmentType} from the variables set and registers it to internal registries.
         * @param id Location to build from.
         * @return DataAttachmentType built.
         */
        DataAttachmentType<T> buildAndRegister(class_2960 id);
    }
}
