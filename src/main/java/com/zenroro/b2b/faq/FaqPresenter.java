/*
 * Presenter feeding FAQ items into a `FaqAdapter`. It creates a `FaqInteractor` on the IO
 * scheduler that reports through the presenter's subscriber. It avoids refetching once a result
 * exists.
 */
package com.zenroro.b2b.faq;

import com.zenroro.b2b.appbase.PresenterWithAdapter;

import java.util.List;

import rx.schedulers.Schedulers;

public class FaqPresenter extends PresenterWithAdapter<IFaqBaseTransform, FaqAdapter, FaqMainView,List<IFaqBaseTransform>,Void,FaqInteractor> {
    @Override
    protected FaqAdapter getAdapter() {
        // The adapter is created once, from the view's context, and reused.
        if(adapter==null){
            adapter=new FaqAdapter(getView().getContentView().getContext());
        }
        return adapter;
    }

    @Override
    protected List<IFaqBaseTransform> getDataProvider() {
        // The unchecked cast assumes the stored result is the transformer's item list.
        return (List<IFaqBaseTransform>) getResult();
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(Void aVoid) {
        // Network work runs on the IO scheduler, and results come back through the presenter's own
        // subscriber.
        interactor=new FaqInteractor(aVoid,Schedulers.io(),getSubscriber());
    }

    protected void loadIfRequired(Void aVoid){
        // A null result means nothing has loaded yet; otherwise `onComplete` re-renders the cached
        // list without a new request.
        if(result==null){
            load(aVoid);
        }else {
            onComplete();
        }
    }
}
