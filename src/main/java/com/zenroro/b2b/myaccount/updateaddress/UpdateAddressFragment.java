/*
 * Hosts the add/edit address dialog: it reads UpdateAddressArguments from the "ARGUMENTS" bundle
 * entry, fills UpdateAddressView from them, and turns view events into presenter loads. Events
 * arrive through the app dispatcher and are listened for only between onResume and onPause. Each
 * load first stores its request in lastArguments, which the retry event replays. A pincode pick
 * goes out to SearchSuggestionsActivity and comes back through onActivityResult, which reads the
 * chosen pin from app preferences rather than from the result intent.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;

public class UpdateAddressFragment extends MViewstatePDialogFragment<LoadingViewState, UpdateAddressView, UpdateAddressPresenter> {

    @Override
    public Class<UpdateAddressPresenter> getPresenterClass() {
        return UpdateAddressPresenter.class;
    }


    @Override
    public Class<UpdateAddressView> getViewClass() {
        return UpdateAddressView.class;
    }


    UpdateAddressArguments arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme);

        arguments = getArguments().getParcelable("ARGUMENTS");
    }

    private void openSearchSuggestions() {
        Intent intent = new Intent(getContext(), SearchSuggestionsActivity.class);
        // 111 is the request code onActivityResult checks to recognise this result.
        startActivityForResult(intent, 111);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                // Stops when the dialog is hidden or detached, so a late result does not update
                // the view.
                if(!isVisible() || isDetached()) return;
                String pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN","");
                // isPincodeChanged is true when the field is empty or differs: field "560001" with
                // stored "560001" triggers no reload, while an empty field reloads even with the
                // default "".
                if(getview().isPincodeChanged(pincode)) {
                    getview().setPincodeText(pincode);
                    getview().showProgressWithoutMessage();
                    lastArguments = new UpdateAddressArguments(pincode);
                    presenter.load(lastArguments);

                }
            }
        }
    }

    @Override
    protected void onBindView() {
        // Taken again from the bundle so the title and address shown below come from the current
        // arguments.
        arguments = getArguments().getParcelable("ARGUMENTS");
        super.onBindView();
        getview().titleView.showTitle(arguments.getTitle());
        getview().showAddress(arguments.getOldAddress(),UserSession.getInstance().getName(),UserSession.getInstance().getMobileNumber());

        // Add mode with a preset pincode looks it up; the lastArguments check keeps a later rebind
        // from starting the lookup again once any load has been made.
        if(arguments.oldAddress==null && arguments.getPincode()!=null && lastArguments==null) {
            getview().pincodeEditTextLayout.getEditText().setText(arguments.getPincode());
            lastArguments = new UpdateAddressArguments(arguments.getPincode());
            getview().showProgressWithoutMessage();
            presenter.load(lastArguments);
        }

        // 33 = add address screen, 34 = edit address screen
        NowAnalytics.getInstance().logScreenView(arguments.getOldAddress()==null ? 33 : 34,null);

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        if (event.getType().equals("PINCODE_CHANGE")) {
            openSearchSuggestions();
        } else  if (event.getType().equals("DONE_EVENT")) {
            // Nothing is sent unless every field passes; a view state of 1 then also stops the
            // load.
            if (getview().validateForm()) {
                // successfully validated

                if(getview().getViewState().getState() == 1) {
                    return ;
                }
                // Only ADD builds a fresh address; any other type, including PINCODE, writes the
                // form into the old address (or a new one when there is none) and sends an EDIT
                // request.
                if(arguments.getType()== UpdateAddressArguments.ADD) {
                    AccShippingAddress address = getview().readAddressFromForm(null);
                    lastArguments = new UpdateAddressArguments(address);
                }  else {

                    AccShippingAddress address = getview().readAddressFromForm(arguments.getOldAddress());
                    lastArguments = new UpdateAddressArguments(arguments.getOldAddress(),address);
                }

                getview().showProgress("");
                presenter.load(lastArguments);


            }
        } else
             if (event.getType().equals("DISMISS_DIALOG_EVENT")) {
                    dismiss();

        } else if (event.getType().equals("UPDATE_ADDRESS_RETRY")) {
            // Replays the last request unchanged, whichever kind it was.
            presenter.load(lastArguments);
        }
    }

    UpdateAddressArguments lastArguments;


    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so events from the view are handled only while
        // the fragment is resumed.
        APPNucleus.getmDispatcher().addEventListener("PINCODE_CHANGE", this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DISMISS_DIALOG_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("UPDATE_ADDRESS_RETRY",this);


    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("PINCODE_CHANGE", this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DISMISS_DIALOG_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("UPDATE_ADDRESS_RETRY",this);

    }
}
