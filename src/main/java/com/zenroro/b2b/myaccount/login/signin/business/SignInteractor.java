/*
 * Signs a user in by sending the entered email or phone and the password to the Keycloack auth
 * endpoint, after logging a login-attempt analytics event tagged with the detected login method.
 * On a successful response the returned Keycloack body is stored in AuthenticationManager and true
 * is emitted; any other response yields false. Exceptions are replaced by a fixed "Please Login to
 * continue." error with code 4.
 */
package com.zenroro.b2b.myaccount.login.signin.business;

import android.util.Patterns;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class SignInteractor extends AbstractProcessor<Boolean, SignInParams> {

    public SignInteractor(SignInParams signin, Scheduler scheduler, Subscriber<Boolean> subscriber) {
        super(signin, scheduler, subscriber);
    }

    @Override
    protected Boolean process(SignInParams signInParams) throws InteractionException {
        Call<Keycloack> call = APPNucleus.getKeycloackAPIClient().keycloakAuth(signInParams.getEmail(), signInParams.getPassword());
        AnalyticsUtils.logGAEvent("login","attempt",getLoginMethod(signInParams.getEmail()),null);
        Response<Keycloack> response = execute(call);
        if (response.isSuccessful()) {
            AuthenticationManager.getInstance().setKeycloack(response.body());
            return true;
        }
        return false;
    }

    /**
     * Classifies the identifier for analytics. It returns "email" if it matches Android's email
     * pattern, and "phone" for exactly ten digits starting with 6 to 9 (e.g. 9876543210). Anything
     * else gives null (e.g. 12345, too short).
     */
    private String getLoginMethod(String email){
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            return "email";
        }

        else if(Pattern.compile("^[6789]\\d{9}$").matcher(email).matches()){
            return "phone";
        }
        return null;
    }

    @Override
    protected void handleCommonException(Exception e) throws InteractionException {
        /* any failure is reported as a quiet sign-in failure */
        throw new InteractionException("Please Login to continue.", 4);
    }
}
