package passwordreset;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Forgot password: asks the login service to send the link that resets the password of the given e-mail or number.
 * The result tells whether it was sent (false: nobody is registered under it).
 */
public class ForgotPasswordInteractor extends AbstractProcessor<Boolean, ForgotPasswordRequest2> {

    public ForgotPasswordInteractor(ForgotPasswordRequest2 request, Scheduler scheduler, Subscriber<Boolean> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected Boolean process(ForgotPasswordRequest2 request) throws InteractionException {
        Response response = execute(APPNucleus.getKeycloackAPIClient().forgotPassword(request.getUserName(), null, "android"));
        return response.isSuccessful();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (response.code() == 404) {
            return response;
        }
        return super.checkSuccess(response);
    }
}
