// Stand-in for Google Analytics v4's GoogleAnalytics (play-services-analytics-impl is not served; the served 17.0.0
// lacks it and 8.4.0 clashes with Play services 17). It hands out trackers for a tracking id; nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
