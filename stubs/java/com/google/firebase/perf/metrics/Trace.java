// Stand-in for Firebase Performance's Trace (firebase-perf is not served): records its start and stop times and its
// attributes locally; nothing is uploaded.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTimeMillis;
    private long stopTimeMillis;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTimeMillis = System.currentTimeMillis();
    }

    public void stop() {
        stopTimeMillis = System.currentTimeMillis();
    }

    /**
     * No limit on key length or count here, unlike the real SDK.
     */
    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
