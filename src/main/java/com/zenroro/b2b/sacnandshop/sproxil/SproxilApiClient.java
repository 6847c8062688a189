/*
 * Keeps one shared Retrofit client for product verification, taking its base URL from the static
 * url field and forwarding the endpoint, key, checksum and body map to the service.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

import com.zenroro.b2b.client.AbstractRetrofitClient;

import java.util.Map;

import retrofit2.Call;

public class SproxilApiClient extends AbstractRetrofitClient<SproxilService> {

    public static SproxilApiClient instance;
    public static String url;

    public static SproxilApiClient getSproxilApiInstance() {
        // The client is created on the first call only, and every later call returns the same
        // instance.
        if(instance==null){
            instance = new SproxilApiClient();
        }
        return instance;
    }


    @Override
    protected Class<SproxilService> getAPIServiceClass() {
        return SproxilService.class;
    }

    @Override
    protected String getAPIBaseURL() {
        return url;
    }

    public Call<SproxilResponse> verifyProduct(String endPoint, String xApiKey, String checkSum, Map requestBody) {
        return service.getVerifyProduct(endPoint, xApiKey, checkSum, requestBody);
    }
}
