/*
 * Ingestion callback bound to one tracker and a JSON array string of events. Success is only
 * logged. On failure the string is parsed, and each element is rebuilt as an AnalyticsEvent
 * against the tracker's store and recorded again.
 */
package app.upi.payment;

import locator.SdkStore;
import network.OkHttpApiManager;

import org.json.JSONArray;
import org.json.JSONException;

import analytics.AnalyticsEvent;

public final class EventInjectionListener implements OkHttpApiManager {
    public final EventTracker client;
    public final String eventsJson;

    public EventInjectionListener(EventTracker client, String eventsJson) {
        this.client = client;
        this.eventsJson = eventsJson;
    }

    @Override
    public final void onEventsIngested(String jobId) {
        SdkLogger.debug("EventDebug", "events ingested");
    }

    @Override
    public final void onEventsIngestionFailed(String jobId, int statusCode) {
        SdkLogger.error("EventDebug", "Failed to inject events");
        EventTracker eventTracker = this.client;

        SdkStore store = eventTracker.store;
        String eventsJson = this.eventsJson;

        // A string that does not parse as a JSON array is logged together with the exception, and
        // then nothing is recorded.
        JSONArray eventsArray = null;
        try {
            eventsArray = new JSONArray(eventsJson);
        } catch (JSONException exception) {
            SdkLogger.warn("ObjectFactory", String.format("JSONException with msg = {%s} for the key {%s}", new Object[]{exception.getMessage(), eventsJson}), exception);
        }
        if (eventsArray == null) {
            return;
        }
        for (int i = 0; i < eventsArray.length(); i++) {
            // An element whose conversion throws JSONException is skipped and the loop moves on,
            // so one bad element does not stop the rest.
            try {
                eventTracker.record(AnalyticsEvent.create(store, eventsArray.get(i).toString()));
            } catch (JSONException e) {
            }
        }
    }
}
