/*
 * Retrofit contract with one POST whose full URL is given per call; it sends the map as the body
 * and adds x-api-key and checksum headers.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface SproxilService {
    @POST
    Call<SproxilResponse> submitPin(@Url String string, @Header("x-api-key") String apiKey, @Header("checksum") String cheksum, @Body Map body);
}
