/*
 * Loads return reasons through a ReasonInteractor on the io scheduler and pushes the outcome to
 * ReasonView. On success it hides progress, fills the reason list and sets the title for the
 * cancel or return flow. On failure it shows the error with its code.
 */
package com.zenroro.b2b.returns.reason;

import android.widget.TextView;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.returns.ReturnArguments;
import com.zenroro.b2b.returns.ReturnsVO;

import rx.schedulers.Schedulers;

public class ReasonPresenter extends ProcessorPresenter<ReasonView, ReturnsVO, ReturnArguments, ReasonInteractor> {

    @Override
    protected void createInteractor(ReturnArguments returnArguments) {
        interactor = new ReasonInteractor(returnArguments,Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // Both callbacks check that a view is attached, because a load can finish after the view
        // has gone.
        if(didViewAttached()){
            getView().hideProgress();
            getView().setReasons(getResult().getReturnReasonsList());
            TextView title = getView().title;
            if(requestParams.isCancel()){
                title.setText("Reason for Cancelling?");
            }
            else title.setText("Reason for Returning?");
        }
    }

    @Override
    protected void onFail(int i, String s) {
        if(didViewAttached()){
            // The message and the code are passed to the view in reverse order of how they arrive.
            getView().showError(s, i);
        }
    }

    public void loadOrComplete(ReturnArguments returnArguments) {
        // A non-null result skips a new load and replays onComplete, which refills the list and
        // the title from the existing data.
        if(getResult() == null) {
            load(returnArguments);
        }else onComplete();
    }

    @Override
    protected void retry() {

    }
}
