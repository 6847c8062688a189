// Stand-in for Google Analytics v4's Tracker (not served): a tracker for one tracking id that sends nothing.
package com.google.android.gms.analytics;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }
}
