package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

import app.api.ApiClient;

import com.zenroro.b2b.core.interactors.BaseInteractor;
import com.zenroro.b2b.core.interactors.exceptions.RequestException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

class UserExistsInteractor extends BaseInteractor<UserExistsResponse, UserExistsRequest> {
    UserExistsInteractor(UserExistsRequest model, Scheduler scheduler, Subscriber<UserExistsResponse> subscriber) {
        super(model, scheduler, subscriber);
    }

    @Override
    protected UserExistsResponse process(UserExistsRequest requestParams) throws RequestException {
        Response<UserExistsResponse> result = execute(ApiClient.getInstance().checkUserExists(requestParams));
        this.result = result.body();
        return result.body();
    }
}
