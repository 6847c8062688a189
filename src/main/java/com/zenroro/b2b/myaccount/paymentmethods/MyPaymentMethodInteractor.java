/*
 * Deletes one saved card through the UI API client on the scheduler the caller supplies, and
 * reports whether the HTTP response was successful.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.DeleteSavedCardRequest;
import com.zenroro.b2b.service.AuthenticationManager;

import rx.Scheduler;
import rx.Subscriber;

public class MyPaymentMethodInteractor extends AbstractProcessor<Boolean, DeleteSavedCardRequest> {

    public MyPaymentMethodInteractor(DeleteSavedCardRequest deleteSavedCardRequest, Scheduler scheduler, Subscriber<Boolean> subscriber) {
        super(deleteSavedCardRequest, scheduler, subscriber);
    }

    @Override
    protected Boolean process(DeleteSavedCardRequest param) throws InteractionException {
        // The access token is read fresh on each call, and only the success flag (2xx status) is
        // kept, never the body.
        return execute(APPNucleus.getUiAPIClient().deleteSavedCard(AuthenticationManager.getInstance().getAccessToken(), param)).isSuccessful();
    }
}
