package app.returns.neft;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.returns.neft.AddNeftView;

import core.EventBus;

import events.BundleEvent;

import rx.schedulers.Schedulers;

public class AddNeftPresenter extends RetryPresenter<AddNeftView, ReturnNeftRequest, ReturnNeftRequest, NeftRequestProcessor> {
    @Override
    public void bindView(AddNeftView view) {
        super.bindView(view);
    }

    @Override
    protected void createInteractor(ReturnNeftRequest request) {
        interactor = new NeftRequestProcessor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        Bundle bundle = new Bundle();
        ReturnNeftRequest result = getResult();
        EventBus.getInstance().post(new BundleEvent("CLOSE_EVENT", null));
        bundle.putParcelable("RESULT", result);
        EventBus.getInstance().post(new BundleEvent("NEFT_ADDED", bundle));
    }

    @Override
    protected void onFail(int code, String message) {
        getView().hideProgress();
        Bundle bundle = new Bundle();
        bundle.putString("RESULT", message);
        EventBus.getInstance().post(new BundleEvent("NEFT_ERROR", bundle));
    }
}
