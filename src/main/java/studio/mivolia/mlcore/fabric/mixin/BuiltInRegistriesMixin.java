package studio.mivolia.mlcore.fabric.mixin;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.mivolia.mlcore.api.event.EventDispatcher;
import studio.mivolia.mlcore.registry.MlRegisterEvent;

@Mixin(class_7923.class)
public class BuiltInRegistriesMixin {

    /**
     * Every mod initializer has run by now, and the registries are not frozen yet. Each entry goes
     * into the registry that its key names in the root registry.
     */
    @SuppressWarnings("unchecked")
    @Inject(method = "freeze", at = @At("HEAD"))
    private static void mlcore_registerEntries(CallbackInfo ci) {
        EventDispatcher.INSTANCE.dispatch(MlRegisterEvent.EVENT, r -> r.bind((registryType, id, value) ->
            class_2378.method_10230((class_2378<Object>) class_7923.REGISTRY.method_10223(registryType.location()), id, value)));
    }
}
