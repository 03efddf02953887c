/*
 * Hooks renderLevel at its head, after a series of calls inside it and at its return, and fires
 * one LevelRenderEvent stage at each point. The head hook builds a fresh context for the frame and
 * stores it in a field. Every later hook in the same call dispatches with that same object, so
 * handlers of different stages share one context. The frustum is added to it only after
 * setupRender, so BEFORE_LEVEL handlers see it unset.
 */
package studio.mivolia.mlcore.mixin;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.mivolia.mlcore.api.client.event.LevelRenderEvent;
import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventDispatcher;
import studio.mivolia.mlcore.client.event.WorldRenderEventContextImpl;

/**
 * Fires each LevelRenderEvent stage once per frame, in the order the interface lists them, with
 * the context of that frame.
 */
@Mixin(class_761.class)
public class LevelRendererMixin {
    /**
     * Shared descriptor of renderChunkLayer. The three hooks that use it differ only in ordinal:
     * 0, 1 and 2 match its first, second and third call in renderLevel, so which stage follows
     * which layer rests on the order of those calls.
     */
    private static final String RENDER_CHUNK_LAYER = "Lnet/minecraft/class_761;renderChunkLayer(Lnet/minecraft/class_1921;Lnet/minecraft/class_4587;Lorg/joml/Matrix4f;)V";

    @Shadow
    @Final
    private class_4597 bufferSource;

    /**
     * Handed to the context as the frame's tick count.
     */
    @Shadow
    private int ticks;

    /**
     * Read only in the setupRender hook, so the context gets the value this field holds once
     * setupRender has returned.
     */
    @Shadow
    private class_4604 cullingFrustum;

    /**
     * Replaced at the head of each renderLevel call and null until the first frame starts, so
     * every other hook depends on the head hook running first.
     */
    @Unique
    private WorldRenderEventContextImpl mlcore_context;

    @Inject(method = "renderLevel", at = @At("HEAD"))
    private void mlcore_beforeLevel(class_4587 poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightTexture, Matrix4f projectionMatrix, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a subtype of the target
        // at compile time.
        this.mlcore_context = new WorldRenderEventContextImpl((class_761) (Object) this, poseStack, this.bufferSource, projectionMatrix, this.ticks, partialTick, camera);
        mlcore_fire(LevelRenderEvent.BEFORE_LEVEL);
    }

    /**
     * Shift AFTER places the hook right after the setupRender call returns rather than before it.
     */
    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;setupRender(Lnet/minecraft/class_4184;Lnet/minecraft/class_4604;ZZ)V", shift = At.Shift.AFTER))
    private void mlcore_afterSetup(CallbackInfo ci) {
        this.mlcore_context.setFrustum(this.cullingFrustum);
        mlcore_fire(LevelRenderEvent.AFTER_SETUP);
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;renderSky(Lnet/minecraft/class_4587;Lorg/joml/Matrix4f;FLnet/minecraft/class_4184;)V", shift = At.Shift.AFTER))
    private void mlcore_afterSky(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_SKY);
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = RENDER_CHUNK_LAYER, ordinal = 0, shift = At.Shift.AFTER))
    private void mlcore_afterSolidBlocks(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_SOLID_BLOCKS);
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = RENDER_CHUNK_LAYER, ordinal = 1, shift = At.Shift.AFTER))
    private void mlcore_afterCutoutMippedBlocks(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_CUTOUT_MIPPED_BLOCK_BLOCKS);
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = RENDER_CHUNK_LAYER, ordinal = 2, shift = At.Shift.AFTER))
    private void mlcore_afterCutoutBlocks(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_CUTOUT_BLOCKS);
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;renderEntities(Lnet/minecraft/class_4587;F)V", shift = At.Shift.AFTER))
    private void mlcore_afterEntities(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_ENTITIES);
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;renderBlockEntities(Lnet/minecraft/class_4587;F)V", shift = At.Shift.AFTER))
    private void mlcore_afterBlockEntities(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_BLOCK_ENTITIES);
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;renderParticles(Lnet/minecraft/class_4587;F)V", shift = At.Shift.AFTER))
    private void mlcore_afterParticles(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_PARTICLES);
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;renderSnowAndRain(Lnet/minecraft/class_765;F)V", shift = At.Shift.AFTER))
    private void mlcore_afterWeather(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_WEATHER);
    }

    /**
     * RETURN matches every return point of renderLevel, so AFTER_LEVEL fires on whichever path the
     * method ends.
     */
    @Inject(method = "renderLevel", at = @At("RETURN"))
    private void mlcore_afterLevel(CallbackInfo ci) {
        mlcore_fire(LevelRenderEvent.AFTER_LEVEL);
    }

    @Unique
    private void mlcore_fire(Event<LevelRenderEvent> event) {
        // Each subscribed handler's bootstrap receives the current frame's context.
        EventDispatcher.INSTANCE.dispatch(event, t -> t.bootstrap(this.mlcore_context));
    }
}
