/*
 * Logs each reported error. When IntMatcher.matches(1, 2) is true, it also sends a RUNTIME_ERROR
 * analytics event and then throws a RuntimeException carrying the message. init must set analytics
 * before that branch runs.
 */
package app.upi.payment;

import app.request.IntMatcher;
import locator.FactoryResult;
import locator.SdkStore;

public final class ErrorReporter implements FactoryResult {
    public EventTracker analytics;

    public final void reportError(String tag, String errorMessage) {
        SdkLogger.error(tag, errorMessage);
        if (IntMatcher.matches(1, 2)) {
            // The braces are literal text, giving for example tag = {Pay}, errorMessage =
            // {timeout}.
            String message = String.format("tag = {%s}, errorMessage = {%s}", new Object[]{tag, errorMessage});
            analytics.track(analytics.createEvent("RUNTIME_ERROR").withParam("errorMessage", message));
            throw new RuntimeException(errorMessage);
        }
    }

    @Override
    public final void init(SdkStore serviceLocator, SdkStore.Options options) {
        this.analytics = serviceLocator.get(EventTracker.class);
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }
}
