/*
 * Lazily creates a single shared Retrofit client for the exchange mail-trigger endpoint. It hands
 * the inherited base class the service interface and base URL, and that base class supplies the
 * `service` proxy. Callers get back a Retrofit `Call` that has not run yet, so they must `execute`
 * or `enqueue` it.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.business;

import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateResponse;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;

import retrofit2.Call;

public class ExchangeInitiateClient extends AbstractRetrofitClient<ExchangeMailService> {

    private static ExchangeInitiateClient instance = null;

    private ExchangeInitiateClient(){}

    /**
     * Creates the instance on first use and returns the same one afterwards.
     */
    public static ExchangeInitiateClient getExchangeInitiateClient(){
        if(instance == null){
            instance = new ExchangeInitiateClient();
        }
        return instance;
    }

    @Override
    protected Class<ExchangeMailService> getAPIServiceClass() {
        return ExchangeMailService.class;
    }

    @Override
    protected String getAPIBaseURL() {
        return "https://api.nnnow.com/m/mobapi/";
    }

    /**
     * Only builds the request; no network traffic happens until the returned call is executed or
     * enqueued.
     */
    public Call<ExchangeInitiateResponse> initiateExchangeOnSubmit(MailTriggerExchangeRequest mailTriggerExchangeRequest) {
        return service.getMailTriggerResponse(mailTriggerExchangeRequest);
    }
}
