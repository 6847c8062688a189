/*
 * Contract for adding and removing a listener for global events and for view events.
 */
package com.zenroro.b2b.core.events;

public interface IEventHelper {
    public void addGlobalEvents(EventListener appListener);

    public void addViewEvents(EventListener appListener);

    public void removeViewEvents(EventListener appListener);

    public void removeGlobalEvents(EventListener appListener);
}
