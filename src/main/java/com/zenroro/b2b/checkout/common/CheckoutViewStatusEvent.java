/*
 * An event that a checkout step posts to report its view mode and whether the place-order action
 * is shown and enabled. Its type string is fixed so listeners can match it.
 */
package com.zenroro.b2b.checkout.common;

import android.os.Bundle;

import com.zenroro.b2b.core.events.CoreEvent;

public class CheckoutViewStatusEvent extends CoreEvent {
    public static final String CHECKOUT_VIEW_STATUS_EVENT = "CHECKOUT_VIEW_STATUS_EVENT";

    private int viewMode;
    private boolean enablePlaceOrder;
    private boolean showPlaceOrder;

    public final int getViewMode() {
        return viewMode;
    }

    public boolean isEnablePlaceOrder() {
        return enablePlaceOrder;
    }

    public boolean isShowPlaceOrder() {
        return showPlaceOrder;
    }

    public void setEnablePlaceOrder(boolean enablePlaceOrder) {
        this.enablePlaceOrder = enablePlaceOrder;
    }

    public void setShowPlaceOrder(boolean showPlaceOrder) {
        this.showPlaceOrder = showPlaceOrder;
    }

    public final void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Sets the same viewMode field as setViewMode and setViewStatus.
     */
    public final void setStatus(int viewMode) {
        setViewMode(viewMode);
    }

    public final void setViewStatus(int viewMode) {
        setViewMode(viewMode);
    }

    /**
     * Whether the step shows its "place order" (the payment step, once its options are loaded).
     */
    public void setRefreshing(boolean showPlaceOrder) {
        setShowPlaceOrder(showPlaceOrder);
    }

    /**
     * Whether "place order" can be tapped (a payment option is chosen).
     */
    public void setLoading(boolean enablePlaceOrder) {
        setEnablePlaceOrder(enablePlaceOrder);
    }


    /**
     * Source and extra go to the base event unchanged; the status fields stay 0 or false until
     * set.
     */
    public CheckoutViewStatusEvent(String source, Bundle extra) {
        super(source, extra);
    }

    /**
     * Final, so every subclass reports the same type.
     */
    @Override
    public final String getType() {
        return CHECKOUT_VIEW_STATUS_EVENT;
    }


}
