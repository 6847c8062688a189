/*
 * Runs the account deletion off the main thread. Given an account number, it calls the UI API
 * client's removeNeft with the current access token and returns the response body as a
 * ReturnNeftRequest. RefundPresenter builds one per request.
 */
package com.zenroro.b2b.returns.refund;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import account.AuthManager;

import com.zenroro.b2b.core.APPNucleus;

import rx.Scheduler;
import rx.Subscriber;

public class RefundNeftInteractor extends AbstractProcessor<ReturnNeftRequest,String> {
        public RefundNeftInteractor(String accountNumber, Scheduler subscribeOn, Subscriber<ReturnNeftRequest> subscriber) {
            super(accountNumber, subscribeOn, subscriber);
        }

        @Override
        protected ReturnNeftRequest process(String accountNumber) throws InteractionException {
            // A null account number skips the call and yields a null result.
            if(accountNumber!=null){
                return (ReturnNeftRequest) execute(APPNucleus.getUiAPIClient().removeNeft(AuthManager.getInstance().getAccessToken(),accountNumber)).body();
            }
            return null;
        }
    }
