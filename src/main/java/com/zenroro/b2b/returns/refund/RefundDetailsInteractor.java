/*
 * Removes a saved bank account on the server for the given account number, sending the user's
 * access token. It returns the parsed response body to the presenter's subscriber.
 */
package com.zenroro.b2b.returns.refund;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.service.AuthenticationManager;

import rx.Scheduler;
import rx.Subscriber;

public class RefundDetailsInteractor extends AbstractProcessor<ReturnNeftRequest, String> {
    public RefundDetailsInteractor(String s, Scheduler scheduler, Subscriber<ReturnNeftRequest> subscriber) {
        super(s, scheduler, subscriber);
    }

    @Override
    protected ReturnNeftRequest process(String s) throws InteractionException {
        ReturnNeftRequest attributes = null;
        // A null account number skips the request and yields null.
        if (s != null) {
            attributes = super.execute(APPNucleus.getUiAPIClient().removeNeft(AuthenticationManager.getInstance().getAccessToken(), s)).body();
        }
        return attributes;
    }

}
