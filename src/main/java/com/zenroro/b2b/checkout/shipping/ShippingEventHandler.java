/*
 * Routes shipping constraint events from the app-wide dispatcher to the address and pin code flows
 * of a ShippingFragment. addEventListeners and removeEventListeners register and remove the
 * listener. While it is registered, each SHIPPING_CONSTRAINTS_EVENT is read by its TYPE: 1 opens
 * either the address chooser or an update-address dialog prefilled with the current pin code, and
 * 2 launches the pin code search screen, whose result ShippingFragment handles.
 */
package com.zenroro.b2b.checkout.shipping;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.core.APPNucleus;

import com.nnnow.arvind.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressArguments;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressFragment;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.AtomicFragment;

import app.bag.EmptyViewHandler;

import app.navigation.Navigator;

public class ShippingEventHandler extends EmptyViewHandler {

    public ShippingEventHandler(AtomicFragment fragment) {
        super(fragment);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("SHIPPING_CONSTRAINTS_EVENT")) {
            // The cast assumes that events of this type are always dispatched as CoreEvent
            // instances.
            CoreEvent bundleEvent = (CoreEvent) event;
            handleConstraintsEvent(bundleEvent.getmExtra());
        }

    }


    private void handleConstraintsEvent(Bundle data) {
        // A missing TYPE reads as 0 from the Bundle and, like any value other than 1 or 2, does
        // nothing.
        switch (data.getInt("TYPE")) {
            case 1:
                if (data.getString("REQUEST_ACTION").equals("change")) {
                    Navigator.getInstance().showChooseAddress(48, fragment.getActivity().getSupportFragmentManager());
                } else {
                    // The cast works only when the fragment is a ShippingFragment; the entered pin
                    // code seeds the new-address form.
                    showUpdateAddressDialog(((ShippingFragmentView) ((ShippingFragment) fragment).getview()).pincodeView.getText());
                }
                break;
            case 2:
                openPinCodeSearch();
                break;
        }
    }

    private void openPinCodeSearch() {
        Intent intent = new Intent(fragment.getActivity(), SearchSuggestionsActivity.class);
        intent.putExtra("PIN_CODE", ((ShippingFragmentView) ((ShippingFragment) fragment).getview()).pincodeView.getText());
        // Request code 2 is matched in ShippingFragment.onActivityResult, which on RESULT_OK
        // clears the address id from the presenter's request.
        fragment.startActivityForResult(intent, 2);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        APPNucleus.getmDispatcher().addEventListener("SHIPPING_CONSTRAINTS_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        APPNucleus.getmDispatcher().removeEventListener("SHIPPING_CONSTRAINTS_EVENT", this);
    }

    /**
     * Puts the pin code inside UpdateAddressArguments under the ARGUMENTS key and shows the form
     * as a dialog on the activity's fragment manager with the tag UpdateAddressFragment.
     */
    public void showUpdateAddressDialog(String pinCode) {
        UpdateAddressFragment fragment1 = new UpdateAddressFragment();
        UpdateAddressArguments arguments = new UpdateAddressArguments();
        arguments.setPincode(pinCode);
        Bundle arg = new Bundle();
        arg.putParcelable("ARGUMENTS", arguments);
        fragment1.setArguments(arg);
        fragment1.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        fragment1.show(fragment.getActivity().getSupportFragmentManager(), "UpdateAddressFragment");
    }

}
