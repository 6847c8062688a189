/*
 * Shows a translucent dialog while a URL is resolved into an in-app page, then opens that page and
 * closes itself. onStart asks UrlManager to resolve the URL unless a result already exists. The
 * callback stores the result, then either sends the user to login first or calls handleResult.
 * handleResult starts the page, falls back to home or a toast, and dismisses. The result is kept
 * in the saved state, and a pending resolution is cancelled in onStop.
 */
package com.zenroro.b2b.redirection;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;
import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.fragment.MVDialogFragment;
import account.AuthManager;
import account.UrlManager;
import app.core.AppUtils;

public class UrlRedirectionFragment extends MVDialogFragment<UrlRedirectionView> {

    UrlManager.NavigationCallback callback;
    UrlRedirectionArguments arguments;
    /**
     * Resolved target, null until the callback fires or saved state restores it. onStart uses null
     * to decide whether to resolve again.
     */
    UrlRedirectionResult result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.TransulentDialog);
        arguments = getArguments().getParcelable("ARGUMENTS");
        callback = new UrlManager.NavigationCallback() {
            @Override
            public void onNavigate(int pageType, String actionUrl, String id, Bundle extras) {
                // Stored before any branch so the result outlasts a trip through login and can be
                // saved.
                result = new UrlRedirectionResult(id, actionUrl, pageType, extras);

                // page type 87 needs a signed-in user
                if (pageType == 87 && !AuthManager.getInstance().refreshIfNeeded()) {
                    openLogin();
                } else {
                    // Handling is skipped once the saved-state flag is set, since dismiss commits
                    // a fragment transaction that Android refuses after state is saved.
                    if (!isSavedInstanceCalled) {
                        if (getview() != null) {
                            handleResult();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!isSavedInstanceCalled) {
                    if (getview() != null) {
                        if (arguments.launchHomeOnFail) {
                            openHome();
                        }
                    }
                    // The close event is sent whether or not home was opened.
                    sendCloseEvent();
                }
            }
        };

        // A restored result is handled at once, and onStart then skips a new resolution because
        // result is no longer null.
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("DATA") != null) {
                result = savedInstanceState.getParcelable("DATA");
                handleResult();
            }
        }

    }

    private void sendCloseEvent() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    private void loadRedirection() {
        UrlManager.handleUrl(arguments.getUrl(), arguments.getTitle(), callback);
    }

    private void openHome() {
        // The host activity is finished after home starts, so back navigation does not return to
        // it.
        Intent intent = new Intent(getActivity(), BaseBrandActivity.class);
        intent.putExtra("ARGUMENTS", new BrandParams(true));
        startActivity(intent);
        getActivity().finish();
    }

    private void openLogin() {
        LoginActivityArgument login = new LoginActivityArgument(7, 1);
        final Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("ARGUMENTS", login);
        // Request code 122 is matched in onActivityResult to resume with the stored result.
        startActivityForResult(intent, 122);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only when the user is now signed in and the result comes from the login
        // request; in every other case the dialog just closes.
        if (AuthManager.getInstance().refreshIfNeeded() && requestCode == 122) {
            handleResult();
        } else {
            dismiss();
        }
    }

    private void handleResult() {
        if (result != null) {
            // page type 2 needs no navigation when the brand home is already shown
            if (!(result.pageType == 2 && getActivity() instanceof BaseBrandActivity && ((BaseBrandActivity) getActivity()).isHomeVisible())) {
                // A false return means the target could not be opened. With launchHomeOnFail the
                // user is sent home; otherwise a toast is shown and the URL is logged as invalid.
                if (!UrlManager.startPage(getActivity(), result.pageType, result.url, result.getId(), result.getExtras(), arguments.getTitle(), arguments.getUrl(), arguments.getBrandId())) {
                    if (arguments.launchHomeOnFail) {
                        openHome();
                    } else {
                        AppUtils.showShortToast("Invalid URL");
                        NowAnalytics.getInstance().logEvent(3, AilNetworkManager.getInstance().getNetworkType(), result.getUrl(), "invalid");
                    }
                }
            }
            // When launchHomeOnFail is set, the host activity finishes even when the page opened.
            if (arguments.launchHomeOnFail)
                getActivity().finish();
            dismiss();
            sendCloseEvent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (result == null) {
            loadRedirection();
        }
    }

    @Override
    public void onStop() {
        // Cancels an unfinished resolution while the fragment is stopped. onStart requests it
        // again if no result arrived.
        UrlManager.cancelPendingRedirect();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Drops this fragment's reference to the callback.
        callback = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (result != null) {
            outState.putParcelable("DATA", result);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onBindView() {
        if (!arguments.isShowLoader()) {
            // INVISIBLE hides the bar but keeps its space in the dialog layout.
            getview().progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling by back press or outside touch also sends the close event, as the normal end
        // of handleResult does.
        sendCloseEvent();
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public Class<UrlRedirectionView> getViewClass() {
        return UrlRedirectionView.class;
    }
}
