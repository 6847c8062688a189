/*
 * Interceptor for image requests that passes each request through unchanged and only reports on
 * it. It makes one attempt, skips all auth handling, and logs to analytics when a call takes more
 * than a second or ends with a status above 300.
 */
package com.zenroro.b2b.client;

import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class GlideInterceptor extends AbstractInterceptor {

    public static final int LATENCY_THRESHOLD = 1 * 1000; //1 sec

    public GlideInterceptor(String hostName) {
        super(hostName);
    }

    @Override
    protected void onHighLatency(long latency, Response response) {
        // latency / 1000 is long division done before the float conversion, so 2500 ms logs 2.0.
        float latencyInSecond = latency / 1000;
        NowAnalytics.getInstance().logEvent(4, AilNetworkManager.getInstance().getNetworkType(), String.valueOf(latencyInSecond), response.request().url().toString());
    }

    @Override
    protected void onFailure(Response response) {
        // didRequestFailed calls this only for statuses outside 200–299, and this test also drops
        // 300 and any 1xx. So 304, 404 and 503 are logged and 300 is not.
        if (response.code() > 300) {
            NowAnalytics.getInstance().logEvent(5, AilNetworkManager.getInstance().getNetworkType(), response.request().url().toString(), String.valueOf(response.code()));
        }
    }

    @Override
    protected Request createInterceptedRequest(Chain chain) {
        return chain.request();
    }


    @Override
    protected void appendHeaders(Request.Builder builder, String url) {

    }

    @Override
    public Response checkAuthFailureAndRetry(Response response, Request request, Chain chain) throws IOException {
        return response;
    }

    @Override
    protected int getRetryCount() {
        // With 0, intercept's retry test i < -1 never holds, so every request gets a single
        // attempt.
        return 0;
    }

    @Override
    protected long getLatencyThreshold() {
        return LATENCY_THRESHOLD;
    }

    @Override
    protected void onSocketTimeOut(Request request) {

    }

    @Override
    protected String getTagFroLogger() {
        // Used as the logger tag when the base class builds its logger.
        return "PicassoLogger";
    }

    @Override
    protected boolean isLogEnabled() {
        return false;
    }

    @Override
    protected void log(String name) {

    }

    @Override
    protected void onAuthFailure() throws IOException {

    }

    @Override
    protected boolean skipAuthFailure(String url) {
        // Always true, so intercept skips both checkAuthFailure and checkAuthFailureAndRetry for
        // every URL.
        return true;
    }

}
