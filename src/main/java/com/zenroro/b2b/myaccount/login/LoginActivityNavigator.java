/*
 * Drives the login screen through events on the app dispatcher. A navigation request pushes a
 * fragment, chosen by a module number, into content_frame. A sign-in result either shows an error
 * dialog or starts post-login work, a close event acts as a back press, and the bag-merged event
 * ends the activity with RESULT_OK. After a successful sign-in it applies the pending action
 * carried in the activity's ARGUMENTS extra, shows a progress view and starts the guest data sync,
 * whose completion event is what closes the screen.
 */
package com.zenroro.b2b.myaccount.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import app.history.BagStorage;
import com.zenroro.b2b.myaccount.login.changepassword.ChangePasswordFragment;
import com.zenroro.b2b.myaccount.login.confirmphone.ConfirmPhoneFragment;
import com.zenroro.b2b.myaccount.login.forgotpassword.ForgotPasswordFragment;
import com.zenroro.b2b.myaccount.login.resetpassword.ResetPasswordFragment;
import com.zenroro.b2b.myaccount.login.signin.SignInFragment;
import com.zenroro.b2b.myaccount.login.signup.SignUpFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.FCMTokenLogger;

import java.util.HashMap;
import java.util.Map;

public class LoginActivityNavigator extends EventHelperAbstract {

    public static final String IS_ROOT = "IS_ROOT";
    public static final String NAVIGATION_EVENT = "NAVIGATION_EVENT";
    public static final String SIGN_IN_EVENT = "SIGN_IN_EVENT";
    public static final String EMAIL = "EMAIL";

    public LoginActivityNavigator(AtomicActivity activity) {
        super(activity);
    }

    @Override
    public void addEventListeners() {

        // Keep this list matching removeEventListeners, which unregisters the same four types.
        APPNucleus.getmDispatcher().addEventListener(SIGN_IN_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener(NAVIGATION_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(GuestDataSyncManager.GUEST_BAG_MERGED_EVENT, this);

    }

    @Override
    public void removeEventListeners() {

        APPNucleus.getmDispatcher().removeEventListener(SIGN_IN_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener(NAVIGATION_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(GuestDataSyncManager.GUEST_BAG_MERGED_EVENT, this);
    }

    @Override
    public void onEvent(Event e) {
        switch (e.getType()) {
            case SIGN_IN_EVENT:
                Bundle bundle = ((CoreEvent) e).getmExtra();
                // The extra carries the sign-in outcome under DATA and the dialog text under
                // RESULT_ACTION, which is used only when DATA is false.
                handleLoginEvent(bundle.getBoolean("DATA"), bundle.getString("RESULT_ACTION"));
                FCMTokenLogger.getInstance().logTokenIfPresent(activity);
                break;
            case NAVIGATION_EVENT:
                Bundle extra = ((CoreEvent) e).getmExtra();
                boolean isRoot = extra.getBoolean(IS_ROOT, false);
                // TYPE picks the module, DATA becomes the root flag for the pushed fragment (false
                // when absent), and ARGUMENTS is passed to the fragment as its parameters.
                launchModule(extra.getInt("TYPE"), extra.getBoolean("DATA", false), extra.getBundle("ARGUMENTS"));
                break;
            case "CLOSE_EVENT":
                activity.onBackPressed();
                break;
            case GuestDataSyncManager.GUEST_BAG_MERGED_EVENT:
                setActivityResultAndFinish(Activity.RESULT_OK);
                break;
        }
    }

    public void resolveModuleAndLaunch() {
        // The first screen comes from the LoginActivityArgument in the intent and is always pushed
        // as root, so the extra must be present.
        LoginActivityArgument arguments = activity.getIntent().getParcelableExtra("ARGUMENTS");

        launchModule(arguments.getModuleRequestd(), true, arguments.getParams());
    }

    public void launchModule(int module, boolean isRoot, Bundle params) {
        // Every module shares the same transaction setup; the switch below only chooses the
        // fragment class.
        FragmentTransaction ft = new FragmentTransaction();
        ft.isRoot = isRoot;
        ft.mFrameId = R.id.content_frame;
        ft.mParameters = params;

        switch (module) {
            // Module codes: 1 sign in, 2 sign up, 3 forgot password, 4 change password, 5 reset
            // password, 6 social login, 7 either of the two login screens, 8 phone confirmation.
            // Codes 1 and 6 also log a login_clicked event tagged email or social_login.
            case 1:
                Map<String, Object> flyerParams = new HashMap<>();
                flyerParams.put("login_type", "email");
                AppsFlyerManager.logEvent(flyerParams, "login_clicked");
                ft.mFragmentClass = SignInFragment.class;
                break;
            case 2:
                ft.mFragmentClass = SignUpFragment.class;
                break;
            case 3:
                ft.mFragmentClass = ForgotPasswordFragment.class;
                break;
            case 4:
                ft.mFragmentClass = ChangePasswordFragment.class;
                break;
            case 5:
                ft.mFragmentClass = ResetPasswordFragment.class;
                break;
            case 6:
                Map<String, Object> params1 = new HashMap<>();
                params1.put("login_type", "social_login");
                AppsFlyerManager.logEvent(params1, "login_clicked");
                ft.mFragmentClass = SocialLoginFragment.class;
                break;
            case 7:
                // social login screen when the remote status is 1, plain sign in otherwise
                ft.mFragmentClass = AppFirebaseManager.getInstance().getSocialLoginStatus() == 1L ? SocialLoginFragment.class : SignInFragment.class;
                break;
            case 8:
                ft.mFragmentClass = ConfirmPhoneFragment.class;
                break;
            // Any other code leaves the fragment class unset, yet the transaction is still pushed.
            default:
                break;
        }
        activity.getmFragmentManager().push(ft);
    }

    private void handleLoginEvent(boolean result, String resultAction) {
        if (result) {
            // Success reads the same ARGUMENTS extra again to learn which pending action to
            // finish.
            doOnLogin((LoginActivityArgument) activity.getIntent().getParcelableExtra("ARGUMENTS"));
        } else {
            // Failures are logged as login_failed with login_type email, whichever screen sent the
            // event.
            Map<String, Object> flyerParams = new HashMap<>();
            flyerParams.put("login_type", "email");
            AppsFlyerManager.logEvent(flyerParams, "login_failed");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Oops!");
            builder.setMessage(resultAction);
            builder.setPositiveButton("OK", null);
            builder.show();
        }
    }

    private void doOnLogin(LoginActivityArgument params) {
        // Mode 2 adds the stored item to favourites and mode 3 removes the stored SKU from the
        // local bag; other modes go straight to the sync.
        if(params.getMode() == 2) {
            APPNucleus.getFavouritesRepo().addToFavourites(params.getFavoriteItemRequest().getId(), params.getFavoriteItemRequest().getType());
        } else if(params.getMode() == 3) {
            BagStorage.getInstance(APPNucleus.getAppContext()).removeProduct(params.getMoveToFavoritesRequest().getSkuID());
        }
        ((LoginActivity)activity).getview().showProgressWithoutMessage();
        APPNucleus.getGuestDataSyncManager().moveGuestData();
    }

    private void setActivityResultAndFinish(int resultCode) {
        // An empty intent is returned, so the caller learns only the result code.
        Intent intent = new Intent();
        activity.setResult(resultCode, intent);
        activity.finish();
    }


}
