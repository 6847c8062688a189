/*
 * Creates a VelbeVoInteractor on the io scheduler for each request and reports the outcome by
 * dispatching a COMPLETE or FAIL core event. The failed field records whether the last load
 * failed.
 */
package app.velbevo;

import com.zenroro.b2b.pdp.velbevo.VelbeVoParams;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import rx.schedulers.Schedulers;

public class VelbeVoPresenter extends ProcessorPresenter<BaseView, VelbeVoContent, VelbeVoParams, VelbeVoInteractor> {
    @Override
    protected void createInteractor(VelbeVoParams request) {
        interactor = new VelbeVoInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        postEvent("COMPLETE");
        failed  = false;
    }

    @Override
     protected void onFail(int errorCode, String message) {
        postEvent("FAIL");
        failed = true;
    }

    /**
     * Dispatches a CoreEvent with the given name and no payload through the app-wide dispatcher.
     */
    public void postEvent(String event) {
        final CoreEvent bundleEvent = new CoreEvent(event, null);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    @Override
    protected void retry() {

    }

    public boolean failed;
}
