// Stand-in for Minecraft's LevelRenderer (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import org.joml.Matrix4f;

/** Renders a frame of the level in the game's order of steps; the steps draw nothing here. */
public class class_761 {
    private final class_4597 bufferSource = new class_4597() { };
    private class_4604 cullingFrustum;
    private int ticks;

    public void renderLevel(class_4587 poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, class_4184 camera,
                            class_757 gameRenderer, class_765 lightTexture, Matrix4f projectionMatrix) {
        // This stub counts frames here, whereas Minecraft's LevelRenderer counts game ticks in its
        // tick method.
        this.ticks++;
        // This stub makes a new frustum each frame, whereas Minecraft builds it from the camera
        // and projection.
        setupRender(camera, new class_4604(), false, false);
        renderSky(poseStack, projectionMatrix, partialTick, camera);
        renderChunkLayer(class_1921.solid(), poseStack, projectionMatrix);
        renderChunkLayer(class_1921.cutoutMipped(), poseStack, projectionMatrix);
        renderChunkLayer(class_1921.cutout(), poseStack, projectionMatrix);
        renderEntities(poseStack, partialTick);
        renderBlockEntities(poseStack, partialTick);
        renderParticles(poseStack, partialTick);
        renderSnowAndRain(lightTexture, partialTick);
    }

    private void setupRender(class_4184 camera, class_4604 frustum, boolean hasCapturedFrustum, boolean isSpectator) {
        this.cullingFrustum = frustum;
    }

    private void renderSky(class_4587 poseStack, Matrix4f projectionMatrix, float partialTick, class_4184 camera) {
    }

    private void renderChunkLayer(class_1921 renderType, class_4587 poseStack, Matrix4f projectionMatrix) {
    }

    private void renderEntities(class_4587 poseStack, float partialTick) {
    }

    private void renderBlockEntities(class_4587 poseStack, float partialTick) {
    }

    private void renderParticles(class_4587 poseStack, float partialTick) {
    }

    private void renderSnowAndRain(class_765 lightTexture, float partialTick) {
    }

    public class_4597 bufferSource() {
        return this.bufferSource;
    }
}
