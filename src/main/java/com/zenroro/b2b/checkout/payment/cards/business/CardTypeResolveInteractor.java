/*
 * CardTypeResolveInteractor runs a card-type lookup on the given scheduler for the string
 * parameter and delivers the API response body as a CardTypeResponse to the subscriber.
 */
package com.zenroro.b2b.checkout.payment.cards.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import rx.Scheduler;
import rx.Subscriber;

public class CardTypeResolveInteractor extends AbstractProcessor<CardTypeResponse, String> {

    public CardTypeResolveInteractor(String param, Scheduler thread, Subscriber<CardTypeResponse> subscriber) {
        super(param, thread, subscriber);
    }

    @Override
    protected CardTypeResponse process(String param) throws InteractionException {

        // The response body is cast to CardTypeResponse.
        return (CardTypeResponse) execute(APPNucleus.getUiAPIClient().getCardType(param)).body();
    }
}
