/*
 * Keeps one process-wide instance that forwards named events, summed-value events and purchases to
 * the Facebook SDK. Each public call first asks getLogger for the SDK logger, which is created
 * lazily. While the SDK is not initialised, the call is dropped with no error.
 */
package com.prisarel.lib.facebookeventlogger;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.prisarel.lib.utils.CommonUtil;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * The app's Facebook app events, handed on to the Facebook SDK's {@link AppEventsLogger} once the SDK is
 * initialised (events before that are not logged).
 */
public final class FacebookEventLogger {

    private static FacebookEventLogger instance;

    /**
     * Null until the first call made after the SDK is initialised. Once created, it is reused for
     * every later event.
     */
    private AppEventsLogger logger;

    private FacebookEventLogger() {
    }

    public static synchronized FacebookEventLogger getInstance() {
        if (instance == null) {
            instance = new FacebookEventLogger();
        }
        return instance;
    }

    private AppEventsLogger getLogger() {
        // Checked again on every call, so events dropped before initialisation do not stop later
        // events from being logged.
        if (logger == null && FacebookSdk.isInitialized()) {
            logger = AppEventsLogger.newLogger(CommonUtil.getAppContext());
        }
        return logger;
    }

    public void addFacebookEventNameWithParms(String eventName, Bundle parameters) {
        AppEventsLogger appEventsLogger = getLogger();
        if (appEventsLogger != null) {
            appEventsLogger.logEvent(eventName, parameters);
        }
    }

    public void addFacebookEventNameWithParms(String eventName, Bundle parameters, double valueToSum) {
        AppEventsLogger appEventsLogger = getLogger();
        if (appEventsLogger != null) {
            appEventsLogger.logEvent(eventName, valueToSum, parameters);
        }
    }

    public void logPurchaseEvent(String currency, double amount, Bundle parameters) {
        AppEventsLogger appEventsLogger = getLogger();
        if (appEventsLogger != null) {
            // Currency.getInstance throws for a null code or one that is not ISO 4217, so such a
            // purchase fails here instead of being skipped.
            appEventsLogger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency), parameters);
        }
    }
}
