package studio.mivolia.mlcore.event;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventType;

/**
 * A named list of handlers, kept in subscription order. A handler is held once; the list may
 * change while it is being dispatched.
 */
public final class EventImpl<T extends EventType> implements Event<T> {
    private final String eventName;
    private final CopyOnWriteArrayList<T> handlers = new CopyOnWriteArrayList<>();

    public EventImpl(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public boolean subscribe(T handler) {
        return this.handlers.addIfAbsent(handler);
    }

    @Override
    public boolean unsubscribe(T handler) {
        return this.handlers.remove(handler);
    }

    @Override
    public String eventName() {
        return this.eventName;
    }

    @Override
    public List<T> handlers() {
        return Collections.unmodifiableList(this.handlers);
    }
}
