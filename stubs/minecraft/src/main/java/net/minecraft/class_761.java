// Stand-in for Minecraft's LevelRenderer (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/** Renders a frame of the level as a list of the steps it took, in the game's order. */
public class class_761 {
    private final class_4597 bufferSource = new class_4597() { };
    private final List<String> steps = new ArrayList<>();
    private class_4604 cullingFrustum;
    private int ticks;

    public void renderLevel(class_4587 poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, class_4184 camera,
                            class_757 gameRenderer, class_765 lightTexture, Matrix4f projectionMatrix) {
        this.steps.clear();
        this.ticks++;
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
        this.steps.add("setup");
    }

    private void renderSky(class_4587 poseStack, Matrix4f projectionMatrix, float partialTick, class_4184 camera) {
        this.steps.add("sky");
    }

    private void renderChunkLayer(class_1921 renderType, class_4587 poseStack, Matrix4f projectionMatrix) {
        this.steps.add(renderType.toString());
    }

    private void renderEntities(class_4587 poseStack, float partialTick) {
        this.steps.add("entities");
    }

    private void renderBlockEntities(class_4587 poseStack, float partialTick) {
        this.steps.add("block entities");
    }

    private void renderParticles(class_4587 poseStack, float partialTick) {
        this.steps.add("particles");
    }

    private void renderSnowAndRain(class_765 lightTexture, float partialTick) {
        this.steps.add("weather");
    }

    public List<String> renderedSteps() {
        return this.steps;
    }

    public class_4597 bufferSource() {
        return this.bufferSource;
    }

    public class_4604 getFrustum() {
        return this.cullingFrustum;
    }
}
