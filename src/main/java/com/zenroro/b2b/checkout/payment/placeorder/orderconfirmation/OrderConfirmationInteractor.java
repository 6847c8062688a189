/*
 * Sends an order rating to the server with the current access token and returns the parsed
 * CommonResponse. The constructor passes the rating, the scheduler and the subscriber to
 * AbstractProcessor, and this class supplies the process step.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.business.OrderConfirmationRating;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.CommonResponse;

import app.api.ApiClient;

import account.AuthManager;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class OrderConfirmationInteractor extends AbstractProcessor<CommonResponse,OrderConfirmationRating> {

    /**
     * @param parms      the parameter of this Interactor
     * @param scheduler  the scheduler used for this interactor
     * @param subscriber the subscriber to the result
     */
    public OrderConfirmationInteractor(OrderConfirmationRating parms, Scheduler scheduler, Subscriber<CommonResponse> subscriber) {
        super(parms, scheduler, subscriber);
    }

    @Override
    protected CommonResponse process(final OrderConfirmationRating loaderParms) throws InteractionException {
        // The access token is read when process runs, not when the interactor is built.
        Response<CommonResponse> response = execute(ApiClient.getInstance().placeOrderConfirmation(AuthManager.getInstance().getAccessToken(), loaderParms));
        // On a null or unsuccessful response, result is not assigned here, so whatever value it
        // already held is returned.
        if (response != null && response.isSuccessful()) {
            result = response.body();
        }
        return result;
    }
}
