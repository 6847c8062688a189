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
import eventbus.EventBus;
import events.BusEvent;
import mvp.BaseMvpFragment;

public class UpdateAddressFragment extends BaseMvpFragment<LoadingViewState, UpdateAddressView, UpdateAddressPresenter> {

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
        startActivityForResult(intent, 111);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                if(!isVisible() || isDetached()) return;
                String pincode = EventBus.getPreferences().getString("PREF_KEY_RECENT_PIN","");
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
        arguments = getArguments().getParcelable("ARGUMENTS");
        super.onBindView();
        getview().titleView.showTitle(arguments.getTitle());
        getview().showAddress(arguments.getOldAddress(),UserSession.getInstance().getName(),UserSession.getInstance().getMobileNumber());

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
    public void onEvent(BusEvent event) {
        super.onEvent(event);

        if (event.getType().equals("PINCODE_CHANGE")) {
            openSearchSuggestions();
        } else  if (event.getType().equals("DONE_EVENT")) {
            if (getview().validateForm()) {
                // successfully validated

                if(stateHolder.getViewState().getState() == 1) {
                    return ;
                }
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
            presenter.load(lastArguments);
        }
    }

    UpdateAddressArguments lastArguments;


    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register("PINCODE_CHANGE", this);
        EventBus.getInstance().register("DONE_EVENT", this);
        EventBus.getInstance().register("DISMISS_DIALOG_EVENT", this);
        EventBus.getInstance().register("UPDATE_ADDRESS_RETRY",this);


    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister("PINCODE_CHANGE", this);
        EventBus.getInstance().unregister("DONE_EVENT", this);
        EventBus.getInstance().unregister("DISMISS_DIALOG_EVENT", this);
        EventBus.getInstance().unregister("UPDATE_ADDRESS_RETRY",this);

    }
}
