/*
 * Carries the values handed to level render event listeners. The renderer, pose stack, buffer
 * source, projection matrix, tick values and camera are fixed at construction. The frustum is the
 * only field set afterwards, through setFrustum, and each accessor returns its stored reference
 * unchanged.
 */
package studio.mivolia.mlcore.client.event;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_761;

import org.joml.Matrix4f;

import studio.mivolia.mlcore.api.client.event.LevelRenderEvent;

public final class WorldRenderEventContextImpl implements LevelRenderEvent.Context {
    private final class_761 levelRenderer;
    private final class_4587 poseStack;
    private final class_4597 bufferSource;
    private final Matrix4f projectionMatrix;
    private final int renderTick;
    private final float partialTick;
    private final class_4184 camera;
    /**
     * This field is neither final nor set by the constructor, so frustum() returns null until
     * setFrustum has been called. Listeners that read it must run after that call.
     */
    private class_4604 frustum;

    public WorldRenderEventContextImpl(
            class_761 levelRenderer,
            class_4587 poseStack,
            class_4597 bufferSource,
            Matrix4f projectionMatrix,
            int renderTick,
            float partialTick,
            class_4184 camera
    ) {
        this.levelRenderer = levelRenderer;
        this.poseStack = poseStack;
        this.bufferSource = bufferSource;
        this.projectionMatrix = projectionMatrix;
        this.renderTick = renderTick;
        this.partialTick = partialTick;
        this.camera = camera;
    }

    /**
     * Each call replaces any earlier frustum, and the new one is what frustum() returns from then
     * on.
     */
    public void setFrustum(class_4604 frustum) {
        this.frustum = frustum;
    }

    @Override
    public class_761 levelRenderer() {
        return this.levelRenderer;
    }

    @Override
    public class_4587 poseStack() {
        return this.poseStack;
    }

    @Override
    public class_4597 bufferSource() {
        return this.bufferSource;
    }

    @Override
    public Matrix4f projectionMatrix() {
        return this.projectionMatrix;
    }

    @Override
    public int renderTick() {
        return this.renderTick;
    }

    @Override
    public float partialTick() {
        return this.partialTick;
    }

    @Override
    public class_4184 camera() {
        return this.camera;
    }

    @Override
    public class_4604 frustum() {
        return this.frustum;
    }
}
