/*
 * Loads one order's details on a background scheduler. process calls the order details API with
 * the request's order id and the current access token, then wraps the data from the response body
 * in an OrderDetailsVO. The presenter supplies the scheduler and the subscriber that receives the
 * result.
 */
package com.zenroro.b2b.myorder.orderdetails;

import account.AuthManager;
import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.newdetails.OrderDetails;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class OrderDetailsInteractor extends AbstractProcessor<OrderDetailsVO, OrderDetailsRequest> {

    public OrderDetailsInteractor(OrderDetailsRequest params, Scheduler backgroundScheduler, Subscriber<OrderDetailsVO> subscriber) {
        super(params, backgroundScheduler, subscriber);
    }

    @Override
    protected OrderDetailsVO process(OrderDetailsRequest params) throws InteractionException {
        // execute is inherited from AbstractProcessor and runs the API call synchronously on the
        // scheduler's thread.
        Response<OrderDetails> execute = execute(APPNucleus.getUiAPIClient().getOrderDetails(params.getOrderId(), AuthManager.getInstance().getAccessToken()));
        OrderDetails orderDetails1 = execute.body();
        // The value object is stored in the inherited result field as well as returned.
        result = new OrderDetailsVO(orderDetails1.getData());
        return result;
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        return super.checkSuccess(response);
    }
}
