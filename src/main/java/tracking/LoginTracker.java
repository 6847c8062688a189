package tracking;

import app.core.AnalyticsTracker;

/**
 * Records how a user signed in ("Email" or "Phone") with the app's analytics.
 */
public final class LoginTracker {

    private LoginTracker() {
    }

    public static void logLoginType(String loginType) {
        // The login type goes as the "login_type" value of the "login" event.
        AnalyticsTracker.logFirebaseEvent("login", "login_type", loginType, null);
    }
}
