/*
 * Cancels worldGenSettingsLifecycle at its head and always returns Lifecycle.stable, so the
 * original body never runs and its result is replaced.
 */
package studio.mivolia.mlcore.mixin;

import com.mojang.serialization.Lifecycle;

import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_31.class)
public class PrimaryLevelDataMixin {

    @Inject(
            method = "worldGenSettingsLifecycle",
            at = @At("HEAD"),
            cancellable = true
    )
    private void mlcore_forceStableLifecycle(CallbackInfoReturnable<Lifecycle> cir) {
        cir.setReturnValue(Lifecycle.stable());
    }
}
