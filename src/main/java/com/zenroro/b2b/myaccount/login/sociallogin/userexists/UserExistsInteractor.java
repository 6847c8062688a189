/*
 * Runs the user-exists check through the API client from APPNucleus and hands back the decoded
 * body. UserExistsPresenter creates it with the io scheduler and its own subscriber, and the base
 * processor supplies execute and the result field.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

class UserExistsInteractor extends AbstractProcessor<UserExistsResponse, UserExistsRequest> {
    UserExistsInteractor(UserExistsRequest model, Scheduler scheduler, Subscriber<UserExistsResponse> subscriber) {
        super(model, scheduler, subscriber);
    }

    @Override
    protected UserExistsResponse process(UserExistsRequest requestParams) throws InteractionException {
        Response<UserExistsResponse> result = execute(APPNucleus.getKeycloackAPIClient().checkUserExists(requestParams));
        // Stores the body on the inherited result field as well as returning it. Retrofit gives a
        // null body for a non-successful response, so both can be null.
        this.result = result.body();
        return result.body();
    }
}
