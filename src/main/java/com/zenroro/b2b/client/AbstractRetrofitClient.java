/*
 * Builds one Retrofit service of type S for each subclass instance, each backed by its own
 * OkHttpClient with 30-second connect and read timeouts. All instances share one header map and
 * one LoggingInterceptor created in the static block, so every client's requests get the same
 * headers and 401 handling. The constructor calls getAPIBaseURL, getAPIServiceClass and
 * injectSSLCertificate, so subclass overrides run before the subclass's own fields are set.
 * getGson supplies the Gson setup with the custom type adapters used to read responses.
 */
package com.zenroro.b2b.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;
import com.zenroro.b2b.checkout.payment.business.PaymentTypeAdapter;
import com.zenroro.b2b.checkout.payment.placeorder.business.BankingTypeAdapter;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.returns.business.ReturnNeftAdapter;
import app.core.AppUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AbstractRetrofitClient<S> {

    private static final LoggingInterceptor logging;
    /**
     * Mutable static map that the interceptor keeps by reference. Entries added later appear on
     * every request sent after that.
     */
    static HashMap<String, String> headers = new HashMap<>();


    static {
        headers.put("appversion", AppUtils.getAppVersion());
        headers.put("package", "com.example.shop");
        headers.put("platform", "android");
        // Reads the app context at class load, so no client can be built before APPNucleus has
        // one. The boolean is sent as "true" or "false".
        headers.put("isTablet", APPNucleus.getAppContext().getResources().getBoolean(R.bool.isTablet) + "");
        logging = new LoggingInterceptor(headers, "https://api.shop.example/m/api/");
    }

    protected S service;
    protected OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    public AbstractRetrofitClient() {
        setHttpClient();
    }

    private void setHttpClient() {

        // Replaces the builder from the field initializer, so each instance starts fresh with only
        // the shared interceptor.
        httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        // Runs after the interceptor and timeouts are set and before build(), so an override can
        // still change the builder.
        injectSSLCertificate();
        // Retrofit requires the base URL to end in "/". Absolute URLs in service annotations take
        // its place.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getAPIBaseURL())
                .addConverterFactory(getGsonConverter())
                .client(httpClient.build())
                .build();
        this.service = retrofit.create(getAPIServiceClass());
    }

    protected abstract String getAPIBaseURL();

    protected abstract Class<S> getAPIServiceClass();

    public Converter.Factory getGsonConverter() {
        Gson gson = getGson();
        Converter.Factory factory = GsonConverterFactory.create(gson);
        return factory;
    }

    /**
     * Builds a new Gson on every call. It is static so code outside the clients can parse with the
     * same adapters.
     */
    public static Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(FilterCategory.class, new FilterCategoryParser())
                .registerTypeAdapter(PromotionFilterSubCategory.class, new FilterPromotionCategoryParser())
                .registerTypeAdapter(Filters.class, new StyleFilterRequestParser())
                .registerTypeAdapter(OrderResponse.Banking.class, new BankingTypeAdapter())
                .registerTypeAdapter(ReturnNeftResponse.Data.class, new ReturnNeftAdapter())
                .registerTypeAdapter(PaymentOptionResponse.PaymentOptions.class, new PaymentTypeAdapter())
                .create();
    }

    /**
     * The default does nothing; an override may configure httpClient here.
     */
    protected void injectSSLCertificate() {
    }
}
