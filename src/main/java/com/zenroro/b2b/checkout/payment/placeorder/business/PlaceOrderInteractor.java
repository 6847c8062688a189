/*
 * Runs the place-order network call inside the AbstractProcessor flow. process clears the stored
 * error fields and calls the connector. checkSuccess turns a server error into an
 * InteractionException and keeps its type and message. propogateError rebuilds type-9 errors from
 * those stored values before rethrowing.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.Utils;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import com.zenroro.b2b.client.UIRetrofitConnector;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.Exceptions;

public class PlaceOrderInteractor extends AbstractProcessor<OrderResponse, PlaceOrderParam> {

    public PlaceOrderInteractor(PlaceOrderParam param, Scheduler scheduler, Subscriber<OrderResponse> s) {
        super(param, scheduler, s);
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        // check the response for known out-of-stock errors
        InteractionException requestException = Utils.resolveServerError(response, true);
        if (requestException != null) {
            serviceErrorType = requestException.getServiceErrorType();
            serviceErrorMessage = requestException.getMessage();
            throw requestException;
        }
        return super.checkSuccess(response);
    }

    @Override
    protected OrderResponse process(PlaceOrderParam param) throws InteractionException {
        // Reset first so that an error recorded by an earlier run cannot leak into this one.
        serviceErrorMessage = "";
        serviceErrorType = "";
        // Sends the request through the connector singleton and casts the response body to
        // OrderResponse.
        return (OrderResponse) execute(UIRetrofitConnector.getInstance().placeOrder(param)).body();
    }

    @Override
    protected void propogateError(Exception e) {
        // Assumes every error arriving here is an InteractionException; any other type fails this
        // cast.
        int code = ((InteractionException) e).getType();
        // For type 9 the exception is rebuilt from the message and type saved in checkSuccess, and
        // Exceptions.propagate wraps it for the Rx chain. Other types use the parent's handling.
        if (code == 9) {
            InteractionException exception = new InteractionException(serviceErrorMessage, 9);
            exception.setServiceErrorType(serviceErrorType);
            throw Exceptions.propagate(exception);
        } else {
            super.propogateError(e);
        }
    }
}
