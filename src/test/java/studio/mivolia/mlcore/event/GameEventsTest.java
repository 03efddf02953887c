/*
 * Runs a client or server through TestGame and records what the mod's events deliver: the
 * lifecycle events with their game objects and order, a command registered through the
 * registration event, and the eleven level render stages of one frame. The events are shared
 * across tests, so each test subscribes first and unsubscribes in finally.
 */
package studio.mivolia.mlcore.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_2168;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.TestGame;
import studio.mivolia.mlcore.api.client.event.LevelRenderEvent;
import studio.mivolia.mlcore.api.command.CommandRegistrationEvent;
import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.custom.ClientLifecycleEvent;
import studio.mivolia.mlcore.api.event.custom.ServerLifecycleEvent;

class GameEventsTest {
    @Test
    void serverAndClientLifecycleEventsFireInOrderWithTheirGameObject() throws Exception {
        var fired = new CopyOnWriteArrayList<String>();
        var objects = new CopyOnWriteArrayList<Object>();
        List<Runnable> unsubscribe = new ArrayList<>();
        for (var event : List.of(ServerLifecycleEvent.STARTING, ServerLifecycleEvent.STARTED, ServerLifecycleEvent.STOPPING)) {
            ServerLifecycleEvent handler = server -> {
                // Marks a call made while the server had no overworld yet, so the order check also
                // pins when STARTING fires.
                fired.add(event.eventName() + (server.overworld() == null ? " before levels" : ""));
                objects.add(server);
            };
            event.subscribe(handler);
            unsubscribe.add(() -> event.unsubscribe(handler));
        }
        for (var event : List.of(ClientLifecycleEvent.STARTING, ClientLifecycleEvent.STARTED, ClientLifecycleEvent.STOPPING)) {
            ClientLifecycleEvent handler = client -> {
                fired.add(event.eventName());
                objects.add(client);
            };
            event.subscribe(handler);
            unsubscribe.add(() -> event.unsubscribe(handler));
        }

        try (var game = TestGame.client(1L)) {
            // Closing here lets the stopping events fire before the asserts; the try closes the
            // game once more on exit.
            game.close();
            // The client's start events precede the server's, and the client stops before the
            // server.
            assertEquals(List.of("CLIENT_STARTING", "CLIENT_STARTED", "SERVER_STARTING before levels", "SERVER_STARTED", "CLIENT_STOPPING", "SERVER_STOPPING"), fired);
            assertEquals(List.of(game.client, game.client, game.server, game.server, game.client, game.server), objects);
        } finally {
            unsubscribe.forEach(Runnable::run);
        }
    }

    @Test
    void aCommandRegisteredThroughTheEventRunsAndItsSourceGetsTheResult() throws Exception {
        CommandRegistrationEvent registration = (dispatcher, context, selection) -> dispatcher.register(LiteralArgumentBuilder.<class_2168>literal("ping").executes(c -> 7));
        CommandRegistrationEvent.EVENT.subscribe(registration);
        try (var game = TestGame.server(1L)) {
            var reported = new AtomicInteger();
            // Runs on the server thread. The source's callback receives the command's result
            // value, the 7 returned by executes.
            var result = game.onServer(() -> game.server.getCommands().getDispatcher().execute("ping", new class_2168((context, success, value) -> reported.set(value))));

            assertEquals(7, result);
            assertEquals(7, reported.get());
        } finally {
            CommandRegistrationEvent.EVENT.unsubscribe(registration);
        }
    }

    @Test
    void everyRenderStageFiresOnceAFrameInOrderWithTheFramesContext() throws Exception {
        var stages = List.of(LevelRenderEvent.BEFORE_LEVEL, LevelRenderEvent.AFTER_SETUP, LevelRenderEvent.AFTER_SKY, LevelRenderEvent.AFTER_SOLID_BLOCKS,
            LevelRenderEvent.AFTER_CUTOUT_MIPPED_BLOCK_BLOCKS, LevelRenderEvent.AFTER_CUTOUT_BLOCKS, LevelRenderEvent.AFTER_ENTITIES,
            LevelRenderEvent.AFTER_BLOCK_ENTITIES, LevelRenderEvent.AFTER_PARTICLES, LevelRenderEvent.AFTER_WEATHER, LevelRenderEvent.AFTER_LEVEL);
        var fired = new CopyOnWriteArrayList<Event<LevelRenderEvent>>();
        var contexts = new CopyOnWriteArrayList<LevelRenderEvent.Context>();
        var frustums = new CopyOnWriteArrayList<Object>();
        var handlers = new ArrayList<LevelRenderEvent>();
        for (var stage : stages) {
            LevelRenderEvent handler = context -> {
                // Records only the first eleven calls, so later frames add nothing.
                if (fired.size() < stages.size()) {
                    fired.add(stage);
                    contexts.add(context);
                    // Stores none for a null frustum, so the checks below can tell a missing
                    // frustum from one that is present.
                    frustums.add(context.frustum() == null ? "none" : context.frustum());
                }
            };
            handlers.add(handler);
            stage.subscribe(handler);
        }

        try (var game = TestGame.client(1L)) {
            // Waits up to ten seconds for all eleven stages to be recorded.
            TestGame.await(() -> fired.size() == stages.size());
            var renderer = game.client.levelRenderer;

            assertEquals(stages, fired);
            // Every stage must receive the same context object.
            contexts.forEach(context -> assertSame(contexts.get(0), context));
            assertSame(renderer, contexts.get(0).levelRenderer());
            assertSame(renderer.bufferSource(), contexts.get(0).bufferSource());
            assertNotNull(contexts.get(0).projectionMatrix());
            // The first stage has no frustum, and every later stage shares one frustum.
            assertEquals("none", frustums.get(0));
            frustums.subList(1, stages.size()).forEach(frustum -> assertSame(frustums.get(1), frustum));
        } finally {
            // Removes each stage's own handler by index, in the order the handlers were added.
            for (int i = 0; i < stages.size(); i++) stages.get(i).unsubscribe(handlers.get(i));
        }
    }
}
