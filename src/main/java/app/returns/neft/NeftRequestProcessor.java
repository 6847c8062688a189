/*
 * Network step for adding NEFT details to a return. fetch sends the stored request with the
 * current access token. A response is treated as empty when it or its data is null, and
 * AddNeftResponseMapper turns a response into the ReturnNeftRequest the subscriber receives. No
 * cached result is ever offered. checkSuccess converts server errors into an InteractionException,
 * recording its type and message on the processor before throwing.
 */
package app.returns.neft;

import account.AuthManager;

import com.zenroro.b2b.core.interactors.Utils;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.basetemplate.mastertemplate.transform.AbstractProcessorWithMapper;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.returns.model.AddNeftResponseMapper;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class NeftRequestProcessor extends AbstractProcessorWithMapper<ReturnNeftResponse, ReturnNeftRequest, ReturnNeftRequest, AddNeftResponseMapper> {
    public NeftRequestProcessor(ReturnNeftRequest param, Scheduler subscribeOn, Subscriber<ReturnNeftRequest> subscriber) {
        super(param, subscribeOn, subscriber);
    }

    @Override
    protected void initiateTransformer() {
        mapper = new AddNeftResponseMapper();
    }

    @Override
    protected Call<ReturnNeftResponse> fetch(ReturnNeftRequest request) {
        // sends the request stored by the processor
        return APPNucleus.getUiAPIClient().returnNeft(AuthManager.getInstance().getAccessToken(), param);
    }

    @Override
    protected ReturnNeftRequest getCachedResult() {
        // Returning null means no cached value is offered.
        return null;
    }

    @Override
    protected boolean isEmpty(ReturnNeftResponse response) {
        return response == null || response.getData() == null;
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        // A null result means the server reported no error, so the base success check runs next.
        InteractionException requestException = Utils.resolveServerError(response, true);
        if (requestException != null) {
            // The error type and message are stored before throwing, so they remain readable on
            // the processor after the exception propagates.
            serviceErrorType = requestException.getServiceErrorType();
            serviceErrorMessage = requestException.getMessage();
            throw requestException;
        }
        return super.checkSuccess(response);
    }
}
