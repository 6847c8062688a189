/*
 * Measures one client-side API call at a time with a Firebase Performance trace. start2 records
 * the wall-clock start and opens a named trace; stop or stopWithError then attaches the elapsed
 * milliseconds, the endpoint, a response code and a correlation id as attributes and closes the
 * trace. One of them must follow start2, or the null trace field throws. The trace and start time
 * are shared fields, so a new start2 replaces any trace still open on the same instance.
 */
package app.core;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/**
 * Class to help trace API performances on the client side
 */
public class ApiPerformanceTracer {
    private Trace trace;
    private long startTime =0;


    public void start2(String spanName) {
        startTime = System.currentTimeMillis();
        if (trace != null) {
            trace=null;
        }
        trace = FirebasePerformance.getInstance().newTrace(spanName);
        trace.start();
    }

    public void stop(String apiUrl,String status, String requestId) {
        long time_taken = System.currentTimeMillis()-startTime;
        trace.putAttribute("API_DURATION",""+time_taken);
        trace.putAttribute("API_ENDPOINT",apiUrl);
        trace.putAttribute("RESPONSE_CODE",status);
        trace.putAttribute("CORRELATION_ID", requestId);
        startTime=0;
        trace.stop();
    }



    public void stopWithError(String apiUrl,String requestId) {
        long time_taken = System.currentTimeMillis()-startTime;
        trace.putAttribute("API_DURATION",""+time_taken);
        trace.putAttribute("API_ENDPOINT",apiUrl);
        // When there is no status to report, a fixed code 599 is recorded.
        trace.putAttribute("RESPONSE_CODE","599");
        trace.putAttribute("CORRELATION_ID",requestId);
        startTime =0;
        trace.stop();
    }


    /**
     * Traces a call that failed: its endpoint, the status it answered and the request's correlation id.
     */
    public void logFailedRequest(String apiUrl, String status, String requestId) {
        // Starts and at once stops a trace named API_FAILURE, so its recorded duration is close to
        // zero.
        start2("API_FAILURE");
        stop(apiUrl, status, requestId);
    }

    public void logApiFailure(String apiUrl, String status, String requestId) {
        logFailedRequest(apiUrl, status, requestId);
    }
}
