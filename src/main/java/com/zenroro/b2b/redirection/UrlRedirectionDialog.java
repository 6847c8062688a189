/*
 * Resolves a URL to an in-app page while showing a translucent dialog. On start, if nothing is
 * resolved yet, it asks UrlRedirectionManager for the page type. The listener then opens the
 * matching page, or sends a logged-out user to login first for page type 87. On failure it may
 * relaunch home and dispatches CLOSE_EVENT. The resolved result is kept in instance state, so a
 * recreated dialog redirects at once, and pending lookups are cleared on stop.
 */
package com.zenroro.b2b.redirection;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.fragment.MVDialogFragment;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.UrlRedirectionManager;
import app.core.AppUtils;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

public class UrlRedirectionDialog extends MVDialogFragment<UrlRedirectionView> {

	UrlRedirectionArguments arguments;
	UrlRedirectionResult result;
	public static final int LOGIN = 122;
	UrlRedirectionManager.UrlRedirectionListener listener;
	@Override
	public Class<UrlRedirectionView> getViewClass() {
		return UrlRedirectionView.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransulentDialog);
		arguments = getArguments().getParcelable("ARGUMENTS");
		listener = new UrlRedirectionManager.UrlRedirectionListener() {
			@Override
			public void onResult(int pageType, String url, String id, Bundle extras) {
				// Stored before branching, so the result survives the login round-trip and is
				// written out by onSaveInstanceState.
				result = new UrlRedirectionResult(id, url,pageType,extras);
				// this page type requires a logged-in user
				if(pageType==87 && !AuthenticationManager.getInstance().isLoggedin()) {
					startLoginActivityForResult();

				} else if(!isSavedInstanceCalled && getview()!=null)
					startRedirectionActivity();
			}

			@Override
			public void onFailure(Throwable e) {
					// Once isSavedInstanceCalled is set, a late failure neither navigates nor
					// dispatches a close.
					if (!isSavedInstanceCalled)	{
						if(getview()!=null && arguments.launchHomeOnFail) {
							launchHome();
						}
						dispatchClose();
					}
			}
		};

		// A restored result redirects right away, and because result is then non-null, onStart
		// skips a second lookup.
		if(savedInstanceState!=null && savedInstanceState.getParcelable("DATA")!=null) {
			result = savedInstanceState.getParcelable("DATA");
			startRedirectionActivity();
		}
	}

	private void launchHome() {
		Intent intent = new Intent(getActivity(), BaseBrandActivity.class);
		intent.putExtra("ARGUMENTS",new BrandParams(true));
		startActivity(intent);
		// Finishes the hosting activity so that home replaces it.
		getActivity().finish();
	}

	@Override
	public void onStart() {
		super.onStart();
		if(result==null) {
			getPageType();
		}
	}

	private void dispatchClose() {
		APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
	}

	private void getPageType() {
		UrlRedirectionManager.getPageTypeForUrl(arguments.getUrl(), arguments.getTitle(), listener);
	}

	private void startRedirectionActivity() {


		if(result!=null) {
			// Even when this branch skips opening a page, the steps below still dismiss the dialog
			// and dispatch CLOSE_EVENT.
			if(result.pageType==2 && getActivity() instanceof BaseBrandActivity && ((BaseBrandActivity)getActivity()).isHomeVisible()) {
				// already on the home page, nothing to open
			} else if(!UrlRedirectionManager.startActivityForPage(getActivity(), result.pageType, result.url, result.getId(), result.getExtras(), arguments.getTitle(), arguments.getUrl())) {
				// Reached when startActivityForPage reports that it could not open the page.
				if(arguments.launchHomeOnFail) {
					launchHome();
				} else {
					AppUtils.showShortToast("Invalid URL");
					NowAnalytics.getInstance().logEvent(3,  AilNetworkManager.getInstance().getNetworkType(), result.getUrl(), "invalid");

				}
			}
			// With launchHomeOnFail set, the host activity is finished whether or not the redirect
			// succeeded.
			if(arguments.launchHomeOnFail) {
				getActivity().finish();
			}
			dismiss();
			dispatchClose();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saved only once resolved; onCreate restores it and redirects without a new lookup.
		if(result!= null)
			outState.putParcelable("DATA", result);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onBindView() {
		if(!arguments.isShowLoader()) {
			// INVISIBLE hides the bar but keeps its layout space.
			getview().progressBar.setVisibility(View.INVISIBLE);

		}
	}

	@Override
	protected void onUnbindView() {

	}

	@Override
	public void onStop() {
		// Cancels outstanding lookups; if result is still null, onStart requests the page type
		// again.
		UrlRedirectionManager.clearAllRequests();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		listener = null;
		super.onDestroy();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		dispatchClose();
	}

	private void startLoginActivityForResult() {
		Intent intent = new Intent(getContext(), LoginActivity.class);
		LoginActivityArgument arg = new LoginActivityArgument(7, 1);
		intent.putExtra("ARGUMENTS", arg);
		startActivityForResult(intent, LOGIN);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Redirects only when the user is now logged in and the result is for the LOGIN request.
		// Any other outcome dismisses the dialog without redirecting.
		if(AuthenticationManager.getInstance().isLoggedin() && requestCode==LOGIN) {
			startRedirectionActivity();
		} else {
			dismiss();
		}
	}
}
