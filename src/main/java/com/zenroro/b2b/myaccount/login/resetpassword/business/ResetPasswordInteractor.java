/*
 * Sends a password reset, built from a new password and a session id, through the Keycloack API
 * client and turns the reply into a ResetPasswordResponse. process builds and executes the call.
 * checkSuccess parses any error body as JSON and keeps its message in the errorMessage field.
 * propogateError later reports that message, when it is non-empty, with code 4 in place of the
 * original exception. Because that field is shared state, checkSuccess has to run before
 * propogateError for the server's text to be used.
 */
package com.zenroro.b2b.myaccount.login.resetpassword.business;

import com.google.gson.Gson;
import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.client.BlackBoltAPIService;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ResetPasswordInteractor extends AbstractProcessor<ResetPasswordInteractor.ResetPasswordResponse, ResetPasswordParams> {

    /**
     * Cleared at the start of each checkSuccess call, so a message from an earlier reply is never
     * reused.
     */
    private String errorMessage;

    public static final class ResetPasswordResponse {

        private final boolean isSuccessfull;
        private final String errorMessage;
        private final String email;

        public boolean isSuccessfull() {
            return isSuccessfull;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getEmail() {
            return email;
        }

        public ResetPasswordResponse(boolean isSuccessfull, String errorMessage, String email) {
            this.isSuccessfull = isSuccessfull;
            this.errorMessage = errorMessage;
            this.email = email;
        }
    }

    public ResetPasswordInteractor(ResetPasswordParams reset, Scheduler scheduler, Subscriber<ResetPasswordResponse> subscriber) {
        super(reset, scheduler, subscriber);
    }

    @Override
    protected ResetPasswordResponse process(ResetPasswordParams resetPasswordParams) throws InteractionException {
        Call<BlackBoltAPIService.ResetPasswordResponse> call = APPNucleus.getKeycloackAPIClient().resetPassword(resetPasswordParams);
        Response<BlackBoltAPIService.ResetPasswordResponse> response = execute(call);
        // The email comes from the body when there is one, else null. The error slot is left null
        // because failures are reported through propogateError instead.
        return new ResetPasswordResponse(response.isSuccessful(), null, (response.body() != null) ? response.body().email : null);
    }

    @Override
    protected void propogateError(Exception e) {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            super.propogateError(new InteractionException(errorMessage, 4));
        } else {
            super.propogateError(e);
        }
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        errorMessage = "";
        BlackBoltAPIService.ResetPasswordResponse resetPasswordResponse;
        try {
            if (response.errorBody() != null) {
                String actual = response.errorBody().string();
                Gson gson = AbstractRetrofitClient.getGson();
                // If the error body holds no JSON content, fromJson gives null and errorMessage
                // stays empty, so propogateError passes the original exception on.
                resetPasswordResponse = gson.fromJson(actual, BlackBoltAPIService.ResetPasswordResponse.class);
                if (resetPasswordResponse != null) {
                    errorMessage = resetPasswordResponse.message;
                    throw new InteractionException(errorMessage, 4);
                }
            }
        } catch (Exception e) {
            AppLogger.debug(getClass().getName(), e.toString());
        }
        return super.checkSuccess(response);
    }
}
