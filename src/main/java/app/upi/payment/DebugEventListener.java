/*
 * Event-ingestion callback that only logs under the EventDebug tag, at debug level on success and
 * error level on failure; jobId and statusCode are not used.
 */
package app.upi.payment;

import network.OkHttpApiManager;

public final class DebugEventListener implements OkHttpApiManager {
    @Override
    public final void onEventsIngested(String jobId) {
        SdkLogger.debug("EventDebug", "events ingested");
    }

    @Override
    public final void onEventsIngestionFailed(String jobId, int statusCode) {
        SdkLogger.error("EventDebug", "events ingestion failed");
    }
}
