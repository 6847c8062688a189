/*
 * Runs the popular-search interactor on the io scheduler and dispatches a POPULAR_SEARCH_DATA
 * event with no extras when it completes. Listeners therefore get no data from the event itself,
 * and failure and retry do nothing.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import rx.schedulers.Schedulers;

public class PopularSearchPresenter extends ProcessorPresenter<SearchView,SearchTransform, Void, PopularSearchInteractor> {

    public static final String POPULAR_SEARCH_DATA = "POPULAR_SEARCH_DATA";


    @Override
    protected void createInteractor(Void param) {
        interactor = new PopularSearchInteractor(param, Schedulers.io(),getSubscriber());
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onComplete() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(POPULAR_SEARCH_DATA, null));
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
    }
}
