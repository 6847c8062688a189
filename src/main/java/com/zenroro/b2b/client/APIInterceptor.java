/*
 * Adds the shared client headers, a fresh correlationId and a module header to each API request,
 * and reports slow, failed and timed-out calls to analytics with that correlationId attached. It
 * fills in the hooks that AbstractInterceptor.intercept drives: createInterceptedRequest runs
 * first, onHighLatency and onFailure after the send attempts, and checkAuthFailureAndRetry last.
 * On a 401 it rebuilds the caller's request with the current token and resends it once, and a
 * further 401 leads to logOut. Subclasses supply the token and the logout action.
 */
package com.zenroro.b2b.client;

import android.os.Handler;
import android.os.Looper;

import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public abstract class APIInterceptor extends AbstractInterceptor {
    /**
     * Compared in milliseconds with the measured latency, so only a call taking strictly more than
     * 1000 ms is reported.
     */
    public static final int LATENCY_THRESHOLD = 1 * 1000; //1 sec
    /**
     * Header map applied to every request. It is stored as given, not copied, and may be null or
     * empty, in which case only correlationId and module are added.
     */
    HashMap<String, String> headers;


    public APIInterceptor(HashMap<String, String> headers, String hostName) {
        super(hostName);
        this.headers = headers;
    }


    @Override
    protected void onHighLatency(long latency, Response response) {
        // Latency is logged in whole seconds by integer division, so 1800 ms logs "1". The last
        // field joins method, URL and correlationId with underscores.
        NowAnalytics.getInstance().logEvent(2, AilNetworkManager.getInstance().getNetworkType(), String.valueOf((int) (latency / 1000)), response.request().method() + "_" + response.request().url().toString() + "_" + response.request().header("correlationId"));
    }

    @Override
    protected long getLatencyThreshold() {
        return LATENCY_THRESHOLD;
    }

    @Override
    protected int getRetryCount() {
        // With 2, intercept's loop sends at most one extra attempt after an unsuccessful response,
        // and isAlreadyTried treats a chain of three responses as exhausted.
        return 2;
    }

    /**
     * Appending headers to request
     */
    @Override
    protected void appendHeaders(Request.Builder builder, String url) {
        System.out.println(this.getClass().getSimpleName() + ("Appending header"));
        // A new id on every call, so a resend built by checkAuthFailureAndRetry carries a
        // different correlationId from the first send.
        String correlationId = UUID.randomUUID().toString();

        if (headers != null && !headers.isEmpty()) {
            for (String s : headers.keySet()) {
                // addHeader appends, so a key the request already has gets a second value instead
                // of being replaced.
                builder.addHeader(s, headers.get(s));
            }
        }

        builder.addHeader("correlationId", correlationId);

    }


    /**
     * Chooses the module value from the request's apitype header. "lite" gives "mobile"; any other
     * value, a missing header or null headers give "android".
     */
    protected String resolveHeader(Headers headers) {
        String apiType = "android";
        if (headers != null) {
            String headerValue = headers.get("apitype");
            if (headerValue != null && headerValue.equals("lite"))
                apiType = "mobile";
        }
        return apiType;
    }


    @Override
    protected void onFailure(Response response) {
        // Called by didRequestFailed for any status outside 200–299. The status and correlationId
        // are joined, e.g. "404_<id>".
        NowAnalytics.getInstance().logEvent(3, AilNetworkManager.getInstance().getNetworkType(), response.request().method() + "_" + response.request().url().toString(), String.valueOf(response.code()) + "_" + response.request().header("correlationId"));
    }

    @Override
    protected void onSocketTimeOut(Request request) {
        // The fixed 30 is written as the duration field instead of a measured time. The request is
        // then logged whether or not isLogEnabled is true.
        NowAnalytics.getInstance().logEvent(6, AilNetworkManager.getInstance().getNetworkType(), request.method() + "_" + request.url().toString(), String.valueOf(30) + "_" + request.header("correlationId"));

        try {
            logger.log(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response checkAuthFailureAndRetry(Response response, Request request, Chain chain) throws IOException {
        // Only a 401 leads to a resend, and any other status is returned unchanged. intercept
        // calls checkAuthFailure first, so onAuthFailure has already had its chance to store the
        // token that getAccessToken returns.
        if (response.code() == 401) {

            // Starts from the caller's request, not the intercepted one, so the client headers and
            // module are added once rather than twice.
            Request.Builder builder = request.newBuilder();
            appendHeaders(builder, request.url().url().toString());
            String module = resolveHeader(request.headers());
            // header() replaces any Authorization the caller set, unlike the addHeader calls
            // around it.
            builder.header("Authorization", getAccessToken());
            builder.addHeader("module", module);
            builder.method(request.method(), request.body());

            // isAlreadyTried counts this response plus its priorResponse links. A lone response
            // counts 1, which is below 3, so the resend goes ahead.
            if (!isAlreadyTried(response)) {
                // The 401 response is closed before the new send so its connection is released.
                response.close();
                Response retried = proceed(builder.build(), chain);
                if (retried.code() == 401) {
                    // Logout is posted to the main looper instead of running on the calling
                    // thread.
                    new Handler(Looper.getMainLooper()).post(() -> logOut());
                }
                return retried;
            }
            // Reached once the response chain is already three long. Here logOut runs directly on
            // the calling thread and the 401 is returned.
            logOut();

        }
        return response;
    }

    @Override
    protected Request createInterceptedRequest(Chain chain) {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String module = resolveHeader(request.headers());
        appendHeaders(builder, chain.request().url().url().toString());
        builder.addHeader("module", module);
        return builder.build();
    }


    /**
     * Called when a 401 persists. LoggingInterceptor ends the session only if a user is logged in.
     */
    protected abstract void logOut();

    /**
     * Must return the complete Authorization value, scheme included, because it is set as is.
     */
    protected abstract String getAccessToken();

}
