/*
 * At the end of class_3324's respawn, fires AfterPlayerRespawnEvent with both the old player and
 * the player that respawn returns.
 */
package studio.mivolia.mlcore.mixin;

import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.mivolia.mlcore.api.event.EventDispatcher;
import studio.mivolia.mlcore.api.event.custom.AfterPlayerRespawnEvent;

@Mixin(class_3324.class)
public class PlayerListMixin {

    @Inject(
            method = "respawn",
            at = @At("TAIL")
    )
    public void mlcore_transferDataAttachments(class_3222 oldPlayer, boolean keepEverything, CallbackInfoReturnable<class_3222> cir) {
        // At TAIL, cir.getReturnValue holds the new player that respawn is about to return.
        EventDispatcher.INSTANCE.dispatch(AfterPlayerRespawnEvent.AFTER_PLAYER_RESPAWN, t -> t.bootstrap(oldPlayer, cir.getReturnValue()));
    }
}
