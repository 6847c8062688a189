package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.core.interactors.BaseInteractor;
import com.zenroro.b2b.core.interactors.OutOfStockErrorParser;
import com.zenroro.b2b.core.interactors.exceptions.RequestException;

import network.ApiService;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.Exceptions;

public class PlaceOrderInteractor extends BaseInteractor<OrderResponse, PlaceOrderParam> {

    public PlaceOrderInteractor(PlaceOrderParam param, Scheduler scheduler, Subscriber<OrderResponse> s) {
        super(param, scheduler, s);
    }

    @Override
    protected Response checkSuccess(Response response) throws RequestException {
        // check the response for known out-of-stock errors
        RequestException requestException = OutOfStockErrorParser.parseErrorIfKnown(response, true);
        if (requestException != null) {
            serviceErrorType = requestException.getErrorType();
            serviceErrorMessage = requestException.getMessage();
            throw requestException;
        }
        return super.checkSuccess(response);
    }

    @Override
    protected OrderResponse process(PlaceOrderParam param) throws RequestException {
        serviceErrorMessage = "";
        serviceErrorType = "";
        return (OrderResponse) execute(ApiService.getInstance().placeOrder(param)).body();
    }

    @Override
    protected void propogateError(Exception e) {
        int code = ((RequestException) e).getCode();
        if (code == 9) {
            RequestException exception = new RequestException(serviceErrorMessage, 9);
            exception.setErrorType(serviceErrorType);
            throw Exceptions.propagate(exception);
        } else {
            super.propogateError(e);
        }
    }
}
