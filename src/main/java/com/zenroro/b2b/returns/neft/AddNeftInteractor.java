/*
 * Sends the entered NEFT details to the returnNeft endpoint with the current access token. The
 * reply is turned into a ReturnNeftRequest through AddNeftResponseMapper, for the subscriber given
 * at construction. Server errors resolved from the response are recorded and thrown before the
 * base success check runs, and nothing is cached.
 */
package com.zenroro.b2b.returns.neft;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.Utils;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.returns.model.AddNeftResponseMapper;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.basetemplate.mastertemplate.transform.AbstractProcessorWithMapper;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class AddNeftInteractor
		extends AbstractProcessorWithMapper<ReturnNeftResponse, ReturnNeftRequest, ReturnNeftRequest, AddNeftResponseMapper> {

	public AddNeftInteractor(ReturnNeftRequest request, Scheduler scheduler, Subscriber<ReturnNeftRequest> subscriber) {
		super(request, scheduler, subscriber);
	}

	@Override protected void initiateTransformer() {
		this.mapper = new AddNeftResponseMapper();
	}

	@Override protected Call<ReturnNeftResponse> fetch(ReturnNeftRequest params) {
		return APPNucleus.getUiAPIClient()
				.returnNeft(AuthenticationManager.getInstance().getAccessToken(), params);
	}

	@Override protected boolean isEmpty(ReturnNeftResponse result) {
		// A null reply counts as empty, and so does a reply with no data body.
		return result == null || result.getData() == null;
	}

	@Override protected Response checkSuccess(Response response) throws InteractionException {

		InteractionException interactionException = Utils.resolveServerError(response, true);

		if (interactionException != null) {
			// The error type and message are stored on the fields before throwing, so they stay
			// readable after the exception propagates.
			this.serviceErrorType = interactionException.getServiceErrorType();
			this.serviceErrorMessage = interactionException.getMessage();
			throw interactionException;
		}

		return super.checkSuccess(response);

	}

	@Override protected ReturnNeftRequest getCachedResult() {
		return null;
	}

}
