package tracking;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import app.core.AnalyticsTracker;

/**
 * Measures how long a screen is in the foreground: from each resume to the pause that follows. When the screen
 * is released (stopped) the time it was seen is logged as a "screen_time" event of that screen.
 */
public class ScreenTracker {

    private final String screenName;
    /**
     * -1 means not resumed; a second resume doesn't restart the count.
     */
    private long resumedAt = -1;
    private long visibleMillis;

    public ScreenTracker(Fragment screen) {
        this.screenName = screen.getClass().getSimpleName();
    }

    public void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (resumedAt >= 0) {
            // Adds up over several resume and pause pairs.
            visibleMillis += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }

    public void release() {
        pause();
        // Logged in whole seconds, e.g. 2,500 ms gives "2"; the total then restarts at 0.
        AnalyticsTracker.logFirebaseEvent("screen_time", screenName, String.valueOf(visibleMillis / 1000), null);
        visibleMillis = 0;
    }
}
