/*
 * Runs the social sign-in on the subscribe scheduler by posting the provider's token request. If
 * the server returns a social account with no missing fields, it also creates that account and
 * returns the creation reply instead. Otherwise it returns the first reply and records the account
 * on the params for the presenter. checkSuccess turns any unsuccessful HTTP reply into an
 * InteractionException with code 1.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import com.zenroro.b2b.client.BlackBoltRetrofitConnector;
import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginResponse;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialUserAccount;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class SocialLoginInteractor extends AbstractProcessor<SocialLoginResponse, SocialLoginParam> {

    public SocialLoginInteractor(SocialLoginParam params, Scheduler subscribeOnScheduler, Subscriber<SocialLoginResponse> subscriber) {
        super(params, subscribeOnScheduler, subscriber);
    }

    @Override
    protected SocialLoginResponse process(SocialLoginParam params) throws InteractionException {
        Response<SocialLoginResponse> response = execute(BlackBoltRetrofitConnector.getInstnce().socialLogin(params.getRequest()));
        SocialUserAccount userAccount = response.body().getSocialUserAccount();
        if (null != userAccount) {
            if (null != userAccount.getAccount()) {
                // Copies the provider token and client id onto the account, so the create call and
                // the params handed on later both carry them.
                userAccount.getAccount().setSocial_access_token(params.getRequest().getSocial_token());
                userAccount.getAccount().setSource(params.getRequest().getClient_id());
            }
            params.setServerResponse(userAccount);
            // An empty list means the profile is complete, so the account is created at once. With
            // any field missing, the first reply is returned and the presenter deals with the gap.
            if (userAccount.getMissingFields().size() == 0) {
                /* create the social user account */
                Response<SocialLoginResponse> accountResponse = execute(UIRetrofitConnector.getInstance().createSocialAccount(params.getServerResponse().getAccount()));
                return accountResponse.body();
            }
        }
        return response.body();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (!response.isSuccessful()) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
        }
        return response;
    }
}
