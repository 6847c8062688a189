/*
 * Runs AddNeftInteractor on the io scheduler and reports the outcome through the app dispatcher.
 * Success closes the form and broadcasts NEFT_ADDED with the saved details, while failure
 * broadcasts NEFT_ERROR with the message. Both paths hide the progress that AddNeftDialog showed
 * and put their payload under RESULT.
 */
package com.zenroro.b2b.returns.neft;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import rx.schedulers.Schedulers;

public class AddNeftPresenter
		extends ProcessorPresenter<AddNeftView, ReturnNeftRequest, ReturnNeftRequest, AddNeftInteractor> {

	public final static String NEFT_ADDED = "NEFT_ADDED";
	public final static String NEFT_ERROR = "NEFT_ERROR";

	public AddNeftPresenter() {

	}

	@Override protected void createInteractor(ReturnNeftRequest request) {
		this.interactor = new AddNeftInteractor(request, Schedulers.io(), getSubscriber());
	}

	@Override public void bindView(AddNeftView view) {
		super.bindView(view);
	}

	@Override protected void retry() {
	}

	@Override protected void onFail(int errorCode, String message) {
		getView().hideProgress();
		Bundle bundle = new Bundle();
		bundle.putString("RESULT", message);
		APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(NEFT_ERROR, bundle));

	}

	@Override protected void onComplete() {
		getView().hideProgress();
		Bundle bundle = new Bundle();
		ReturnNeftRequest result = (ReturnNeftRequest) getResult();
		// CLOSE_EVENT goes out first, with no bundle, so the form is told to close before
		// listeners receive NEFT_ADDED.
		APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
		bundle.putParcelable("RESULT", result);

		APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(NEFT_ADDED, bundle));
	}
}
