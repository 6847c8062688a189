package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.views.BaseView;

import events.BundleEvent;

public abstract class DeliveryOptionBaseView extends BaseView {
    final BundleEvent deliveryOptionClickEvent = new BundleEvent("DELIVERY_OPTION_CLICK_EVENT",new Bundle());

    public DeliveryOptionBaseView(View view) {
        super(view);
    }
}
