/*
 * Connects ReturnInitiateInteractor to ReturnInitiateView. It builds the interactor on the io
 * scheduler, sends failures to the view's error display, and on completion writes the InitiateVO's
 * title, ID, mailer text and visibilities into the view.
 */
package com.zenroro.b2b.returns.initiate;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.service.MyAccountManager;

import rx.schedulers.Schedulers;

public class ReturnInitiatePresenter extends ProcessorPresenter<ReturnInitiateView, InitiateVO,
        ReturnsVO, ReturnInitiateInteractor> {
    @Override
    protected void createInteractor(ReturnsVO value) {
        interactor = new ReturnInitiateInteractor(value, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int code, String message) {
        getView().showError(message, code);
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        getView().returnId.setText(getResult().getId());
        getView().returnId.setVisibility(getResult().getIdVisibility());
        if (getResult().isCancellation()) {
            getView().returnMailerDescription.setText(getView().getContentView().getResources().getString(R.string.cancel_mailer));
        } else {
            String email = MyAccountManager.getInstance().getPrimaryEmail();
            // If there is no primary email, the mailer sentence falls back to a generic phrase, so
            // the text never contains an empty address.
            if (email == null || email.isEmpty()) {
                email = "your registered email";
            }
            getView().returnMailerDescription.setText(getView().getContentView().getResources().getString(R.string.return_mailer_part1) +
                    " " + email + getView().getContentView().getResources().getString(R.string.return_mailer_part2));
        }
        getView().title.setText(getResult().getTitle());
        // Visibility is applied after the text is set, so a cancellation with no refund still gets
        // its mailer text but keeps it invisible.
        getView().returnMailerDescription.setVisibility(getResult().getMainTextVisibility());
        getView().returnId.setVisibility(getResult().getIdVisibility());
    }

    @Override
    protected void retry() {

    }
}
