/*
 * Runs the social login network call on the given scheduler and turns failed HTTP responses into
 * InteractionException error types for the presenter. process sends the request body through the
 * Retrofit connector via the inherited execute helper, then stores and returns the response body.
 * checkSuccess passes successful responses through unchanged. A 400 whose first error entry has
 * code 605 becomes error type 4, carrying the mobile number as its message; every other failure
 * becomes type 1 with a generic message.
 */
package app.sociallogin;

import com.zenroro.b2b.client.BlackBoltRetrofitConnector;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.CommonErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;

import java.io.IOException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class SocialLoginInteractor extends AbstractProcessor<Keycloack, SocialLoginParam> {
    public SocialLoginInteractor(final SocialLoginParam requestParams, final Scheduler scheduler, final Subscriber<Keycloack> subscriber) {
        super(requestParams, scheduler, subscriber);
    }

    @Override
    protected Keycloack process(final SocialLoginParam requestParam) throws InteractionException {
        // The body is stored in the inherited result field as well as being returned.
        result = execute(BlackBoltRetrofitConnector.getInstnce().socialLogin(requestParam.getRequest())).body();
        return result;
    }

    @Override
    protected Response checkSuccess(final Response response) throws InteractionException {
        if (response.isSuccessful()) {
            return response;
        } else {
            if (response.code() == 400) {
                try {
                    final CommonErrorModel commonErrorModel = constructUsingJson(response.errorBody().string(), CommonErrorModel.class);
                    // Only the first entry of the error list decides the outcome.
                    if (commonErrorModel.getData().get(0).getCode() == 605) {
                        // error type 4 carries the mobile number from the error metadata
                        throw new InteractionException(commonErrorModel.getData().get(0).getMetaData().getMobileNumber(), 4);
                    } else {
                        throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
                    }
                } catch (IOException e) {
                    // If the error body cannot be read, the generic type 1 error is used instead.
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
                }
            }
        }
        // Failures with a code other than 400, such as 401 or 500, reach this line and also map to
        // type 1.
        throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
    }
}
