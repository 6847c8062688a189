/*
 * Base OkHttp interceptor that runs each request through a fixed sequence of hooks. intercept
 * builds the outgoing request, then resends it while it is unsuccessful, up to getRetryCount()-1
 * extra times. It reports latency above getLatencyThreshold. Unless skipAuthFailure matches the
 * URL, it lets onAuthFailure handle a 401 and then lets checkAuthFailureAndRetry resend. Failures
 * reach onFailure after the attempts and again after any auth resend. I/O errors are logged or
 * routed to onSocketTimeOut, then rethrown to OkHttp.
 */
package com.zenroro.b2b.client;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbstractInterceptor implements Interceptor {

    /**
     * Built during field initialization, so getTagFroLogger runs before any subclass constructor
     * body. Overrides must not depend on subclass fields.
     */
    public RequestLogger logger = new RequestLogger(getTagFroLogger());
    /**
     * Set once before the first attempt, so the reported latency covers every loop retry but not
     * the later auth resend.
     */
    private long timeOfRequest;
    private String hostName;

    public AbstractInterceptor(String hostName) {
        this.hostName = hostName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Kept so checkAuthFailureAndRetry can rebuild from the caller's request rather than the
        // decorated one.
        final Request originalRequest = chain.request();
        Response response;
        Request interceptedRequest;


        interceptedRequest = createInterceptedRequest(chain);

        try {
            timeOfRequest = System.currentTimeMillis();
            int i = 0;

            response = proceed(interceptedRequest, chain);
            // With a retry count of 2, i goes from 0 to 1, so an unsuccessful first response gets
            // one more attempt. With 0 the test i < -1 never holds and nothing is resent.
            while (!response.isSuccessful() && i < getRetryCount() - 1) {
                i++;
                // Each discarded response is closed before it is replaced, releasing its
                // connection.
                response.close();
                response = proceed(interceptedRequest, chain);
            }
            long latency = calculateLatency(response);

            if (latency > getLatencyThreshold()) {
                onHighLatency(latency, response);
            }

            //dont check auth failure for auth apis

            if (!skipAuthFailure(interceptedRequest.url().toString()))
                checkAuthFailure(response);

            // Reports the loop's final response, including a 401 that the auth resend may still
            // recover.
            didRequestFailed(response);

            // Runs after checkAuthFailure so the resend uses the token onAuthFailure stored. The
            // result is checked again, so a 401 followed by a failed resend reports twice.
            if (!skipAuthFailure(interceptedRequest.url().toString())) {
                response = checkAuthFailureAndRetry(response, originalRequest, chain);
                didRequestFailed(response);
            }

            if (isLogEnabled())
                logger.log(response, latency);
        } catch (IOException e) {


            // A SocketTimeoutException goes to onSocketTimeOut. Other errors are logged only when
            // logging is on. Either way the same exception is rethrown.
            if (!(e instanceof SocketTimeoutException))
                try {
                    if (isLogEnabled())
                        logger.log(interceptedRequest);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            else {
                onSocketTimeOut(interceptedRequest);
            }
            throw e;
        }


        return response;
    }


    /**
     * Every send, retries included, passes through here, so log sees each attempt's module header.
     */
    protected Response proceed(Request request, Chain chain) throws IOException {
        String name = request.header("module");
        log(name);
        return chain.proceed(request);

    }


    /**
     * No-op hook that receives the module header value, which may be null.
     */
    protected void log(String name) {
    }

    /**
     * Adds the headers a request needs before it is sent
     */
    protected abstract void appendHeaders(Request.Builder builder, String url);


    public abstract Response checkAuthFailureAndRetry(Response response, Request request, Chain chain) throws IOException;

    protected abstract Request createInterceptedRequest(Chain chain);

    protected abstract void onHighLatency(long latency, Response response);

    protected abstract void onFailure(Response response);

    protected abstract void onSocketTimeOut(Request request);

    protected abstract int getRetryCount();

    protected abstract long getLatencyThreshold();

    protected String getTagFroLogger() {
        return "RequestLogger";
    }

    protected abstract void onAuthFailure() throws IOException;

    protected abstract boolean skipAuthFailure(String url);

    protected boolean isLogEnabled() {
        return false;
    }


    /**
     * Wall-clock difference from timeOfRequest in milliseconds. A send at 10000 that finishes at
     * 11500 gives 1500.
     */
    protected final long calculateLatency(Response response) {
        return System.currentTimeMillis() - timeOfRequest;
    }

    private void checkAuthFailure(Response response) throws IOException {
        if (response.code() == 401) {
            onAuthFailure();
        }
    }

    /**
     * Any status outside 200–299 counts as a failure.
     */
    private void didRequestFailed(Response response) {
        if (!response.isSuccessful()) {
            onFailure(response);
        }
    }

    /**
     * True once the chain holds at least getRetryCount()+1 responses, which is three when the
     * count is 2.
     */
    protected boolean isAlreadyTried(Response response) {
        return responseCount(response) >= getRetryCount() + 1;
    }

    /**
     * Counts the given response plus each priorResponse link, so a response with no prior gives 1.
     */
    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    public String getHostName() {
        return hostName;
    }
}
