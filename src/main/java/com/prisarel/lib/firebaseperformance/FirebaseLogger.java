/*
 * Times one HTTP request with a Firebase Performance HttpMetric. startMonitoring creates and
 * starts a metric for a URL and HTTP method. stopMetric tags that metric with the correlation id
 * and response code, then stops it. Each start replaces the single stored metric, so starts and
 * stops must alternate.
 */
package com.prisarel.lib.firebaseperformance;

import static com.prisarel.lib.network.AilNetworkConstants.CORRELATION_ID;
import static com.prisarel.lib.network.AilNetworkConstants.FAILURE_STATUS_CODE;
import static com.prisarel.lib.network.AilNetworkConstants.REQUEST_TYPE;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;

public class FirebaseLogger {

    private HttpMetric metric;
    private String url = "";
    private String requestType = "";
    private String correlationID;


    /**
     * start monitoring each session on requesttype (get , post)
     */
    void startMonitoring(String urlEndpoints, String requestType,String correlationID) {
        // Kept until stop, because the correlation id is attached only when the metric ends.
        this.correlationID=correlationID;
        this.url = urlEndpoints;
        this.requestType = requestType;
        metric = FirebasePerformance.getInstance().newHttpMetric(urlEndpoints, requestType);
        metric.putAttribute(REQUEST_TYPE, requestType);
        metric.start();
    }

    /**
     * stop firebase metric
     */
    void stopMetric(int httpCode) {
        this.metric.putAttribute(CORRELATION_ID, correlationID);
        // Only codes of 400 and up get the failure attribute, so a 404 is tagged and a 302 is not.
        if (httpCode>=400){
            this.metric.putAttribute(FAILURE_STATUS_CODE, String.valueOf(httpCode));
        }
        this.metric.setHttpResponseCode(httpCode);
        metric = metric != null ? metric : FirebasePerformance.getInstance().newHttpMetric(url, requestType);
        metric.stop();
    }


}
