/*
 * Runs VelbeVoInteractor on the IO scheduler. Instead of updating a view, it broadcasts a FAIL or
 * COMPLETE event through the dispatcher and records in isVelbeVoFail whether the last run failed.
 */
package com.zenroro.b2b.pdp.velbevo;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.views.BaseView;

import rx.schedulers.Schedulers;

public class VelbeVoCallPressenter extends ProcessorPresenter<BaseView,VelbeVoVOTransform,VelbeVoParams, VelbeVoInteractor> {


    public static final String FAIL = "FAIL";
    public static final String COMPLETE = "COMPLETE";


    /**
     * Set to true by onFail and to false by onComplete; it stays false until a run finishes.
     */
    public boolean isVelbeVoFail;

    @Override
    protected void createInteractor(VelbeVoParams params) {
        interactor = new VelbeVoInteractor(params,Schedulers.io(),getSubscriber());
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onFail(int errorCode, String msg) {
        dispatchEvent(FAIL);
        isVelbeVoFail =  true;
    }

    @Override
    protected void onComplete() {
        dispatchEvent(COMPLETE);
        isVelbeVoFail =  false;
    }

    public void dispatchEvent(String type) {
        // The event has no extras, so listeners can tell the two outcomes apart only by the event
        // type.
        CoreEvent event = new CoreEvent(type, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }
}
