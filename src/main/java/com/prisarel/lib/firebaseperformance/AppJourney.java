/*
 * Callbacks run around an OkHttp call, at request and at response.
 */
package com.prisarel.lib.firebaseperformance;

import okhttp3.Request;
import okhttp3.Response;

public interface AppJourney {

    void onStartAPICall(Request request);

    void onApiCallEnd(Response response);
}
