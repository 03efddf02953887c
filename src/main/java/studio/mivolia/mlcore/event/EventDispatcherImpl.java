/*
 * Singleton dispatcher that walks an event's registered handlers in order. It passes each handler
 * to a consumer from the caller, and that consumer is where the handler is actually invoked with
 * its arguments.
 */
package studio.mivolia.mlcore.event;

import java.util.function.Consumer;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventDispatcher;
import studio.mivolia.mlcore.api.event.EventType;

public enum EventDispatcherImpl implements EventDispatcher {
    INSTANCE;

    @Override
    public <T extends EventType> void dispatch(Event<T> event, Consumer<T> eventHandlerOutput) {
        var handlers = event.handlers();

        if (handlers.isEmpty()) {
            return;
        }

        for (T t : handlers) {
            // The first handler that throws stops the dispatch. Later handlers are not called, and
            // the exception is rethrown wrapped, with the event name in the message.
            try {
                eventHandlerOutput.accept(t);
            }
            catch (Exception e) {
                throw new EventDispatchException("Error dispatching event handlers for: " + event.eventName(), e);
            }
        }
    }

    public static final class EventDispatchException extends RuntimeException {

        public EventDispatchException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
