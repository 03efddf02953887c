/*
 * Declares eleven events that share the LevelRenderEvent listener type, each created under its own
 * string name. A listener implements bootstrap and reads what it needs from the Context it is
 * handed.
 */
package studio.mivolia.mlcore.api.client.event;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_761;

import org.joml.Matrix4f;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventType;

public interface LevelRenderEvent extends EventType {
    Event<LevelRenderEvent> BEFORE_LEVEL = Event.create("LEVEL_RENDER_BEFORE");
    Event<LevelRenderEvent> AFTER_SETUP = Event.create("LEVEL_RENDER_AFTER_SETUP");
    Event<LevelRenderEvent> AFTER_SKY = Event.create("LEVEL_RENDER_AFTER_SKY");
    Event<LevelRenderEvent> AFTER_SOLID_BLOCKS = Event.create("LEVEL_RENDER_AFTER_SOLID_BLOCKS");
    Event<LevelRenderEvent> AFTER_CUTOUT_MIPPED_BLOCK_BLOCKS = Event.create("LEVEL_RENDER_AFTER_CUTOUT_MIPPED_BLOCK_BLOCKS");
    Event<LevelRenderEvent> AFTER_CUTOUT_BLOCKS = Event.create("LEVEL_RENDER_AFTER_CUTOUT_BLOCKS");
    Event<LevelRenderEvent> AFTER_ENTITIES = Event.create("LEVEL_RENDER_AFTER_ENTITIES");
    Event<LevelRenderEvent> AFTER_BLOCK_ENTITIES = Event.create("LEVEL_RENDER_AFTER_BLOCK_ENTITIES");
    Event<LevelRenderEvent> AFTER_PARTICLES= Event.create("LEVEL_RENDER_AFTER_PARTICLES");
    Event<LevelRenderEvent> AFTER_WEATHER = Event.create("LEVEL_RENDER_AFTER_WEATHER");
    Event<LevelRenderEvent> AFTER_LEVEL = Event.create("LEVEL_RENDER_AFTER");

    /**
     * The single callback every subscriber implements; all data a listener receives comes through
     * the Context, so exposing more means adding a Context accessor.
     */
    void bootstrap(Context context);

    /**
     * Only accessors are declared, so listeners can read these values but get no way to replace
     * them; whoever fires the event supplies the implementation.
     */
    interface Context {
        class_761 levelRenderer();

        class_4587 poseStack();

        Matrix4f projectionMatrix();

        class_4597 bufferSource();

        int renderTick();

        float partialTick();

        class_4184 camera();

        class_4604 frustum();
    }
}
