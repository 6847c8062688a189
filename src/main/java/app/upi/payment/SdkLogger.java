/*
 * Static pass-through to android.util.Log at the debug, info, warn and error levels. Each method
 * forwards its tag, message and optional throwable unchanged.
 */
package app.upi.payment;

import android.util.Log;

/**
 * Log of the payment SDK's internals (Android's log, tagged by the caller).
 */
public final class SdkLogger {

    private SdkLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * The debug variant that also prints the throwable's stack trace.
     */
    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Like the two-argument error, plus the throwable's stack trace.
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
