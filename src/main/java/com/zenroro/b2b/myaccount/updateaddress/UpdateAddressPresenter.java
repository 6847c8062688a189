/*
 * Sends address requests through UpdateAddressInteractor on the io scheduler, and reacts to
 * failures and results only while a view is attached.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class UpdateAddressPresenter extends ProcessorPresenter<UpdateAddressView, UpdateAddressResult, UpdateAddressArguments, UpdateAddressInteractor> {

    @Override
    protected void createInteractor(UpdateAddressArguments param) {
        interactor = new UpdateAddressInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // An error that arrives after the view has detached is dropped.
        if (didViewAttached()) {
            getView().showError(errorMessage, errorCode);
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
            // A null address means the request was a pincode lookup, so only city and state are
            // filled in. Otherwise the saved address is broadcast as ADDRESS_UPDATE, the dialog is
            // asked to close, and the pincode and mobile number are logged as an add_address
            // event, for edits as well.
            if (getResult().address == null) {
                String city = getResult().pincodeDetails.getCity();
                String state = getResult().pincodeDetails.getState();
                getView().showCityAndState(city, state);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("RESULT", getResult());
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADDRESS_UPDATE", bundle));
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", null));

                Map<String, Object> map = new HashMap<>();
                map.put("Zip_code", getResult().address.getPincode());
                map.put("Phone_Number", getResult().address.getMobileNumber());
                AppsFlyerManager.logEvent(map, "add_address");
            }
        }
    }

    @Override
    protected void retry() {
    }
}
