package app.velbevo;

import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;
import com.zenroro.b2b.views.BaseView;

import application.EventBus;
import events.BundleEvent;

import rx.schedulers.Schedulers;

public class VelbeVoPresenter extends RetryPresenter<BaseView, VelbeVoContent, VelbeVoRequest, VelbeVoInteractor> {
    @Override
    protected void createInteractor(VelbeVoRequest request) {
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

    public void postEvent(String event) {
        final BundleEvent bundleEvent = new BundleEvent(event, null);
        EventBus.getBus().post(bundleEvent);
    }

    @Override
    protected void retry() {

    }

    public boolean failed;
}
