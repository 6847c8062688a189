/*
 * Forwards OkHttp request and response events to one shared FirebaseLogger held by a lazily
 * created singleton. onStartAPICall must come before the matching onApiCallEnd, because the logger
 * keeps only the metric of the most recently started request.
 */
package com.prisarel.lib.firebaseperformance;

import okhttp3.Request;
import okhttp3.Response;

public class AppJourneyMonitor implements AppJourney {


    private static AppJourneyMonitor instance;
    private FirebaseLogger monitoringTraceAPI;

    public static synchronized AppJourneyMonitor getAppJourneyMonitorInstance() {

        if (instance != null) {
            instance = instance;
        } else {
            instance = new AppJourneyMonitor();
        }
        return instance;
    }

    private AppJourneyMonitor() {
        monitoringTraceAPI = new FirebaseLogger();
    }


    @Override
    public void onStartAPICall(Request request) {
        // The correlationId header value, or null when the header is absent, is stored until the
        // call ends.
        monitoringTraceAPI.startMonitoring(request.url().toString(), request.method(),request.headers().get("correlationId"));
    }


    @Override
    public void onApiCallEnd(Response trace) {
        monitoringTraceAPI = monitoringTraceAPI != null ? monitoringTraceAPI : new FirebaseLogger();
        monitoringTraceAPI.stopMetric(trace.code());
    }
}
