/*
 * Declares a named event that keeps a list of handlers of one EventType.
 */
package studio.mivolia.mlcore.api.event;

import java.util.List;

import studio.mivolia.mlcore.event.EventImpl;

public interface Event<T extends EventType> {
    /**
     * Every event built this way is an EventImpl.
     */
    static <T extends EventType> Event<T> create(String eventName) {
        return new EventImpl<>(eventName);
    }

    boolean subscribe(T handler);
    boolean unsubscribe(T handler);

    String eventName();

    List<T> handlers();
}
