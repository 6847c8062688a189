package passwordreset;

import com.zenroro.b2b.client.BlackBoltAPIService;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Forgot password: asks the login service to send the link that resets the password of the given e-mail or number.
 * A refusal (nobody is registered under it) fails with the login service's message.
 */
public class ForgotPasswordInteractor extends AbstractProcessor<Boolean, ForgotPasswordRequest2> {

    public ForgotPasswordInteractor(ForgotPasswordRequest2 request, Scheduler scheduler, Subscriber<Boolean> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected Boolean process(ForgotPasswordRequest2 request) throws InteractionException {
        // Cleared first, so a message from an earlier request isn't shown for this one.
        serviceErrorMessage = null;
        Response response = execute(APPNucleus.getKeycloackAPIClient().forgotPassword(request.getUserName(), null, "android"));
        return response.isSuccessful();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (!response.isSuccessful()) {
            try {
                // The error body may be absent or not the expected JSON; any failure is swallowed
                // and the message stays null.
                serviceErrorMessage = constructUsingJson(response.errorBody().string(), BlackBoltAPIService.ResetPasswordResponse.class).message;
            } catch (Exception e) {
                // no message of the service's: the common error
            }
        }
        // The base check still decides the outcome; only the service's message is added here.
        return super.checkSuccess(response);
    }
}
