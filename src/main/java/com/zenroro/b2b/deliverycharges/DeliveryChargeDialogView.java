/*
 * Dialog view listing delivery charges in a vertical linear list inside the delivery_charge_view
 * layout.
 */
package com.zenroro.b2b.deliverycharges;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class DeliveryChargeDialogView extends ProgressiveListView<LinearLayoutManager> {

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getView().getContext());
    }

    @Override
    protected int getLayout() {
        return R.layout.delivery_charge_view;
    }

    /**
     * Wired to the close button by DeliveryChargeDialogView_ViewBinding; closing is requested by
     * dispatching a CLOSE_EVENT with no payload rather than dismissing here.
     */
    @OnClick
    void onCloseClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }
}
