/*
 * Declares one handler type for three client events, each given the client through bootstrap.
 */
package studio.mivolia.mlcore.api.event.custom;

import net.minecraft.class_310;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventType;

public interface ClientLifecycleEvent extends EventType {
    /**
     * Each call builds a separate event named with a CLIENT_ prefix.
     */
    Event<ClientLifecycleEvent> STARTING = Event.create("CLIENT_STARTING");
    Event<ClientLifecycleEvent> STARTED = Event.create("CLIENT_STARTED");
    Event<ClientLifecycleEvent> STOPPING = Event.create("CLIENT_STOPPING");

    void bootstrap(class_310 client);
}
