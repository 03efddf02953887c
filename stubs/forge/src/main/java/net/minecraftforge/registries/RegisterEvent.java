// Stand-in for Forge's RegisterEvent: plain, with only the members the mod and its start use.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import com.mojang.serialization.Lifecycle;

import net.minecraft.class_2378;
import net.minecraft.class_2385;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

/** Fired once per registry; entries registered here go into that registry. */
public class RegisterEvent {
    private final class_5321<? extends class_2378<?>> registryKey;
    private final class_2385<?> registry;

    public RegisterEvent(class_5321<? extends class_2378<?>> registryKey, class_2385<?> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public class_5321<? extends class_2378<?>> getRegistryKey() {
        return this.registryKey;
    }

    @SuppressWarnings("unchecked")
    public <T> void register(class_5321<? extends class_2378<T>> registryKey, class_2960 name, Supplier<T> valueSupplier) {
        if (registryKey.equals(this.registryKey))
            ((class_2385<T>) this.registry).method_10272(class_5321.method_29179(registryKey, name), valueSupplier.get(), Lifecycle.stable());
    }
}
