/*
 * Sends a MailTriggerExchangeRequest through ExchangeInitiateClient and turns the reply into the
 * ExchangeInitiateResponse that ExchangeSizesPresenter's subscriber receives.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.exchange_order.exchangewithsizes.business.ExchangeInitiateClient;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateResponse;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class MailTriggerInteractor extends AbstractProcessor<ExchangeInitiateResponse, MailTriggerExchangeRequest> {


    public MailTriggerInteractor(MailTriggerExchangeRequest requestParameters, Scheduler scheduler, Subscriber<ExchangeInitiateResponse> subscriber) {
        super(requestParameters, scheduler, subscriber);
    }

    @Override
    protected ExchangeInitiateResponse process(MailTriggerExchangeRequest mailTriggerExchangeRequest) throws InteractionException {
        Response<ExchangeInitiateResponse> exchangeInitiateResponse = execute(ExchangeInitiateClient.getExchangeInitiateClient().initiateExchangeOnSubmit(mailTriggerExchangeRequest));
        // A result counts only when the HTTP status is successful and the body is non-null. An
        // error status or an empty body both raise InteractionException with the fixed message and
        // code 2, so process never returns a null response.
        if (exchangeInitiateResponse.body() != null && exchangeInitiateResponse.isSuccessful()) {
            return exchangeInitiateResponse.body();
        } else throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
    }
}
