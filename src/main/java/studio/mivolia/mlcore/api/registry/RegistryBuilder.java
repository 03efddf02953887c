package studio.mivolia.mlcore.api.registry;

import java.util.function.Consumer;

import net.minecraft.class_2378;
import net.minecraft.class_5321;

import studio.mivolia.mlcore.registry.RegistryBuilderImpl;

public interface RegistryBuilder<T> {

    static <T> RegistryBuilder<T> builder() {
        return new RegistryBuilderImpl<>();
    }

    /**
     * Creates a builder, hands it to the consumer for configuration, then builds at once, so all
     * configuration must happen inside the consumer.
     */
    static <T> class_2378<T> builder(class_5321<? extends class_2378<T>> registryKey, Consumer<RegistryBuilder<T>> builderOutput) {
        var registryBuilder = RegistryBuilder.<T>builder();
        builderOutput.accept(registryBuilder);
        return registryBuilder.build(registryKey);
    }

    /**
     * The default key of the registry.
     */
    RegistryBuilder<T> defaultKey(String defaultKey);

    /**
     * Whether the registry has intrusive holders.
     *
     * @param intrusiveHolders whether the registry should have intrusive holders.
     */
    RegistryBuilder<T> hasIntrusiveHolders(boolean intrusiveHolders);

    /**
     * Terminal step; the key names the registry that is produced.
     */
    class_2378<T> build(class_5321<? extends class_2378<T>> registryKey);

}
