package com.zenroro.b2b.core;

import androidx.multidex.MultiDexApplication;

import com.zenroro.b2b.core.events.Dispatcher;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

/**
 * Core component class which extends {@link MultiDexApplication} provides basic behavior
 * of dispatching different type of events to all subscriber in case of any data update
 * notifications or general events. The application class which is the heart of the App must
 * extend from this class for all basic event load status etc.
 */
public abstract class CoreApplication extends MultiDexApplication implements Dispatcher<EventListener> {

    /**
     * Every method forwards to whatever APPNucleus.getmDispatcher() returns at call time; this
     * class holds no listener state of its own.
     */
    @Override
    public void addEventListener(String type, EventListener listener) {
        APPNucleus.getmDispatcher().addEventListener(type, listener);

    }

    @Override
    public void removeEventListener(String type, EventListener listener) {
        APPNucleus.getmDispatcher().removeEventListener(type, listener);
    }

    @Override
    public boolean hasEventListener(String type, EventListener listener) {
        return APPNucleus.getmDispatcher().hasEventListener(type, listener);
    }

    @Override
    public void dispatchEvent(Event event) {
        APPNucleus.getmDispatcher().dispatchEvent(event);

    }

    @Override
    public void dumb() {
        APPNucleus.getmDispatcher().dumb();
    }
}
