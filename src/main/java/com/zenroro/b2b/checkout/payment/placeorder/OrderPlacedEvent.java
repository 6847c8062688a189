/*
 * Event raised after an order is placed, carrying the order response data, a payment list
 * transform and an int index for its handler. Its type string is constant and it keeps no source
 * object. hasExtra reports true, so the payload is read through the three getters rather than
 * through getSource.
 */
package com.zenroro.b2b.checkout.payment.placeorder;

import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

import com.zenroro.b2b.core.events.Event;

public class OrderPlacedEvent implements Event {

    private final OrderResponse.Data data;
    private final PaymentListTransformAbstract transform;
    private final int index;

    public OrderPlacedEvent(OrderResponse.Data data, PaymentListTransformAbstract transform, int index) {
        this.data = data;
        this.transform = transform;
        this.index = index;
    }

    @Override
    public String getType() {
        // Constant type tag returned by every instance, whatever its data.
        return "ORDER_PLACED_EVENT";
    }

    @Override
    public void setSource(Object message) {

    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public boolean hasExtra() {
        return true;
    }

    public OrderResponse.Data getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public PaymentListTransformAbstract getTransform() {
        return transform;
    }
}
