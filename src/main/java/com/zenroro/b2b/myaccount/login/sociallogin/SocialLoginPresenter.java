/*
 * Drives the social sign-in screen by running a SocialLoginInteractor on the IO scheduler. On
 * completion it either stores the returned Keycloack and dispatches a sign-in event, or handles
 * the account's missing fields. It also forwards DONE_EVENT input to a nested UserExistsPresenter
 * and mirrors that presenter's binding and lifecycle. A code-2 failure dispatches
 * SOCIAL_FETCH_FAILED and then a LogOutEvent.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginResponse;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsPresenter;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class SocialLoginPresenter extends ProcessorPresenter<SocialLoginView, SocialLoginResponse, SocialLoginParam, SocialLoginInteractor> {

    /**
     * Dispatched when the provider gave neither e-mail nor phone, with the message under DATA.
     */
    static final String SOCIAL_FETCH_FAILED = "SOCIAL_FETCH_FAILED";

    @Override
    protected void createInteractor(SocialLoginParam params) {
        this.interactor = new SocialLoginInteractor(params, Schedulers.io(), getSubscriber());
    }

    /** Checks the e-mail or number typed on the page: a registered one goes on to its password, a new one to sign-up. */
    private UserExistsPresenter userExistsPresenter = new UserExistsPresenter();

    @Override
    public void bindView(SocialLoginView view) {
        super.bindView(view);
        // Added on bind and removed in unBindView, so DONE_EVENT input is handled while a view is
        // bound.
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        userExistsPresenter.bindView(view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        userExistsPresenter.unBindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        userExistsPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userExistsPresenter.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        // Only a DONE_EVENT is cast to CoreEvent. Any other type gets a null extra, skips the
        // lookup and still reaches the superclass.
        Bundle extra = event.getType().equals("DONE_EVENT") ? ((CoreEvent) event).getmExtra() : null;
        if (null != extra) {
            String data = extra.getString("INPUT");
            String field = extra.getString("TYPE");
            if (null != field) {
                UserExistsRequest request;
                // A TYPE of email, in any case, checks the e-mail. Any other TYPE is sent as a
                // mobile number with +91 and an empty e-mail.
                if (field.equalsIgnoreCase("email")) {
                    request = new UserExistsRequest(data, null);
                } else {
                    request = new UserExistsRequest("", new UserExistsRequest.MobileNumber("+91", data));
                }
                userExistsPresenter.load(request);
            }
        }
        super.onEvent(event);
    }

    @Override
    protected void onFail(int code, String errorMessage) {
        if (didViewAttached()) {
            // Code 2, as raised by handleMissingFields, is sent as an event and followed by a
            // provider logout rather than shown as an error.
            if (code == 2) {
                getView().hideProgress();
                Bundle extra = new Bundle();
                extra.putString("DATA", errorMessage);
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(SOCIAL_FETCH_FAILED, extra));
                logout();
                return;
            }
            getView().showError(errorMessage, code);
        }
    }

    private void logout() {
        // A client id containing facebook maps to FACEBOOK, and every other id maps to GOOGLE.
        LogOutEvent logOutEvent = new LogOutEvent(requestParams.getRequest().getClient_id().contains("facebook") ? LogOutEvent.FACEBOOK : LogOutEvent.GOOGLE);
        APPNucleus.getmDispatcher().dispatchEvent(logOutEvent);
    }

    @Override
    protected void onComplete() {
        // Logged before the view check, so the events fire even when the view has detached.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("login_type","social_login");
        AppsFlyerManager.logEvent(map,"login_successful");
        AppsFlyerManager.trackEvents("af_complete_registration", map);
        if (didViewAttached()) {
            getView().hideProgress();
            /**
             * account already linked
             */
            Keycloack keycloack = getResult().getKeycloack();
            // Without a Keycloack, the reply is read as a social account that still lacks fields.
            if (null != keycloack) {
                AuthenticationManager.getInstance().setKeycloack(keycloack);
                CoreEvent event = new CoreEvent("SIGN_IN_EVENT", new Bundle());
                event.getmExtra().putBoolean("DATA", true);
                event.getmExtra().putString("RESULT_ACTION", "");
                APPNucleus.getmDispatcher().dispatchEvent(event);
            } else {
                handleMissingFields(getResult().getSocialUserAccount().getMissingFields());
            }
        }
    }

    private void handleMissingFields(List<String> missingFields) {
        // Two or more missing fields fail with code 2, while exactly one chooses the confirm
        // screen's mode. For example, [mobile_no] opens it for a phone and [email] for an e-mail.
        if (missingFields.size() > 1) {
            String source = requestParams.getRequest().getClient_id().contains("facebook") ? "Facebook" : "Google";
            String msg = "Not able to get your email and phone number from " + source + ". Please login / signup using your email.";
            onFail(2, msg);
            AnalyticsUtils.logGAEvent("login", "no_info_error",null,null);
            return;
        }
        CoreEvent coreEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        coreEvent.getmExtra().putInt("TYPE", 8);
        Bundle bundle = new Bundle();
        boolean isEmail = !missingFields.get(0).equalsIgnoreCase("mobile_no");
        bundle.putBoolean("CONFIRM_VIEW_TYPE_EMAIL", isEmail);
        // Stores the account on the params before parceling them, so the next screen receives the
        // token, client id and missing fields.
        requestParams.setServerResponse(getResult().getSocialUserAccount());
        bundle.putParcelable("DATA", requestParams);
        coreEvent.getmExtra().putBundle("ARGUMENTS", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected void retry() {
        // Reloads the last request params, but only while a view is attached.
        if (didViewAttached()) {
            getView().showProgress("");
            load(requestParams);
        }
    }
}
