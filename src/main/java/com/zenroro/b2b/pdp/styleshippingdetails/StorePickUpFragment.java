/*
 * Extends ShippingDetailsPresenter to answer store-pickup and pincode-search events. Event
 * handling runs through super first and then reacts by type. A pickup request forwards the last
 * shipping result, and a search click starts a new delivery request. The pickup listener is added
 * in onResume and removed in onPause, so this class reacts to pickup events only while it is
 * resumed.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Bundle;

import com.nnnow.arvind.R;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class StorePickUpFragment extends ShippingDetailsPresenter {

    @Override
    public void onEvent(Event event) {
        // super.onEvent runs before the switch, so the presenter has handled the event before it
        // is forwarded or a new request starts.
        super.onEvent(event);
        Bundle bundle = ((CoreEvent) event).getmExtra();
        switch (event.getType()) {
            case "STORE_PICK_UP_EVENT" :
                // Forwards only when the bundle has no TYPE key and a result has already been
                // loaded.
                if (!bundle.containsKey("TYPE") && getResult() != null) {
                    // Adds to the incoming event's own bundle and sends that bundle on with the
                    // new event.
                    bundle.putParcelable("DATA", request);
                    bundle.putParcelable("RESULT", getResult().getShippingDetails());
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_STORE_PICK_UP", bundle));
                }
                break;

            case "PINCODE_VIEW_EVENT" :
                // getInt returns 0 when TYPE is missing, so only the search button's id starts a
                // new delivery request.
                if (bundle.getInt("TYPE") == R.id.search_cta) {
                    requestDelivery();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("STORE_PICK_UP_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("STORE_PICK_UP_EVENT", this);
    }
}
