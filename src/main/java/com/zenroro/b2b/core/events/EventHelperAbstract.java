/*
 * Base class for listener helpers bound to either an activity or a fragment. Each constructor sets
 * one of the two references and leaves the other null.
 */
package com.zenroro.b2b.core.events;

import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.fragment.AtomicFragment;

public abstract class EventHelperAbstract implements EventListener {

    protected AtomicActivity activity;
    protected AtomicFragment fragment;

    public EventHelperAbstract(AtomicActivity activity) {
        this.activity = activity;
    }

    public EventHelperAbstract(AtomicFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void addEventListeners();

    public abstract void removeEventListeners();

    /**
     * Drops both references so the helper no longer holds the screen that created it.
     */
    public void destroy() {
        activity = null;
        fragment = null;
    }
}
