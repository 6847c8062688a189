/*
 * Callback interface that receives dispatched events.
 */
package com.zenroro.b2b.core.events;

public interface EventListener {



    public void onEvent(Event event);
}
