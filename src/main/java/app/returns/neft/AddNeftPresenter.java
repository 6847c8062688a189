/*
 * Submits a ReturnNeftRequest through NeftRequestProcessor on the io scheduler and turns the
 * outcome into dispatcher events. On success, it hides progress, dispatches "CLOSE_EVENT", then
 * "NEFT_ADDED" with the mapped request parcelled under "RESULT". On failure, it hides progress and
 * dispatches "NEFT_ERROR" with the message string under the same key.
 */
package app.returns.neft;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.returns.neft.AddNeftView;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

import rx.schedulers.Schedulers;

public class AddNeftPresenter extends ProcessorPresenter<AddNeftView, ReturnNeftRequest, ReturnNeftRequest, NeftRequestProcessor> {
    @Override
    public void bindView(AddNeftView view) {
        // Adds nothing beyond the base binding.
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
        // "CLOSE_EVENT" is dispatched before "NEFT_ADDED", so listeners see the close first.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        bundle.putParcelable("RESULT", result);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NEFT_ADDED", bundle));
    }

    @Override
    protected void onFail(int code, String message) {
        getView().hideProgress();
        Bundle bundle = new Bundle();
        // The "RESULT" key holds a String here but a Parcelable on success, so readers must pick
        // it by event type.
        bundle.putString("RESULT", message);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NEFT_ERROR", bundle));
    }
}
