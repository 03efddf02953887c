/*
 * Fires the three client lifecycle stages with the client object: STARTING when its constructor
 * returns, STARTED at the head of run, and STOPPING at the head of stop.
 */
package studio.mivolia.mlcore.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.mivolia.mlcore.api.event.EventDispatcher;
import studio.mivolia.mlcore.api.event.custom.ClientLifecycleEvent;

@Mixin(class_310.class)
public class MinecraftMixin {

    /**
     * At RETURN, so handlers see the client only after its constructor has finished.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void mlcore_clientStarting(CallbackInfo ci) {
        // Casting through Object turns the mixin's this into the target type.
        EventDispatcher.INSTANCE.dispatch(ClientLifecycleEvent.STARTING, t -> t.bootstrap((class_310) (Object) this));
    }

    @Inject(method = "run", at = @At("HEAD"))
    private void mlcore_clientStarted(CallbackInfo ci) {
        EventDispatcher.INSTANCE.dispatch(ClientLifecycleEvent.STARTED, t -> t.bootstrap((class_310) (Object) this));
    }

    @Inject(method = "stop", at = @At("HEAD"))
    private void mlcore_clientStopping(CallbackInfo ci) {
        EventDispatcher.INSTANCE.dispatch(ClientLifecycleEvent.STOPPING, t -> t.bootstrap((class_310) (Object) this));
    }
}
