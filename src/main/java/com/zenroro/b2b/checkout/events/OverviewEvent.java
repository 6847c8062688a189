/*
 * Wraps an Overview in a dispatcher event whose getType() always returns OVERVIEW_CHANGED_EVENT,
 * so listeners can tell it apart by type. It stores no source and reports no extra data.
 */
package com.zenroro.b2b.checkout.events;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.model.mybag.Overview;

public class OverviewEvent implements Event {


    public static final String OVERVIEW_CHANGED_EVENT = "OVERVIEW_CHANGED_EVENT";
    private Overview overview;

    public Overview getOverview() {
        return overview;
    }

    public void setOverview(final Overview overview) {
        this.overview = overview;
    }

    public OverviewEvent(final Overview overview) {

        this.overview = overview;
    }

    @Override
    public Object getSource() {
        return null;
    }

    /**
     * The argument is ignored, which is why getSource always returns null.
     */
    @Override
    public void setSource(final Object source) {

    }

    @Override
    public String getType() {
        return OVERVIEW_CHANGED_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }
}
