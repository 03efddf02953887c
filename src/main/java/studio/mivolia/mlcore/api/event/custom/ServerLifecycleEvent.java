/*
 * Declares one handler type for three server events, each given the MinecraftServer through
 * bootstrap.
 */
package studio.mivolia.mlcore.api.event.custom;

import net.minecraft.server.MinecraftServer;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventType;

public interface ServerLifecycleEvent extends EventType {
    /**
     * The SERVER_ prefix keeps these names apart from the client events' names.
     */
    Event<ServerLifecycleEvent> STARTING = Event.create("SERVER_STARTING");
    Event<ServerLifecycleEvent> STARTED = Event.create("SERVER_STARTED");
    Event<ServerLifecycleEvent> STOPPING = Event.create("SERVER_STOPPING");

    void bootstrap(MinecraftServer server);
}
