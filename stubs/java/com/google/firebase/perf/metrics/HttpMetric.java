// Stand-in for Firebase Performance's HttpMetric (firebase-perf is not served): records the request's URL, method,
// response code, attributes and timing locally; nothing is uploaded.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class HttpMetric {

    private final String url;
    private final String httpMethod;
    private final Map<String, String> attributes = new HashMap<>();
    private int httpResponseCode;
    private long startTimeMillis;
    private long stopTimeMillis;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void start() {
        startTimeMillis = System.currentTimeMillis();
    }

    public void stop() {
        stopTimeMillis = System.currentTimeMillis();
    }

    public void setHttpResponseCode(int responseCode) {
        httpResponseCode = responseCode;
    }

    /**
     * No limit on key length or count here, unlike the real SDK.
     */
    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
