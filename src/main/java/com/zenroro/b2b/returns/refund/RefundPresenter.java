/*
 * Drives account deletion for the refund screen: createInteractor builds a RefundNeftInteractor on
 * Schedulers.io() for the account number given to load. On success it hides progress and
 * broadcasts NEFT_DELETED with the result, which RefundFragment uses to drop the entry. On failure
 * it only hides progress.
 */
package com.zenroro.b2b.returns.refund;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

import rx.schedulers.Schedulers;

public class RefundPresenter extends ProcessorPresenter<RefundDetailsView,ReturnNeftRequest,String, RefundNeftInteractor> {

    @Override
    public void bindView(RefundDetailsView view) {
        super.bindView(view);
    }

    @Override
    protected void createInteractor(String accountNumber) {
        interactor = new RefundNeftInteractor(accountNumber,Schedulers.io(),getSubscriber());
    }

    @Override
    protected void retry()
    {}

    @Override
    protected void onComplete() {
        getView().hideProgress();
        Bundle data = new Bundle();
        // The result is the interactor's returned ReturnNeftRequest, placed under "RESULT", the
        // key the fragment reads.
        data.putParcelable("RESULT",getResult());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NEFT_DELETED",data));
    }

    @Override
    protected void onFail(int code, String productId) {
        getView().hideProgress();
    }
}
