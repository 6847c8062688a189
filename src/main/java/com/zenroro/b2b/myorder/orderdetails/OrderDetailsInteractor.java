package com.zenroro.b2b.myorder.orderdetails;

import account.AuthManager;
import bus.EventBus;

import com.zenroro.b2b.core.interactors.BaseInteractor;
import com.zenroro.b2b.core.interactors.exceptions.RequestException;
import com.zenroro.b2b.model.orders.newdetails.OrderDetails;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class OrderDetailsInteractor extends BaseInteractor<OrderDetailsVO, OrderDetailsRequest> {

    public OrderDetailsInteractor(OrderDetailsRequest params, Scheduler backgroundScheduler, Subscriber<OrderDetailsVO> subscriber) {
        super(params, backgroundScheduler, subscriber);
    }

    @Override
    protected OrderDetailsVO process(OrderDetailsRequest params) throws RequestException {
        Response<OrderDetails> execute = execute(EventBus.getApi().getOrderDetails(params.getOrderId(), AuthManager.getInstance().getAccessToken()));
        OrderDetails orderDetails1 = execute.body();
        result = new OrderDetailsVO(orderDetails1.getData());
        return result;
    }

    @Override
    protected Response checkSuccess(Response response) throws RequestException {
        return super.checkSuccess(response);
    }
}
