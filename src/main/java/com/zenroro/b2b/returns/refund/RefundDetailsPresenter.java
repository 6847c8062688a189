/*
 * Runs RefundDetailsInteractor on the io scheduler for an account number passed to load. On
 * success it hides progress and broadcasts NEFT_DELETED with the result, so the fragment drops
 * that entry from its list. On failure it only hides progress, leaving the list unchanged.
 */
package com.zenroro.b2b.returns.refund;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import rx.schedulers.Schedulers;

public class RefundDetailsPresenter extends ProcessorPresenter<RefundDetailsView, ReturnNeftRequest, String, RefundDetailsInteractor> {
     /**
      * The event type the fragment listens for to remove an entry.
      */
     static final String NEFT_DELETED = "NEFT_DELETED";

    @Override
    protected void retry() {
    }

    @Override
    protected void createInteractor(String s) {
        interactor = new RefundDetailsInteractor(s, Schedulers.io(), getSubscriber());
    }

    @Override
    public void bindView(RefundDetailsView view) {
        super.bindView(view);
    }

    @Override
    protected void onFail(int i, String s) {
        getView().hideProgress();
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        Bundle extra = new Bundle();
        extra.putParcelable("RESULT", this.getResult());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(NEFT_DELETED, extra));
    }
}
