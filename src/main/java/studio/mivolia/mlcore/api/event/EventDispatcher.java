/*
 * Declares a dispatcher that takes an event and an action accepting that event's handler type.
 */
package studio.mivolia.mlcore.api.event;

import java.util.function.Consumer;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

import studio.mivolia.mlcore.event.EventDispatcherImpl;

public interface EventDispatcher {
    /**
     * Marker named EVENT for tagging log lines.
     */
    Marker MARKER = MarkerFactory.getMarker("EVENT");

    EventDispatcher INSTANCE = EventDispatcherImpl.INSTANCE;

    <T extends EventType> void dispatch(Event<T> event, Consumer<T> action);
}
