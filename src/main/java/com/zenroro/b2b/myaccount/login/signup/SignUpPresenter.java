/*
 * Drives account creation for the sign-up screen. While resumed it logs signup_clicked and listens
 * for DONE_EVENT. On that event it builds a SignUpParam from the view's fields and starts the
 * base-class load, whose interactor runs on the io scheduler. A true result status dispatches
 * SIGN_IN_EVENT, logs success analytics and stores the encoded email. A false status dispatches
 * CREATE_ACCOUNT_FAILED without extras.
 */
package com.zenroro.b2b.myaccount.login.signup;

import app.core.AppUtils;
import app.master.MasterUtils;

import a5.UserPrefs;

import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.signup.business.SignUpInteractor;
import com.zenroro.b2b.myaccount.login.signup.business.SignUpParam;

import java.util.HashMap;
import java.util.Map;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.prisarel.lib.utils.CommonUtil;
import rx.schedulers.Schedulers;
import signup.SignUpRequest;

public class SignUpPresenter
        extends ProcessorPresenter<SignUpView, SignUpInteractor.Result, SignUpParam, SignUpInteractor> {

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so DONE_EVENT is handled only between resume
        // and pause.
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("signup_type","email");
        // This is logged on every resume, not on every tap of the done button.
        AppsFlyerManager.logEvent(eventValue,"signup_clicked");
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // Loads only while isBusy() is false. The arguments are email, password, phone, name
            // and gender, followed by fixed values: null, null, "", "", false. Gender can still be
            // "Select" here.
            if (!isBusy())
                load(new SignUpParam(getView().emailField.getText2(), getView().passwordField.getText2(),
                        getView().phoneField.getText2(), getView().nameField.getText2(),getView().getGender(),null,null,"","",false));
        } else super.onEvent(event);
    }

    @Override
    protected void onComplete() {
        // Completion can arrive after the view has detached, so hideProgress is guarded, while the
        // result handling still runs.
        if (didViewAttached())
            getView().hideProgress();

        handleSignUpResult();
    }

    private void handleSignUpResult() {
        if (getResult().isStatus()) {
            // The fragment reacts to SIGN_IN_EVENT by hiding its progress overlay.
            CoreEvent event = new CoreEvent("SIGN_IN_EVENT", new Bundle());
            event.getmExtra().putBoolean("DATA", true);
            event.getmExtra().putString("RESULT_ACTION", "");
            APPNucleus.getmDispatcher().dispatchEvent(event);
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("signup_type","Email");
            AppsFlyerManager.trackEvents("af_complete_registration",eventValue);
            AppsFlyerManager.logEvent(eventValue,"Signup_Success");
            // The email is stored only when present, base64-encoded through MasterUtils into the
            // app context's prefs.
            if (requestParams.getEmail() != null)
                UserPrefs.PrefsStore.setEncodedEmail(CommonUtil.getAppContext(), MasterUtils.base64Encode(requestParams.getEmail()));
        } else {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CREATE_ACCOUNT_FAILED", null));
        }
    }


    @Override
    protected void retry() {

    }


    /**
     * A gender equal to "Select" in any letter case becomes null. A chosen value such as "Male"
     * passes through to the SignUpRequest.
     */
    private void requestCreateAccount() {
        String gender = null;
        if(requestParams.getGender() != null && !requestParams.getGender().equalsIgnoreCase("Select")){
            gender = requestParams.getGender();
        }
        AppUtils.openAuthScreen(new SignUpRequest(requestParams.getPhone(), false, true, requestParams.getEmail(), requestParams.getPassword(), requestParams.getName(), gender,false,false,false,null,null));
    }

    @Override
    protected void onFail(int code, String reason) {
        // Nothing happens when reason is null, whatever the code.
        if (reason != null) {
            // Code 3 hands off to the auth screen. Codes 6 and 1 reach the fragment as
            // CREATE_ACCOUNT_FAILED carrying the reason. Any other code only hides the progress.
            if (code == 3) {
                requestCreateAccount();
            } else if (code == 6 || code == 1) {
                CoreEvent event = new CoreEvent("CREATE_ACCOUNT_FAILED", new Bundle());
                event.getmExtra().putString("signup_failed", reason);
                // code 1 hides the login option in the error dialog
                event.getmExtra().putBoolean("HIDE_LOGIN", code == 1);
                APPNucleus.getmDispatcher().dispatchEvent(event);
            } else {
                getView().hideProgress();
            }
        }
    }

    @Override
    protected void createInteractor(SignUpParam param) {
        // A new interactor is built for each param and reports to the subscriber supplied by the
        // base class.
        interactor = new SignUpInteractor(param, Schedulers.io(), getSubscriber());
    }

}
