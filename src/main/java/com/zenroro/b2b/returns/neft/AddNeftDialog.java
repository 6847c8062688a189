/*
 * Dialog for entering NEFT bank details. While resumed it listens for DONE_EVENT. Once the view's
 * fields validate, it either hands the form's request to AddNeftPresenter for a server call or,
 * when callServer is false, broadcasts NEFT_ADDED with that request and closes itself.
 */
package com.zenroro.b2b.returns.neft;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class AddNeftDialog extends MViewstatePDialogFragment<LoadingViewState, AddNeftView, AddNeftPresenter> {

	private static final String ARGS = "ARG";
	boolean callServer;

	public AddNeftDialog() {
	}

	public static AddNeftDialog newInstance(boolean callServer) {

		AddNeftDialog dialogFragment = new AddNeftDialog();
		Bundle bundle = new Bundle();
		bundle.putBoolean(ARGS, callServer);
		dialogFragment.setArguments(bundle);
		return dialogFragment;

	}

	@Override
	public Class<AddNeftView> getViewClass() {
		return AddNeftView.class;
	}

	@Override
	public Class<AddNeftPresenter> getPresenterClass() {
		return AddNeftPresenter.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.AppTheme);
		// A missing key defaults to true, so the server path is taken unless the caller turns it
		// off.
		callServer = getArguments().getBoolean(ARGS, true);
	}

	@Override
	protected void onBindView() {
		super.onBindView();
		getview().hideProgress();
		NowAnalytics.getInstance().logScreenView(41,
				null);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removing the listener here, and adding it back in onResume, keeps the dialog from
		// reacting to DONE_EVENT while paused.
		APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
	}

	@Override
	public void onResume() {
		APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
		super.onResume();

	}

	@Override
	public void onEvent(Event event) {
		super.onEvent(event);
		if (event.getType().equals("DONE_EVENT")) {
			// Invalid fields leave the dialog open, and nothing is sent or dispatched.
			if (getview().validateAllFields()) {
				if (callServer) {
					getview().showProgressWithoutMessage();
					presenter.load(getview().getRequest());
				} else {
					Bundle bundle = new Bundle();
					// This uses the same RESULT key as the presenter's success event, so listeners
					// can handle both paths alike.
					bundle.putParcelable("RESULT", getview().getRequest());
					APPNucleus.getmDispatcher()
							.dispatchEvent(new CoreEvent(AddNeftPresenter.NEFT_ADDED, bundle));
					dismiss();
				}
			}
		}

	}

}
