/*
 * Drives the login activity's screen flow and post-sign-in work by reacting to four dispatcher
 * events. showInitialFragment reads the LoginActivityArgument stored under "ARGUMENTS" in the host
 * intent and pushes the requested screen as root, and later NAVIGATION_EVENTs push further screens
 * through showFragment. A successful SIGN_IN_EVENT performs the favourite action the login was
 * opened for, shows progress and starts moving guest data, while GUEST_BAG_MERGED_EVENT ends the
 * activity with RESULT_OK. addEventListeners and removeEventListeners must be called as a pair,
 * because both act on the same four event names.
 */
package com.zenroro.b2b.myaccount.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.myaccount.login.confirmphone.ConfirmPhoneFragment;
import com.zenroro.b2b.myaccount.login.otp.OtpFragment;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.myaccount.login.signup.SignUpFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;

import com.zenroro.b2b.myaccount.login.changepassword.ChangePasswordFragment;

import app.forgotpassword.ForgotPasswordStatusFragment;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.myaccount.login.resetpassword.ResetPasswordFragment;

import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

import app.history.BagStorage;

import account.PushTokenRegistrar;

public class LoginPresenter extends EventHelperAbstract {

    /**
     * The activity whose intent, result, back handling and fragment manager this presenter uses;
     * processArgument also casts it to LoginActivity.
     */
    private final AtomicActivity host;

    public LoginPresenter(AtomicActivity host) {
        super(host);
        this.host = host;
    }


    /**
     * Runs only after a successful sign-in. A mode other than 2 or 3 skips straight to the
     * progress indicator and the guest data move.
     */
    private void processArgument(LoginActivityArgument argument) {
        // mode 2 adds a favourite item, mode 3 moves a bag item to favourites
        if(argument.getMode() == 2) {
            APPNucleus.getFavouritesRepo().addToFavourites(argument.getFavoriteItemRequest().getId(), argument.getFavoriteItemRequest().getType());
        } else if(argument.getMode() == 3) {
            // Only the bag entry is removed, by SKU; no favourite is added in this branch.
            BagStorage.getInstance(APPNucleus.getAppContext()).removeProduct(argument.getMoveToFavoritesRequest().getSkuID());
        }
        ((LoginActivity)host).getview().showProgressWithoutMessage();
        APPNucleus.getGuestDataSyncManager().moveGuestData();

    }


    /**
     * A false DATA flag leaves the screen unchanged, so the user can try again.
     */
    private void handleSignIn(boolean success, String isFullScreen) {
        if (success ) {

            // processArgument reads this argument without a null check, so the intent must carry
            // it whenever a sign-in succeeds.
            LoginActivityArgument argument = host.getIntent().getParcelableExtra("ARGUMENTS");
            processArgument(argument);

        }
    }

    /**
     * The result Intent is empty, so the caller gets only the result code.
     */
    private void finishWithResult(int resultCode) {
        Intent data = new Intent();
        host.setResult(resultCode, data);
        host.finish();
    }


    @Override
    public void addEventListeners() {
        registerEvents();
    }

    @Override
    public void removeEventListeners() {
        unregisterEvents();
    }

    /**
     * Each name added here is removed again in unregisterEvents; a name missing there would keep
     * this presenter receiving that event.
     */
    public void registerEvents() {
        APPNucleus.getmDispatcher().addEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("NAVIGATION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("GUEST_BAG_MERGED_EVENT", this);

    }

    public void unregisterEvents() {
        APPNucleus.getmDispatcher().removeEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("NAVIGATION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("GUEST_BAG_MERGED_EVENT", this);
    }


    /**
     * Maps a screen code to a fragment class and pushes it into R.id.content_frame. Codes 6 and 7
     * both open SocialLoginFragment. For a code with no case, such as 1, the switch assigns no
     * class, but the request is still pushed.
     */
    public void showFragment(int type, boolean toBeReplaced, Bundle bundle) {
        FragmentTransaction fragmentRequest = new FragmentTransaction();
        // type is the screen code sent as TYPE with a NAVIGATION_EVENT
        switch (type) {
            case 2:
                fragmentRequest.mFragmentClass = SignUpFragment.class;
                break;
            case 3:
                fragmentRequest.mFragmentClass = ForgotPasswordStatusFragment.class;
                break;
            case 4:
                fragmentRequest.mFragmentClass = ChangePasswordFragment.class;
                break;
            case 5:
                fragmentRequest.mFragmentClass = ResetPasswordFragment.class;
                break;
            case 6:
            case 7:
                fragmentRequest.mFragmentClass = SocialLoginFragment.class;
                break;
            case 8:
                fragmentRequest.mFragmentClass = ConfirmPhoneFragment.class;
                break;
            case 9:
                fragmentRequest.mFragmentClass = OtpFragment.class;
                break;
            case 16:
                fragmentRequest.mFragmentClass = PasswordFragment.class;
                break;

            default:
                break;
        }

        // The initial screen is always pushed with true. Navigation events pass their DATA flag
        // here instead.
        fragmentRequest.isRoot = toBeReplaced;
        fragmentRequest.mFrameId = R.id.content_frame;
        fragmentRequest.mParameters = bundle;

        host.getmFragmentManager().push(fragmentRequest);
    }

    /**
     * For example, a module code of 16 pushes PasswordFragment as the root screen, with the
     * argument's params bundle as its parameters.
     */
    public void showInitialFragment() {
        LoginActivityArgument initialArgument = host.getIntent().getParcelableExtra("ARGUMENTS");
        showFragment(initialArgument.getModuleRequestd(), true, initialArgument.getParams());
    }

    @Override
    public void onEvent(Event event) {
        String eventName = event.getType();
        switch (eventName) {
            case "SIGN_IN_EVENT":
                // DATA carries the success flag and RESULT_ACTION carries a string for
                // handleSignIn.
                Bundle bundle = ((CoreEvent) event).getmExtra();
                handleSignIn(bundle.getBoolean("DATA"), bundle.getString("RESULT_ACTION"));
                // Runs on every SIGN_IN_EVENT, even when DATA is false.
                PushTokenRegistrar.getInstance().registerToken(host);
                break;
            case "NAVIGATION_EVENT": {
                Bundle bundle1 = ((CoreEvent) event).getmExtra();
                boolean isRoot = bundle1.getBoolean("IS_ROOT", false);
                // TYPE picks the screen and DATA, which defaults to false, decides whether it
                // becomes root. The nested ARGUMENTS bundle becomes the fragment's parameters.
                showFragment(bundle1.getInt("TYPE"), bundle1.getBoolean("DATA", false), bundle1.getBundle("ARGUMENTS"));
            }
            break;
            case "CLOSE_EVENT":
                // Closing goes through the activity's normal back handling rather than finishing
                // the activity directly.
                host.onBackPressed();
                break;
            case "GUEST_BAG_MERGED_EVENT":
                // Guest data merging is the last step, so the activity closes here with RESULT_OK.
                finishWithResult(Activity.RESULT_OK);
                break;
        }
    }

}
