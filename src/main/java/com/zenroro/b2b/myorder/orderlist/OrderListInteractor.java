/*
 * Runs one page request for the order list on the given scheduler and folds the response into the
 * running result. Each order becomes a view model; the first non-empty page gains a trailing
 * load-more model, and later pages are spliced in just before that row so it stays last. An empty
 * merged list is raised as an InteractionException with code 2 instead of being returned.
 */
package com.zenroro.b2b.myorder.orderlist;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.OrderList;
import com.zenroro.b2b.model.orders.OrderListItem;
import com.zenroro.b2b.model.orders.OrderListResponse;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Interactor class to handle business logic and call service and merge the responses
 */
public class OrderListInteractor extends AbstractProcessor<OrderListResult, Integer> {
    public OrderListInteractor(Integer parameter, Scheduler scheduler, Subscriber<OrderListResult> subscriber) {
        super(parameter, scheduler, subscriber);
    }

    /**
     * Always returns a new result object; totalPages stays 0 when the response or its order list
     * is missing.
     */
    private OrderListResult mergeResults(OrderListResponse newResponse, OrderListResult oldResponse) {
        List<OrderItemViewModel> newItems = new ArrayList<>();
        OrderListResult currentResult = new OrderListResult(0, new ArrayList<>());
        if (newResponse != null && newResponse.getOrdersList() != null) {
            for (OrderListItem orderListItem : newResponse.getOrdersList()
                    ) {
                newItems.add(new OrderItemViewModel(orderListItem));
            }
            currentResult.setTotalPages(newResponse.getTotalPages());
        }
        if (oldResponse == null || oldResponse.getList() == null || oldResponse.getList().isEmpty()) {
            // a trailing entry serves as the load-more row
            if (!newItems.isEmpty()) newItems.add(new OrderItemViewModel());
            currentResult.setList(newItems);
        } else {
            currentResult.getList().addAll(oldResponse.getList());
            // Inserting at the old size minus one keeps the load-more row last: old A, B, L plus
            // new C, D gives A, B, C, D, L.
            currentResult.getList().addAll(oldResponse.getList().size() - 1, newItems);

        }

        return currentResult;
    }

    @Override
    protected OrderListResult process(Integer integer) throws InteractionException {
        // The argument is the page number passed from the presenter, and the result on the right
        // is the inherited field holding the previous merge.
        OrderList orderList = (OrderList) execute(APPNucleus.getUiAPIClient().getMyOrders(integer)).body();
        result = mergeResults(orderList.getData(), result);

        if (result.getList().isEmpty()) {
            throw new InteractionException("This is heartbreakingly empty. \nGo on, shop " +
                    "StoreFront!", 2);
        }
        return result;
    }
}
