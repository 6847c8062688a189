package com.zenroro.b2b.returns.refund;

import com.zenroro.b2b.core.interactors.BaseInteractor;
import com.zenroro.b2b.core.interactors.exceptions.RequestException;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import account.AuthManager;

import eventbus.EventBus;

import rx.Scheduler;
import rx.Subscriber;

public class RefundNeftInteractor extends BaseInteractor<ReturnNeftRequest,String> {
        public RefundNeftInteractor(String accountNumber, Scheduler subscribeOn, Subscriber<ReturnNeftRequest> subscriber) {
            super(accountNumber, subscribeOn, subscriber);
        }

        @Override
        protected ReturnNeftRequest process(String accountNumber) throws RequestException {
            if(accountNumber!=null){
                return execute(EventBus.getApiService().deleteNeftAccount(AuthManager.getInstance().getAccessToken(),accountNumber)).body();
            }
            return null;
        }
    }
