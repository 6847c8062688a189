/*
 * Extends the bag event handling with one more event, SHIPPING_CONSTRAINTS_EVENT, whose TYPE extra
 * picks the next screen. Type 1 opens either the choose-address dialog or a new-address form
 * prefilled with the entered pincode, and type 2 starts the pincode search screen. Any other TYPE,
 * including 0 when the key is absent, does nothing. Reading the pincode casts the held fragment to
 * ShippingFragment, so this helper works only with that fragment.
 */
package com.zenroro.b2b.checkout.shipping;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.checkout.mybag.MyBagEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressArguments;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressFragment;

public class ShippingFragmentEventHelper extends MyBagEventHelper {
    public ShippingFragmentEventHelper(AtomicFragment fragment) {
        super(fragment);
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

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if(event.getType().equals("SHIPPING_CONSTRAINTS_EVENT")){
            handleShippingOptionEvent(((CoreEvent) event).getmExtra());
        }
    }

    private void handleShippingOptionEvent(Bundle data) {
        int type = data.getInt("TYPE");
        if (type == 1) {
            // Only the exact string "change" opens the chooser; any other action falls through to
            // adding an address.
            if(data.getString("REQUEST_ACTION").equals("change")){
                AppFactory.getInstance().startChooseAddressDialog(48,fragment.getActivity().getSupportFragmentManager());
            } else {
                addAddressDialog(((ShippingFragmentView) ((ShippingFragment) fragment).getview()).pincodeView.getValue());
            }
        } else if (type == 2) {
            loadPinCodeSelectionActivity();
        }
    }

    public void addAddressDialog(String pincode) {
        UpdateAddressFragment updateAddressDialog = new UpdateAddressFragment();
        UpdateAddressArguments updateAddressArguments = new UpdateAddressArguments();
        updateAddressArguments.setPincode(pincode);
        Bundle data = new Bundle();
        data.putParcelable("ARGUMENTS", updateAddressArguments);
        updateAddressDialog.setArguments(data);
        // Style 0 is DialogFragment.STYLE_NORMAL, shown with the app theme rather than a dialog
        // theme.
        updateAddressDialog.setStyle(0, R.style.AppTheme);
        updateAddressDialog.show(fragment.getActivity().getSupportFragmentManager(), "UpdateAddressFragment");


    }

    private void loadPinCodeSelectionActivity() {
        Intent intent = new Intent(fragment.getActivity(), SearchSuggestionsActivity.class);
        intent.putExtra("PIN_CODE", ((ShippingFragmentView) ((ShippingFragment) fragment).getview()).pincodeView.getValue());
        // Starts for a result with request code 2, passing the current pincode as the PIN_CODE
        // extra.
        fragment.startActivityForResult(intent, 2);
    }
}
