/*
 * Drives social login. It creates the interactor on the IO scheduler. On completion it either
 * saves the session and broadcasts a sign-in event, or sends the user to supply a missing email or
 * phone number. Failures are split by type: type 2 broadcasts a fetch failure and a social login
 * event, type 4 posts a failed load status and opens sign-up, and any other type goes to the view.
 * A nested UserExistsPresenter shares the view and lifecycle, and DONE_EVENT broadcasts feed it
 * lookups while the view is bound.
 */
package app.sociallogin;

import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginView;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsPresenter;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;

import app.core.AnalyticsTracker;
import app.core.AppUtils;
import account.AuthManager;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.APPNucleus;
import signup.SignUpRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class SocialLoginPresenter extends ProcessorPresenter<SocialLoginView, Keycloack, SocialLoginParam, SocialLoginInteractor> {
    /**
     * A single instance is reused, so each status post overwrites the same extras bundle before
     * dispatching it.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
    private UserExistsPresenter userExistsPresenter = new UserExistsPresenter();

    @Override
    public void bindView(final SocialLoginView view) {
        super.bindView(view);
        // Subscribed here and removed in unBindView, so DONE_EVENT lookups are only started while
        // a view is bound.
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        // The child presenter is bound to the same view, so its results reach this screen.
        userExistsPresenter.bindView(view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        userExistsPresenter.unBindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userExistsPresenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        userExistsPresenter.onResume();
    }

    @Override
    protected void createInteractor(final SocialLoginParam param) {
        interactor = new SocialLoginInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {
        // Reloads with the last request parameters, and only when a view is attached to show the
        // progress.
        if (didViewAttached()) {
            getView().showProgress("");
            load(requestParams);
        }
    }

    @Override
    protected void onComplete() {
        // The success status and analytics are posted before the view check, so they run even
        // after the view has detached.
        postLoadStatus(true);
        final Map<String, Object> map = new HashMap<>();
        map.put("login_type", "social_login");
        AppsFlyerManager.logEvent(map, "login_successful");
        AppsFlyerManager.trackEvents("af_complete_registration", map);
        trackSocialClient(requestParams.getRequest().getClient_id());
        if (didViewAttached()) {
            getView().hideProgress();
            final Keycloack.Data data = result.getData();
            // A response without data stops here: progress is hidden and nothing else is
            // dispatched.
            if (null != data) {
                // An access token means login is complete; without one, the missing-field names
                // decide the next step.
                if (null != data.getAccessToken()) {
                    AuthManager.getInstance().saveSession(result.getData());
                    final CoreEvent loginEvent = new CoreEvent("SIGN_IN_EVENT", new Bundle());
                    loginEvent.getmExtra().putBoolean("DATA", true);
                    loginEvent.getmExtra().putString("RESULT_ACTION", "");
                    APPNucleus.getmDispatcher().dispatchEvent(loginEvent);
                } else {
                    handleMissingFields(Arrays.asList(result.getData().getMissingFields()));
                }
            }
        }
    }

    private void postLoadStatus(final boolean isSuccess) {
        loadStatusEvent.getmExtra().putInt("TYPE", 6);
        loadStatusEvent.getmExtra().putBoolean("IS_SUCCESS", isSuccess);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    private void handleMissingFields(final List<String> missingFields) {
        // Two or more missing fields, such as both email and mobileNumber, become error type 2
        // with a manual-login message that names the provider. Exactly one missing field opens the
        // confirm screen for that field.
        if (missingFields.size() > 1) {
            onFail(2, "Not able to get your email and phone number from " + (requestParams.getRequest().getClient_id().contains("facebook") ? "Facebook" : "Google") + ". Please login using your phone/email");
            AnalyticsTracker.logEvent("login", "no_info_error", null, null);
        } else {
            final CoreEvent navigationEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
            navigationEvent.getmExtra().putInt("TYPE", 8);
            final Bundle socialConfirmBundle = new Bundle();
            // Email confirm mode is chosen unless the field is mobileNumber, compared ignoring
            // case. For example, a missing "mobileNumber" gives false, so the screen asks for a
            // phone number.
            socialConfirmBundle.putBoolean("CONFIRM_VIEW_TYPE_EMAIL", !missingFields.get(0).equalsIgnoreCase("mobileNumber"));
            socialConfirmBundle.putString("SOCIAL_TOKEN", requestParams.getRequest().getSocial_token());
            socialConfirmBundle.putString("SOCIAL_CLIENT", requestParams.getRequest().getClient_id());
            socialConfirmBundle.putString("email", result.getData().getEmailId());
            navigationEvent.getmExtra().putBundle("ARGUMENTS", socialConfirmBundle);
            APPNucleus.getmDispatcher().dispatchEvent(navigationEvent);
        }
    }

    private void navigateToSocialEvent() {
        // A client id containing facebook maps to target 10; any other client maps to 11.
        final SocialLoginEvent socialLoginEvent = new SocialLoginEvent(requestParams.getRequest().getClient_id().contains("facebook") ? 10 : 11);
        APPNucleus.getmDispatcher().dispatchEvent(socialLoginEvent);
    }

    @Override
    protected void onFail(final int error, final String message) {
        if (didViewAttached()) {
            // Type 2 comes from handleMissingFields. Type 4 is the interactor's 605 error, whose
            // message is the mobile number.
            if (2 == error) {
                final Bundle data = new Bundle();
                data.putString("DATA", message);
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SOCIAL_FETCH_FAILED", data));
                navigateToSocialEvent();
            } else if (4 == error) {
                postLoadStatus(false);
                showLoginError(message);
            } else {
                getView().showError(message, error);
            }
        }
    }

    private void showLoginError(final String message) {
        final SignUpRequest signUpRequest;
        // The message, which is the mobile number for a type 4 error, is the first sign-up
        // argument. The social identity provider and token from the original request are passed
        // along too.
        signUpRequest = new SignUpRequest(message, false, true, null, null, null, null, getRequestParams().getRequest().getClient_id() != null, true, true, requestParams.getRequest().getSocial_identity_provider(), requestParams.getRequest().getSocial_token());
        AppUtils.startSignUp(signUpRequest);
    }

    public static void trackSocialClient(String client) {
    }

    @Override
    public void onEvent(final Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            final CoreEvent busEvent = (CoreEvent) event;
            // INPUT holds the entered value and TYPE names which field it belongs to.
            final String data = busEvent.getmExtra().getString("INPUT");
            final String field = busEvent.getmExtra().getString("TYPE");
            if (null != field) {
                final UserExistsRequest request;
                // Email input is looked up by address. Any other type is treated as a mobile
                // number with the +91 country code.
                if (field.equalsIgnoreCase("email")) {
                    request = new UserExistsRequest(data, null);
                } else {
                    request = new UserExistsRequest("", new UserExistsRequest.MobileNumber("+91", data));
                }
                userExistsPresenter.load(request);
            }
        }
        // The base presenter still receives every event, DONE_EVENT included.
        super.onEvent(event);
    }
}
