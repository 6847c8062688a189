/*
 * Loads the loyalty brand list through LoyaltyInteractor on the io scheduler and turns the outcome
 * into view state. onStart shows progress first. onComplete hands a non-empty list to the rest of
 * the app as a LOYALTY_LOADED_EVENT on the shared dispatcher. An empty or null list is routed
 * through onFail to the error screen.
 */
package com.zenroro.b2b.lorlatia;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.lorlatia.business.LoyaltyAllBrandsResponse;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public class LorlaTiaPresenter extends ProcessorPresenter<LorlaTiaActivityView, LoyaltyAllBrandsResponse, Void, LoyaltyInteractor> {

    @Override
    protected void createInteractor(Void request) {
        interactor = new LoyaltyInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress();
    }


    @Override
    protected void retry() {
    }

    @Override
    protected void onFail(int errorCode, String message) {
        if (didViewAttached()) {
            showErrorView();
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {

            // The raw ArrayList cast needs the result list to actually be an ArrayList, or
            // putParcelableArrayList's argument cast throws ClassCastException.
            if (interactor.getResult().getData() != null && interactor.getResult().getData().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("LOYALTY_BRANDS_DATA", (ArrayList) interactor.getResult().getData());
                CoreEvent event = new CoreEvent("LOYALTY_LOADED_EVENT", bundle);
                APPNucleus.getmDispatcher().dispatchEvent(event);
                getView().hideProgress();
            } else if (interactor.getResult().getData() != null && interactor.getResult().getData().size() <= 0) {
                // An empty list maps to code 2 and a null list to code 3. Both codes end in
                // showErrorView, since onFail ignores the code.
                onFail(2, "");
            } else {
                onFail(3, "");
            }
        }
    }

    /**
     * The error screen is shown before progress is hidden, so the spinner never disappears over a
     * blank view.
     */
    private void showErrorView() {
        getView().showErrorScreen();
        getView().hideProgress();


    }
}
