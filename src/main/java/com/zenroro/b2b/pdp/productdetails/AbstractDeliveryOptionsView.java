/*
 * Base view for a delivery option tile. It inflates the delivery_option_tile layout and exposes
 * label constants and a click event name, with one event object built per view instance.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public abstract class AbstractDeliveryOptionsView extends BaseView{

    public static final String STORE_PICK = "PICK UP FROM THE NEAREST";
    public static final String TODAY = "Today";
    public static final String TOMORROW = "Tomorrow";
    public static final String WEEK = "In A Week";
    public static final String DELIVERY_OPTION_CLICK_EVENT = "DELIVERY_OPTION_CLICK_EVENT";

    /**
     * Built once per view with an empty Bundle, so any extras written into it stay on this same
     * object between dispatches.
     */
    final CoreEvent event = new CoreEvent(DELIVERY_OPTION_CLICK_EVENT, new Bundle());

    public AbstractDeliveryOptionsView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.delivery_option_tile;
    }
}
