/*
 * Fires the three server lifecycle stages with the server object: STARTING just before runServer
 * invokes initServer, STARTED just after runServer writes the ready field, and STOPPING at the
 * head of stopServer.
 */
package studio.mivolia.mlcore.mixin;

import net.minecraft.server.MinecraftServer;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.mivolia.mlcore.api.event.EventDispatcher;
import studio.mivolia.mlcore.api.event.custom.ServerLifecycleEvent;

@Mixin(MinecraftServer.class)
public class MinecraftServerMixin {

    /**
     * Before the levels load; the registry access and the world seed are already there.
     */
    @Inject(method = "runServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/MinecraftServer;initServer()Z"))
    private void mlcore_serverStarting(CallbackInfo ci) {
        // With no shift, an INVOKE hook runs just before the targeted call.
        EventDispatcher.INSTANCE.dispatch(ServerLifecycleEvent.STARTING, t -> t.bootstrap((MinecraftServer) (Object) this));
    }

    /**
     * PUTFIELD with shift AFTER places the hook right after the store to ready, so handlers see it
     * already set. With no ordinal given, every such store in runServer fires the hook.
     */
    @Inject(method = "runServer", at = @At(value = "FIELD", target = "Lnet/minecraft/server/MinecraftServer;ready:Z", opcode = Opcodes.PUTFIELD, shift = At.Shift.AFTER))
    private void mlcore_serverStarted(CallbackInfo ci) {
        EventDispatcher.INSTANCE.dispatch(ServerLifecycleEvent.STARTED, t -> t.bootstrap((MinecraftServer) (Object) this));
    }

    @Inject(method = "stopServer", at = @At("HEAD"))
    private void mlcore_serverStopping(CallbackInfo ci) {
        EventDispatcher.INSTANCE.dispatch(ServerLifecycleEvent.STOPPING, t -> t.bootstrap((MinecraftServer) (Object) this));
    }
}
