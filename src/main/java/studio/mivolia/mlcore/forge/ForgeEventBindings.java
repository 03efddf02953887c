/*
 * Bridges Forge's RegisterEvent to MlRegisterEvent, so entries that code binds through
 * MlRegisterEvent end up in Forge registries.
 */
package studio.mivolia.mlcore.forge;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

import studio.mivolia.mlcore.api.event.EventDispatcher;
import studio.mivolia.mlcore.registry.MlRegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ForgeEventBindings {
    @SubscribeEvent
    public static void onRegisterEvent(final RegisterEvent event) {
        // Each binder receives this handler and may call it with entries for any registry type.
        EventDispatcher.INSTANCE.dispatch(MlRegisterEvent.EVENT, r -> r.bind((registryType, id, value) -> {
            // Forge raises RegisterEvent once per registry, so entries for another registry are
            // skipped here; a later RegisterEvent for their registry can add them.
            if (registryType.equals(event.getRegistryKey())) {
                // The unchecked cast only fits the key to register's generic signature. The
                // supplier returns the same value object the binder already built.
                event.register((class_5321<? extends class_2378<Object>>) event.getRegistryKey(), id, () -> value);
            }
        }));
    }
}
