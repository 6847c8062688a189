package com.zenroro.b2b.myaccount.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.myaccount.login.confirmphone.ConfirmPhoneNumberFragment;
import com.zenroro.b2b.myaccount.login.otp.OtpFragment;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.myaccount.login.signup.SignUpFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;

import signin.SignInFragment;

import app.forgotpassword.ForgotPasswordStatusFragment;

import com.zenroro.b2b.core.APPNucleus;

import events.BaseFragment;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import emaillogin.EmailLoginFragment;

import navigation.FragmentRequest;

import app.history.BagStorage;

import account.PushTokenRegistrar;

public class LoginPresenter extends BaseFragment {

    public LoginPresenter(AtomicActivity host) {
        super(host);
    }


    private void processArgument(LoginActivityArgument argument) {
        // mode 2 adds a favourite item, mode 3 moves a bag item to favourites
        if(argument.getMode() == 2) {
            APPNucleus.getFavouritesRepo().addToFavourites(argument.getFavoriteItemRequest().getId(), argument.getFavoriteItemRequest().getType());
        } else if(argument.getMode() == 3) {
            BagStorage.getInstance(APPNucleus.getAppContext()).moveToFavorites(argument.getMoveToFavoritesRequest().getSkuID());
        }
        ((LoginActivity)host).getview().showProgressWithoutMessage();
        APPNucleus.getGuestDataSyncManager().moveGuestData();

    }


    private void handleSignIn(boolean success, String isFullScreen) {
        if (success ) {

            LoginActivityArgument argument = host.getIntent().getParcelableExtra("ARGUMENTS");
            processArgument(argument);

        }
    }

    private void finishWithResult(int resultCode) {
        Intent data = new Intent();
        host.setResult(resultCode, data);
        host.finish();
    }


    @Override
    public void registerEvents() {
        APPNucleus.getmDispatcher().addEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("NAVIGATION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("GUEST_BAG_MERGED_EVENT", this);

    }

    @Override
    public void unregisterEvents() {
        APPNucleus.getmDispatcher().removeEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("NAVIGATION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("GUEST_BAG_MERGED_EVENT", this);
    }


    public void showFragment(int type, boolean toBeReplaced, Bundle bundle) {
        FragmentRequest fragmentRequest = new FragmentRequest();
        // type is the screen code sent as TYPE with a NAVIGATION_EVENT
        switch (type) {
            case 2:
                fragmentRequest.fragmentClass = SignUpFragment.class;
                break;
            case 3:
                fragmentRequest.fragmentClass = ForgotPasswordStatusFragment.class;
                break;
            case 4:
                fragmentRequest.fragmentClass = SignInFragment.class;
                break;
            case 5:
                fragmentRequest.fragmentClass = EmailLoginFragment.class;
                break;
            case 6:
            case 7:
                fragmentRequest.fragmentClass = SocialLoginFragment.class;
                break;
            case 8:
                fragmentRequest.fragmentClass = ConfirmPhoneNumberFragment.class;
                break;
            case 9:
                fragmentRequest.fragmentClass = OtpFragment.class;
                break;
            case 16:
                fragmentRequest.fragmentClass = PasswordFragment.class;
                break;

            default:
                break;
        }

        fragmentRequest.toBeReplaced = toBeReplaced;
        fragmentRequest.containerId = R.id.content_frame;
        fragmentRequest.arguments = bundle;

        host.getmFragmentManager().show(fragmentRequest);
    }

    public void showInitialFragment() {
        LoginActivityArgument initialArgument = host.getIntent().getParcelableExtra("ARGUMENTS");
        showFragment(initialArgument.getModuleRequestd(), true, initialArgument.getParams());
    }

    @Override
    public void onEvent(Event event) {
        String eventName = event.getType();
        switch (eventName) {
            case "SIGN_IN_EVENT":
                Bundle bundle = ((CoreEvent) event).getmExtra();
                handleSignIn(bundle.getBoolean("DATA"), bundle.getString("RESULT_ACTION"));
                PushTokenRegistrar.getInstance().registerToken(host);
                break;
            case "NAVIGATION_EVENT": {
                Bundle bundle1 = ((CoreEvent) event).getmExtra();
                boolean isRoot = bundle1.getBoolean("IS_ROOT", false);
                showFragment(bundle1.getInt("TYPE"), bundle1.getBoolean("DATA", false), bundle1.getBundle("ARGUMENTS"));
            }
            break;
            case "CLOSE_EVENT":
                host.onBackPressed();
                break;
            case "GUEST_BAG_MERGED_EVENT":
                finishWithResult(Activity.RESULT_OK);
                break;
        }
    }

}
