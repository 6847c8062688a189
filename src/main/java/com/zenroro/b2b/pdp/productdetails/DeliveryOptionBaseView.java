/*
 * Abstract base for delivery option views that gives each instance its own click event, carrying
 * an empty bundle for extras, on top of the shared view base.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.events.CoreEvent;

public abstract class DeliveryOptionBaseView extends BaseView {
    final CoreEvent deliveryOptionClickEvent = new CoreEvent("DELIVERY_OPTION_CLICK_EVENT",new Bundle());

    public DeliveryOptionBaseView(View view) {
        super(view);
    }
}
