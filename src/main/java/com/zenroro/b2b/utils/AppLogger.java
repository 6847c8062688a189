/*
 * Thin wrappers over android.util.Log at five levels, all gated by the SHOW_LOG flag, so while it
 * is false every call returns without writing anything.
 */
package com.zenroro.b2b.utils;

import android.util.Log;

import java.io.IOException;

public class AppLogger {

    /**
     * Constant false, so each method below skips logging; setting it to true enables all levels at
     * once.
     */
    private final static boolean SHOW_LOG = false;

    // ------------------------ verbose ------------------------

    public static void verbose(String tag, String info) {
        if (SHOW_LOG) {
            Log.v(tag, info);
        }
    }

    // ------------------------ info ------------------------

    public static void info(String tag, String info) {
        if (SHOW_LOG) {
            Log.i(tag, info);
        }
    }

    // ------------------------ debug ------------------------

    public static void debug(String tag, String info) {
        if (SHOW_LOG) {
            Log.d(tag, info);
        }
    }

    // ------------------------ warning ------------------------

    public static void warning(String tag, String info) {
        if (SHOW_LOG) {
            Log.w(tag, info);
        }
    }

    // ------------------------ error ------------------------

    public static void error(String tag, String error) {
        if (SHOW_LOG) {
            // Passes a new Throwable so that the log entry carries the stack trace of the caller.
            Log.e(tag, error, new Throwable());
        }
    }

    /**
     * Overload that logs the given IOException and its stack trace instead.
     */
    public static void error(String tag, String error, IOException exception) {
        if (SHOW_LOG) {
            Log.e(tag, error, exception);
        }
    }
}
