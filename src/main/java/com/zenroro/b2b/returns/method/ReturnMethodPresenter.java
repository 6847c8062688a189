/*
 * Runs ReturnMethodInteractor on the io scheduler and reports back through the dispatcher. Success
 * sends LOAD_COMPLETE, and the fragment then reads getResult; failure shows an error on the view.
 */
package com.zenroro.b2b.returns.method;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import rx.schedulers.Schedulers;

public class ReturnMethodPresenter extends ProcessorPresenter<ReturnMethodView, List<ReturnMethodVO>, List<ReturnMethodVO>, ReturnMethodInteractor> {

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(List<ReturnMethodVO> methodVOS) {
        // Each load builds a new interactor with the given list and this presenter's subscriber.
        interactor = new ReturnMethodInteractor(methodVOS, Schedulers.io(), getSubscriber());
    }

    /**
     * A held result short-circuits straight to onComplete; only a null result starts a load.
     */
    public void loadOrComplete(List<ReturnMethodVO> params) {
        if (null == getResult()) {
            load(params);
        } else {
            onComplete();
        }
    }

    @Override
    protected void onComplete() {
        // Skipped when no view is attached; then no LOAD_COMPLETE is sent and the fragment does
        // not pick up the result.
        if (didViewAttached()) {
            getView().hideProgress();
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
        }
    }

    @Override
    protected void onFail(int code, String message) {
        // The message and code come from the failed load and are shown only on an attached view.
        if (didViewAttached()) {
            getView().showError(message, code);
        }
    }
}
