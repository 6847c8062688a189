package com.zenroro.b2b.core.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus: keeps the listeners of each event type and hands each dispatched event to the
 * listeners of its type. One instance lives for the process ({@link #acquire()}).
 * <p>
 * Listeners are added and removed from the main thread and from Rx callbacks, and may add or remove
 * themselves while an event is dispatched: each dispatch works on a copy of the listeners of that type,
 * and skips a listener that was removed meanwhile.
 */
public class EventDispatcher implements Dispatcher<EventListener> {

    /**
     * Made on the first acquire(). acquire is synchronized so that two threads can never make two
     * instances.
     */
    private static EventDispatcher instance;

    /**
     * Maps an event type to its listeners in the order they were added. A type whose last listener
     * is removed loses its entry.
     */
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    private EventDispatcher() {
    }

    public static synchronized EventDispatcher acquire() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    @Override
    public void dispatchEvent(final Event dispatchedEvent) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> ofType = listeners.get(dispatchedEvent.getType());
            if (ofType == null) {
                // An event with no listeners of its type is dropped.
                return;
            }
            // Copied under the lock so that listeners run outside it and can add or remove
            // listeners without changing the list being iterated.
            targets = new ArrayList<>(ofType);
        }
        for (EventListener listener : targets) {
            // a listener removed by an earlier one during this dispatch no longer gets the event
            if (hasEventListener(dispatchedEvent.getType(), listener)) {
                listener.onEvent(dispatchedEvent);
            }
        }
    }

    @Override
    public synchronized void addEventListener(String eventId, EventListener handler) {
        List<EventListener> ofType = listeners.get(eventId);
        if (ofType == null) {
            ofType = new ArrayList<>();
            listeners.put(eventId, ofType);
        }
        // A listener added twice for one type is kept once, so it gets each event only once.
        if (!ofType.contains(handler)) {
            ofType.add(handler);
        }
    }

    @Override
    public synchronized void removeEventListener(String eventId, EventListener handler) {
        List<EventListener> ofType = listeners.get(eventId);
        if (ofType != null) {
            ofType.remove(handler);
            if (ofType.isEmpty()) {
                listeners.remove(eventId);
            }
        }
    }

    /**
     * Drops every listener.
     */
    @Override
    public synchronized void dumb() {
        listeners.clear();
    }

    @Override
    public synchronized boolean hasEventListener(String eventId, EventListener handler) {
        List<EventListener> ofType = listeners.get(eventId);
        // False for a type that has no listeners.
        return ofType != null && ofType.contains(handler);
    }
}
