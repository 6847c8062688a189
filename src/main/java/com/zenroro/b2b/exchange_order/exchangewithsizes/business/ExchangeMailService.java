/*
 * Retrofit interface that posts an exchange mail-trigger request to the `mail/trigger` path under
 * the client's base URL.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.business;

import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateResponse;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExchangeMailService {
    /**
     * The path is relative, so it is resolved against the base URL that `ExchangeInitiateClient`
     * supplies.
     */
    @POST("mail/trigger")
    Call<ExchangeInitiateResponse> getMailTriggerResponse(@Body MailTriggerExchangeRequest mailTriggerExchangeRequest);
}
