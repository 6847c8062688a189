/*
 * Contract for a dispatcher that routes events to listeners registered per event id.
 */
package com.zenroro.b2b.core.events;

public interface Dispatcher<D extends EventListener> {



    void dispatchEvent(final Event dispatchedEvent);

    void addEventListener(String eventId, D handler);

    void removeEventListener(String eventId, D handler);



    void dumb();

    boolean hasEventListener(String eventId, D handler);

}
