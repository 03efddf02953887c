/*
 * Checks the event contract with a one-method handler interface. Subscribing a handler twice
 * returns false, and dispatch calls handlers in subscription order. Unsubscribing returns false
 * once the handler is gone. A throwing handler stops dispatch and surfaces wrapped.
 */
package studio.mivolia.mlcore.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventDispatcher;
import studio.mivolia.mlcore.api.event.EventType;

class EventTest {
    interface Greeting extends EventType {
        void greet(List<String> out);
    }

    @Test
    void handlersRunInSubscriptionOrderUntilUnsubscribed() {
        Event<Greeting> event = Event.create("GREETING");
        Greeting first = out -> out.add("first");
        Greeting second = out -> out.add("second");

        assertTrue(event.subscribe(first));
        assertTrue(event.subscribe(second));
        // The same instance is refused a second time, so first still runs once per dispatch.
        assertFalse(event.subscribe(first));
        var out = new ArrayList<String>();
        EventDispatcher.INSTANCE.dispatch(event, h -> h.greet(out));
        assertEquals(List.of("first", "second"), out);

        assertTrue(event.unsubscribe(first));
        assertFalse(event.unsubscribe(first));
        out.clear();
        EventDispatcher.INSTANCE.dispatch(event, h -> h.greet(out));
        assertEquals(List.of("second"), out);
    }

    @Test
    void aFailingHandlerIsWrappedAndStopsTheRest() {
        Event<Greeting> event = Event.create("FAILING");
        var failure = new IllegalStateException("boom");
        var out = new ArrayList<String>();
        event.subscribe(o -> { throw failure; });
        event.subscribe(o -> o.add("never"));

        // The cause must be the very exception thrown, and the message names the event. The later
        // handler never ran, so out stays empty.
        var thrown = assertThrows(EventDispatcherImpl.EventDispatchException.class, () -> EventDispatcher.INSTANCE.dispatch(event, h -> h.greet(out)));
        assertSame(failure, thrown.getCause());
        assertTrue(thrown.getMessage().contains("FAILING"));
        assertEquals(List.of(), out);
    }
}
