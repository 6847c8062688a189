/*
 * Shows the confirmation screen that follows an exchange request by inflating a thank-you layout.
 * A tap on its close button becomes a CLOSE_EVENT_CONFIRMATION event on the shared APPNucleus
 * dispatcher, for whichever listener closes the screen.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ExchangeConfirmationView extends BaseView {

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
    }

    @Override
    protected int getLayout() {
        return R.layout.thankyou_exchange_request;
    }

    /**
     * No view id is given here; the binding class attaches this handler to imv_close_button.
     */
    @OnClick
    void dispatchEvent() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT_CONFIRMATION",null));
    }

}
