/*
 * Keeps one lazily created Retrofit client for PIN submission. getAPIBaseURL returns whatever the
 * static baseUrl holds when it is asked, so callers set baseUrl before using the client.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

import java.util.Map;

import com.zenroro.b2b.client.AbstractRetrofitClient;
import retrofit2.Call;

public class SproxilClient extends AbstractRetrofitClient<SproxilService> {
    public static SproxilClient instance;
    public static String baseUrl;


    public static SproxilClient getInstance() {
        if (instance == null) {
            instance = new SproxilClient();
        }
        return instance;
    }

    @Override
    protected String getAPIBaseURL() {
        return baseUrl;
    }

    @Override
    protected Class getAPIServiceClass() {
        return SproxilService.class;
    }


    public Call<SproxilResponse> sendRequest(String url, String apiKey, String cheksum, Map body) {
        return service.submitPin(url, apiKey, cheksum, body);
    }

}
