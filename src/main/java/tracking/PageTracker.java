package tracking;

import android.app.Activity;
import android.os.SystemClock;

import app.core.AnalyticsTracker;

/**
 * Measures how long a page of a category (home2, brand) stays in front: from each resume to the pause that follows,
 * logged as the category's "time_spent" event in seconds.
 */
public class PageTracker {

    private Activity activity;
    private final String categoryType;
    private long resumedAt;

    public PageTracker(Activity activity, String categoryType) {
        this.activity = activity;
        this.categoryType = categoryType;
    }

    public void onResume() {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public void onPause() {
        // A resumedAt of 0 means no resume since the last pause, so a second pause logs nothing.
        if (resumedAt > 0 && categoryType != null && activity != null) {
            // Whole seconds, rounded down: 1,999 ms logs 1.
            long seconds = (SystemClock.elapsedRealtime() - resumedAt) / 1000;
            AnalyticsTracker.logFirebaseEvent(categoryType, "time_spent", String.valueOf(seconds), null);
        }
        resumedAt = 0;
    }

    public void onDestroy() {
        // After this, pauses log nothing.
        activity = null;
    }
}
