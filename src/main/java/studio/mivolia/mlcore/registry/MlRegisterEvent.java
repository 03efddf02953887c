/*
 * Event type through which code supplies registry entries: bind takes a handler that is called
 * with a registry type, an entry id and the value.
 */
package studio.mivolia.mlcore.registry;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_2960;

import org.apache.logging.log4j.util.TriConsumer;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventType;

public interface MlRegisterEvent extends EventType {
    /**
     * Single shared event instance, which ForgeEventBindings dispatches on.
     */
    Event<MlRegisterEvent> EVENT = Event.create("REGISTER_EVENT");

    <R> void bind(TriConsumer<class_5321<? extends class_2378<?>>, class_2960, R> handler);
}
