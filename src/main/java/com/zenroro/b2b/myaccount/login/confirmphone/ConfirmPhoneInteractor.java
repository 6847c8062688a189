package com.zenroro.b2b.myaccount.login.confirmphone;

import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginResponse;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Creates the social account on the scheduler it is given. process takes the account from the
 * param's server response, sends it through UIRetrofitConnector's createSocialAccount call wrapped
 * in AbstractProcessor's execute, and passes on the response body. That body becomes the result
 * the presenter reads in onComplete.
 */
public class ConfirmPhoneInteractor extends AbstractProcessor<SocialLoginResponse, SocialLoginParam> {

    public ConfirmPhoneInteractor(SocialLoginParam socialLoginParam, Scheduler scheduler, Subscriber<SocialLoginResponse> subscriber) {
        super(socialLoginParam, scheduler, subscriber);
    }

    @Override
    protected SocialLoginResponse process(SocialLoginParam socialLoginParam) throws InteractionException {
        Response<SocialLoginResponse> response=(Response<SocialLoginResponse>) execute(UIRetrofitConnector.getInstance().createSocialAccount(socialLoginParam.getServerResponse().getAccount()));
        // Only the deserialized body is returned; the Response's own status code is not passed on.
        return response.body();
    }
}
