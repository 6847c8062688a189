/*
 * Drives the delight menu dialog from the shared DelightMenuInteractor on the io scheduler,
 * showing the items on completion and a fixed error message on failure.
 */
package com.zenroro.b2b.delightmenu;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.List;

import rx.schedulers.Schedulers;

public class DelightMenuPresenter extends ProcessorPresenter<DelightMenuDialogView, List<DelightMenuItem>, Void, DelightMenuInteractor> {

    @Override
    protected void createInteractor(Void input) {
        this.interactor = DelightMenuInteractor.getInstance(input, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (getView() != null) {
            getView().hideProgress();
            getView().showItems(result);
        }
    }

    @Override
    protected void onFail(final int errorCode, final String message) {
        if (getView() != null) {
            // The error code and message are ignored; the user always sees the same text.
            getView().showError("Sorry! something went wrong. Please try again.", 1);
        }
    }

    @Override
    protected void retry() {
        // Reloads only when no items have arrived yet; a loaded menu is left as is.
        if (result == null || result.isEmpty()) {
            getView().showProgress("");
            load(null);
        }
    }
}
