/*
 * Drives the social login screen. The view's button taps come back as dispatcher events, which
 * start Google or Facebook sign-in. The token from either SDK is wrapped in a SocialLoginRequest
 * and handed to the presenter. onCreate builds the Google client, and onBindView registers the
 * event listeners and the Facebook callback. onUnbindView removes the listeners, and onDestroyView
 * releases both SDK clients. The same event switch routes privacy and terms links, OTP or password
 * entry, sign-up and session verification to navigation.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import account.RemoteConfigManager;
import com.zenroro.b2b.core.APPNucleus;
import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginRequest;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import app.navigation.Navigator;
import com.zenroro.b2b.myaccount.login.sociallogin.LogOutEvent;
import app.core.AnalyticsTracker;
import app.core.AppUtils;
import app.core.EventLogger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialLoginFragment extends MViewstatePFragment<LoadingViewState, SocialLoginView, SocialLoginPresenter>  {

    /**
     * Facebook read permissions requested together in startFacebookLogin.
     */
    private static final String PUBLIC_PROFILE = "public_profile";
    private static final String EMAIL = "email";
    /**
     * When a Google connection fails with this error code, the failure is silent and no toast is
     * shown.
     */
    private static final int PROFILE_ERROR_CODE = 13;
    /**
     * Boolean key in the SIGN_IN_CLICK bundle: true starts Google sign-in and false starts
     * Facebook login. It is public so SocialLoginView can set it.
     */
    public static final String IS_GOOGLE = "IS_GOOGLE";
    public static final String SIGN_IN_CLICK = "SOCIAL_SIGN_IN_CLICK";
    private static final String GOOGLE_PLATFORM = "google";
    private static final String LOGIN_TYPE_KEY = "login_type";
    private static final String SOCIAL_LOGIN = "SOCIAL_LOGIN";
    /**
     * Compared with LogOutEvent.getSocialType(); any other value signs out of Google instead of
     * Facebook.
     */
    private static final int FACEBOOK_LOGIN_TYPE = 10;
    /**
     * Request code given to startActivityForResult and matched again in onActivityResult to pick
     * out the Google result.
     */
    private static final int GOOGLE_SIGN_IN = 111;
    GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    GoogleApiClient googleApiClient;


    /**
     * Recreated on every bind by setupFacebookCallback. onActivityResult forwards every result to
     * it, so it must exist before any activity result arrives.
     */
    CallbackManager callbackManager;

    /**
     * GoogleAuthUtil.getToken blocks, which is why the only caller runs it on the io scheduler.
     * The account is rebuilt from the signed-in email with account type "com.google".
     */
    private String getGoogleToken(GoogleSignInAccount account, String scopes) throws Exception {
        return GoogleAuthUtil.getToken(getContext(), new Account(account.getEmail(), "com.google"), scopes);
    }

    /**
     * A failed sign-in is only logged, so no progress or message is shown for it.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        EventLogger.logDebug(SocialLoginFragment.this.getClass().getSimpleName(), "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            final GoogleSignInAccount instance = result.getSignInAccount();
            // Fetches the "oauth2:profile" token off the main thread and delivers it on the main
            // thread, because loginWithSocialToken touches the view.
            Observable.fromCallable(() -> getGoogleToken(instance, "oauth2:profile"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(token -> loginWithGoogleToken(token));
        }
    }

    private void loginWithGoogleToken(String token) {
        loginWithSocialToken(token, GOOGLE_PLATFORM);
    }

    /**
     * The platform string is sent both as given and upper-cased, so "google" becomes ("google",
     * "GOOGLE") and "facebook" becomes ("facebook", "FACEBOOK"). Progress is shown first; the
     * PASSWORD, signup_clicked and LOAD_STATUS_EVENT handlers hide it again.
     */
    private void loginWithSocialToken(String token, String platform) {
        getview().showProgressWithoutMessage();
        presenter.load(new SocialLoginParam(new SocialLoginRequest(token, platform, platform.toUpperCase())));
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getview().hideProgress();
        // Every event type added here is removed in onUnbindView and has a case in onEvent. A new
        // type needs all three.
        APPNucleus.getmDispatcher().addEventListener(SIGN_IN_CLICK, this);
        APPNucleus.getmDispatcher().addEventListener(SOCIAL_LOGIN, this);
        APPNucleus.getmDispatcher().addEventListener("SOCIAL_FETCH_FAILED", this);
        APPNucleus.getmDispatcher().addEventListener("PRIVACY_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("TNC_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("PASSWORD", this);
        APPNucleus.getmDispatcher().addEventListener("signup_clicked", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);

        // Runs on each bind, so any existing Facebook session is logged out and a fresh callback
        // is registered every time the view is bound.
        setupFacebookCallback();

        // The social buttons stay visible only when the remote value is exactly 1; any other
        // value, including 0, hides them.
        if (RemoteConfigManager.getInstance().getSocialLogin() != 1L) {
            getview().hideSocialButtons();
        }
        NowAnalytics.getInstance().logScreenView(57, null);
    }
    @Override
    public Class<SocialLoginPresenter> getPresenterClass() {
        return SocialLoginPresenter.class;
    }

    @Override
    public Class<SocialLoginView> getViewClass() {
        return SocialLoginView.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the request-code check because the Facebook SDK chooses its own request
        // codes and ignores results that are not its own.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN) {
            GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(googleSignInResult);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Google client is built here and not on bind because enableAutoManage ties it to the
        // activity. It must exist before startGoogleSignIn, signOutGoogle or onDestroyView use it.
        setupGoogleClient();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case SIGN_IN_CLICK:
                // SIGN_IN_CLICK is expected as a CoreEvent whose extra bundle carries IS_GOOGLE. A
                // missing key reads as false and starts Facebook login.
                if (((CoreEvent) event).getmExtra().getBoolean(IS_GOOGLE)) {
                    startGoogleSignIn();
                } else {
                    startFacebookLogin();
                }
                break;
            case SOCIAL_LOGIN:
                // SOCIAL_LOGIN must arrive as a LogOutEvent, or this cast fails.
                if (((LogOutEvent)event).getSocialType() == FACEBOOK_LOGIN_TYPE) {
                    LoginManager.getInstance().logOut();
                } else {
                    signOutGoogle();
                }
                break;
            case "SOCIAL_FETCH_FAILED":
                showErrorDialog(((CoreEvent)event).getmExtra().getString("DATA"));
                break;
            case "PRIVACY_CLICKED_EVENT":
                // The URL and title are read from the view, so the view must be bound when this
                // event fires.
                Navigator.getInstance().showRedirectionInTransaction(new UrlRedirectionArguments(getview().getPrivacyUrl(), getview().getPrivacyText()), getFragmentManager().beginTransaction());
                break;
            case "TNC_CLICKED_EVENT":
                Navigator.getInstance().showRedirectionInTransaction(new UrlRedirectionArguments(getview().getTncUrl(), getview().getTncText()), getFragmentManager().beginTransaction());
                break;
            case "GENERATE_SUCCESS":
                CoreEvent bundleEvent = (CoreEvent) event;
                // Unpacks the session and phone fields from the event and re-dispatches them as a
                // session verification navigation request.
                navigateToSessionVerification(bundleEvent.getmExtra().getString("SESSION_ID"), bundleEvent.getmExtra().getString("Phone_Number"), bundleEvent.getmExtra().getBoolean("IS_PASSWORD"), bundleEvent.getmExtra().getBoolean("social"));
                break;
            case "PASSWORD":
                getview().hideProgress();
                CoreEvent passiwordEvent = (CoreEvent) event;
                // Missing keys read as false, which means the email path with no password.
                boolean isOTP = passiwordEvent.getmExtra().getBoolean("USE_OTP");
                boolean isPassword = passiwordEvent.getmExtra().getBoolean("IS_PASSWORD");
                Map<String, Object> map = new HashMap<>();
                // Logs the login type as "Phone_Number" when OTP was chosen and "email" otherwise.
                map.put(LOGIN_TYPE_KEY, isOTP ? "Phone_Number" : "email");
                AppsFlyerManager.logEvent(map, "login_clicked");
                getview().navigateToOtpOrPassword(isOTP, isPassword);
                break;
            case "signup_clicked":
                getview().hideProgress();
                getview().navigateToSignUp();
                break;
            case "LOAD_STATUS_EVENT":
                getview().hideKeyboard();
                getview().hideProgress();
                break;

        }
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        APPNucleus.getmDispatcher().removeEventListener(SIGN_IN_CLICK, this);
        APPNucleus.getmDispatcher().removeEventListener(SOCIAL_LOGIN, this);
        APPNucleus.getmDispatcher().removeEventListener("SOCIAL_FETCH_FAILED", this);
        APPNucleus.getmDispatcher().removeEventListener("PRIVACY_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("TNC_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("PASSWORD", this);
        APPNucleus.getmDispatcher().removeEventListener("signup_clicked", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
    }
    
    @Override
    public void onDestroyView() {
        // Releases the Facebook callback and the Google client. Auto-management is stopped before
        // disconnecting so the activity does not keep the client.
        LoginManager.getInstance().unregisterCallback(callbackManager);
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
        super.onDestroyView();
    }


    /**
     * Builds a NAVIGATION_EVENT with TYPE 9 and IS_ROOT false, and puts the arguments in a nested
     * ARGUMENTS bundle. USE_OTP is always true on this path.
     */
    private void navigateToSessionVerification(String sessionId, String phoneNumber, boolean isPassword, boolean isSocial) {
        CoreEvent bundleEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        Bundle data = new Bundle();
        data.putString("SESSION_ID", sessionId);
        data.putBoolean("USE_OTP", true);
        data.putString("Phone_Number", phoneNumber);
        data.putBoolean("IS_PASSWORD", isPassword);
        data.putBoolean("social", isSocial);
        bundleEvent.getmExtra().putBoolean("IS_ROOT", false);
        bundleEvent.getmExtra().putInt("TYPE", 9);
        bundleEvent.getmExtra().putBundle("ARGUMENTS", data);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    private void showErrorDialog(String message) {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(getContext()).setMessage(message).setTitle("Sorry!")
                .setPositiveButton(R.string.ok, null).show();
    }
    private void setupFacebookCallback() {
        callbackManager = CallbackManager.Factory.create();

        // A stored Facebook token is cleared first, so each login goes through the full Facebook
        // flow.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only a successful login reaches the backend. Cancel and error never call
                // loginWithSocialToken, so no progress is showing for them to hide.
                loginWithSocialToken(loginResult.getAccessToken().getToken(), "facebook");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                // The callback can arrive after the fragment is detached. The check avoids using a
                // null context.
                if (isAdded() && getContext() != null) {
                    AppUtils.showShortToast(getContext().getResources().getString(R.string.error_facebook_unavailable));
                }
            }
        });
    }

    private void signOutGoogle() {
        // The sign-out result is ignored; nothing on screen depends on it.
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }

    private void setupGoogleClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                // The toast appears only for error codes other than PROFILE_ERROR_CODE, and only
                // while the fragment is attached.
                if ((connectionResult.getErrorCode() != PROFILE_ERROR_CODE) && isAdded() && getContext() != null) {
                    AppUtils.showShortToast(getContext().getResources().getString(R.string.error_google_unavailable));
                }
            }
        };

        // enableAutoManage connects and disconnects the client with the activity lifecycle and
        // reports failures to connectionFailedListener.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), connectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).addScope(new Scope("profile"))
                .build();

        // A client that is already connected is signed out, so the account chooser is shown again.
        if (googleApiClient.isConnected()) {
            signOutGoogle();
        }
    }

    // to open google account selection
    private void startGoogleSignIn() {
        // Analytics are logged before the isAdded check here, but inside it in startFacebookLogin.
        logSocialLoginClicked();
        if (isAdded()) {
            Intent googleSignInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            // The result comes back through this fragment's onActivityResult under GOOGLE_SIGN_IN.
            startActivityForResult(googleSignInIntent, GOOGLE_SIGN_IN);
            AnalyticsTracker.logFirebaseEvent("login","google", null, null);
        }
    }

    private void logSocialLoginClicked() {
        Map<String, Object> map = new HashMap<>();
        map.put(LOGIN_TYPE_KEY, "social_login");
        AppsFlyerManager.logEvent(map, "login_clicked");
    }

    private void startFacebookLogin() {
        if (isAdded()) {
            logSocialLoginClicked();
            // Passing the fragment routes the Facebook result to this fragment's onActivityResult,
            // which hands it to callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(PUBLIC_PROFILE, EMAIL));
            AnalyticsTracker.logFirebaseEvent("login","fb", null, null);
        }
    }
}
