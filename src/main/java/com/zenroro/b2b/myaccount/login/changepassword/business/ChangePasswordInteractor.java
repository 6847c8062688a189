package com.zenroro.b2b.myaccount.login.changepassword.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.PasswordReset;
import com.zenroro.b2b.service.AuthenticationManager;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Performs the password change on the scheduler it is given. process reads the current access
 * token from AuthenticationManager, sends it with the PasswordReset through the UI API client's
 * changePassword call (via execute), and reduces the HTTP result to a Boolean.
 */
public class ChangePasswordInteractor extends AbstractProcessor<Boolean, PasswordReset> {


    public ChangePasswordInteractor(PasswordReset passwordReset, Scheduler scheduler, Subscriber<Boolean> subscriber) {
        super(passwordReset, scheduler, subscriber);
    }

    @Override
    protected Boolean process(PasswordReset passwordReset) throws InteractionException {
        String accessToken = AuthenticationManager.getInstance().getAccessToken();
        Response response = execute(APPNucleus.getUiAPIClient().changePassword(accessToken, passwordReset));
        // The result is true only when Retrofit reports a successful status, which means a code in
        // the 200–299 range.
        return response.isSuccessful();
    }
}
