/*
 * Runs MyInformationInteractor on the io scheduler and pushes its outcome to MyInformationView. On
 * completion it hides progress, shows the data and broadcasts the first name as FIRST_NAME_UPDATE
 * under the "RESULT" key; on failure it shows the message and code.
 */
package com.zenroro.b2b.myaccount.information;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import rx.schedulers.Schedulers;

public class MyInformationPresenter extends ProcessorPresenter<MyInformationView, MyInformationData, MyInformationArguments, MyInformationInteractor> {
    @Override
    protected void createInteractor(MyInformationArguments op) {
        interactor = new MyInformationInteractor(op, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        getView().showInformation(getResult());
        Bundle bundle = new Bundle();
        bundle.putString("RESULT", getResult().getFirstName2());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("FIRST_NAME_UPDATE", bundle));
    }

    @Override
    protected void onFail(int code, String message) {
        getView().showError(message, code);
    }   
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
