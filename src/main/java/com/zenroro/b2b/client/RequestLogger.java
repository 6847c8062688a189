/*
 * Formats OkHttp requests and responses as debug log lines under the tag given at construction.
 */
package com.zenroro.b2b.client;

import android.util.Log;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Writes the requests and responses of an interceptor to the log, under the interceptor's tag.
 */
public class RequestLogger {

    private final String tag;

    public RequestLogger(String tag) {
        this.tag = tag;
    }

    public void log(Request request) throws IOException {
        // The first line is the method and URL. A body, when there is one, is copied into an
        // in-memory buffer and appended as UTF-8 text on the next line.
        StringBuilder message = new StringBuilder(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            message.append('\n').append(buffer.readUtf8());
        }
        Log.d(tag, message.toString());
    }

    /**
     * The latency is printed as given, after the status code, e.g. "POST …/token -> 200 in 143
     * ms".
     */
    public void log(Response response, long latency) {
        Log.d(tag, response.request().method() + ' ' + response.request().url() + " -> " + response.code()
                + " in " + latency + " ms");
    }
}
