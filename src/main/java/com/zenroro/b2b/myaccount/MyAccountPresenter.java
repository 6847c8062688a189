/*
 * Loads account data on the io scheduler through MyAccountInteractor. A failure is shown on the
 * view, and completion is broadcast as a "RESULT" event, in both cases only while a view is
 * attached. loadIfRequired reuses an existing result instead of fetching again.
 */
package com.zenroro.b2b.myaccount;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.model.MyAccountVO;

import rx.schedulers.Schedulers;

public class MyAccountPresenter extends ProcessorPresenter<MyAccountView, MyAccountVO, Void, MyAccountInteractor> {

    @Override
    protected void createInteractor(Void data) {
        interactor = new MyAccountInteractor(data, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int code, String msg) {
        if(didViewAttached()){
            getView().showError(msg, code);
        }
    }

    @Override
    protected void onComplete() {
        if(didViewAttached()){
            CoreEvent event = new CoreEvent("RESULT", null);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    @Override
    protected void retry() {
        // The input type is Void, so a retry simply reloads with null.
        load(null);
    }


    public void loadIfRequired(Void data){
        if(result == null){
            load(data);
        }
        else{
            // With a cached result, completion is signalled again so listeners react the same way
            // they would after a fresh fetch.
            onComplete();
        }
    }

}
