/*
 * Offers static info, error, warn, verbose and debug logging calls whose bodies are empty, so each
 * call does nothing.
 */
package app.core;

public class EventLogger {

    public static void logInfo (String tag, String msg) {}

    public static void logError (String tag, String msg) {}

    public static void logWarn (String tag, String msg) {}

    public static void logVerbose (String tag, String msg) {}

    public static void logDebug (String tag, String msg) {}

}
