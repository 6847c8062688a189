/*
 * Checks how the event bus tracks its listeners: listeners are kept per event type, a removed one
 * gets nothing, and a listener may take listeners off the bus while an event is being delivered
 * without upsetting delivery to the rest.
 */
package com.zenroro.b2b.core.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcherTest {

    private final EventDispatcher dispatcher = EventDispatcher.acquire();

    /** Records the types of the events it gets. */
    private static class Recorder implements EventListener {
        final List<String> received = new ArrayList<>();

        @Override
        public void onEvent(Event event) {
            received.add(event.getType());
        }
    }

    @After
    public void clear() {
        // Runs after every test, because each test counts events as if no listener from an earlier
        // test were still registered.
        dispatcher.dumb();
    }

    @Test
    public void deliversAnEventToTheListenersOfItsTypeOnly() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Recorder other = new Recorder();
        Recorder removed = new Recorder();
        dispatcher.addEventListener("CLOSE_EVENT", first);
        dispatcher.addEventListener("CLOSE_EVENT", second);
        dispatcher.addEventListener("RETRY_BUTTON_CLICK", other);
        // removed is added and then taken off before the dispatch, so it must get nothing and must
        // no longer be registered.
        dispatcher.addEventListener("CLOSE_EVENT", removed);
        dispatcher.removeEventListener("CLOSE_EVENT", removed);

        dispatcher.dispatchEvent(new CoreEvent("CLOSE_EVENT", null));

        assertEquals(1, first.received.size());
        assertEquals(1, second.received.size());
        assertEquals(0, other.received.size());
        assertEquals(0, removed.received.size());
        assertFalse(dispatcher.hasEventListener("CLOSE_EVENT", removed));
    }

    @Test
    public void listenersMayRemoveListenersWhileAnEventIsDispatched() {
        final Recorder later = new Recorder();
        EventListener closing = new EventListener() {
            @Override
            public void onEvent(Event event) {
                // a screen that closes on the event takes itself and its helper off the bus
                dispatcher.removeEventListener("CLOSE_EVENT", this);
                dispatcher.removeEventListener("CLOSE_EVENT", later);
            }
        };
        // Trace of the two dispatches: on the first, stays gets the event, then closing removes
        // itself and later before later's turn comes, so later gets nothing. The second dispatch
        // reaches only stays, which ends with 2 events. The order of adding matters here: later
        // must come after closing.
        Recorder stays = new Recorder();
        dispatcher.addEventListener("CLOSE_EVENT", stays);
        dispatcher.addEventListener("CLOSE_EVENT", closing);
        dispatcher.addEventListener("CLOSE_EVENT", later);

        dispatcher.dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        dispatcher.dispatchEvent(new CoreEvent("CLOSE_EVENT", null));

        assertEquals(2, stays.received.size());
        assertEquals(0, later.received.size());
        assertFalse(dispatcher.hasEventListener("CLOSE_EVENT", closing));
    }
}
