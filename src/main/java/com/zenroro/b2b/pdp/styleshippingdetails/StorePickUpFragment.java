package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Bundle;

import com.nnnow.arvind.R;

import app.EventBus;
import events.BundleEvent;
import events.BusEvent;

public class StorePickUpFragment extends ShippingDetailsPresenter {

    @Override
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        Bundle bundle = ((BundleEvent) event).getBundle();
        switch (event.getName()) {
            case "STORE_PICK_UP_EVENT" :
                if (!bundle.containsKey("TYPE") && getResult() != null) {
                    bundle.putParcelable("DATA", request);
                    bundle.putParcelable("RESULT", getResult().getShippingDetails());
                    EventBus.getBus().post(new BundleEvent("LOAD_STORE_PICK_UP", bundle));
                }
                break;

            case "PINCODE_VIEW_EVENT" :
                if (bundle.getInt("TYPE") == R.id.search_cta) {
                    requestDelivery();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getBus().unregister("STORE_PICK_UP_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getBus().register("STORE_PICK_UP_EVENT", this);
    }
}
