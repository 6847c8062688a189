/*
 * Sends a password change request with the current access token and reports success as a Boolean.
 * It turns a 400 error body into an InteractionException that carries the server's first error
 * detail, with a fallback message.
 */
package passwordreset;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.ErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.PasswordReset;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import account.AuthManager;
import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.core.APPNucleus;

public class PasswordResetInteractor extends AbstractProcessor<Boolean, PasswordReset> {
    public PasswordResetInteractor(PasswordReset model, Scheduler subscribeOn, Subscriber<Boolean> observer) {
        super(model, subscribeOn, observer);
    }

    @Override
    protected Boolean process(PasswordReset model) throws InteractionException {
        // The Boolean result comes straight from the HTTP status. checkSuccess below decides what
        // counts as failure before this line returns.
        Response response = execute(APPNucleus.getUiAPIClient().changePassword(AuthManager.getInstance().getAccessToken(), model));
        return response.isSuccessful();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if(response.isSuccessful()){
            return response;
        }
        try {
            // Only a 400 with a body is parsed here. Other failure codes fall through to the base
            // class check.
            if(response.errorBody() != null && response.code() == 400) {
                String errorBody = response.errorBody().string();
                ErrorModel erroedOut =  AbstractRetrofitClient.getGson().fromJson(errorBody, ErrorModel.class);
                // Uses the detail of the first error entry when the parsed data and that entry are
                // present. Otherwise it uses a fixed apology text.
                String errorMessage = erroedOut.getData() != null && erroedOut.getData().getMessage().getErrors().get(0) != null ?
                        erroedOut.getData().getMessage().getErrors().get(0).getDetail() : "Sorry! something went wrong. Please try again.";
                throw new InteractionException(errorMessage, 4);
            }
        }catch (Exception e){
            throw new InteractionException(e.getMessage(), 4);
        }
        return super.checkSuccess(response);
    }
}
