/*
 * Renders the login screen: a phone-or-email field checked by LoginIdValidator, a Done button,
 * Facebook and Google buttons, and terms and privacy links. It holds no login logic. Each action
 * is dispatched as a CoreEvent through the global dispatcher (DONE_EVENT, SIGN_IN_CLICK,
 * NAVIGATION_EVENT, TNC_CLICKED_EVENT, PRIVACY_CLICKED_EVENT, CLOSE_EVENT) for SocialLoginFragment
 * and other listeners to handle. The fragment calls back in to toggle progress, hide the social
 * buttons and navigate. createView must run first, because it creates loginForm, which most other
 * methods read.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.mastertemplate.votransform.FooterTransform;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;

import java.util.regex.Pattern;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.core.AnalyticsTracker;
import app.core.AppUtils;

public class SocialLoginView extends LoginContainerView {

  @BindView(R.id.login_button)  RelativeLayout loginButton;
  @BindView(R.id.sign_in_button)  RelativeLayout googleLogin;
  @BindView(R.id.or_layout)  RelativeLayout orLayout;
  @BindView(R.id.done_cta)  ImageView btnDone;
  @BindView(R.id.progress_layout)  View progress;
  @BindView(R.id.txvTnc)  TextView tncTextView;
  @BindView(R.id.txvPrivacy)  TextView privacy;
  @BindView(R.id.form_holder)  View content;

  private LoginIdValidator loginForm;
  /**
   * Set by navigateToOtpOrPassword and copied into the next NAVIGATION_EVENT by
   * sendNavigationEvent. It stays at its previous value for sign-up navigation.
   */
  private boolean useOtp = false;

  /**
   * On the keyboard Done action, an enabled button submits through onCTA and returns false. A
   * disabled button shows the validator's error and returns true, consuming the action.
   */
  private boolean onEditorAction(TextView view, int actionId, KeyEvent v) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if(btnDone.isEnabled()) {
        onCTA(btnDone);
        return false;
      } else {
        loginForm.showError();
        return true;
      }
    }
    return false;
  }

  @OnClick(R.id.close_button)
  void OnCloseClick(View view) {
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
  }

  private void onTncClick(View view) {
    sendTncClickedEvent();
  }

  private void onPrivacyClick(View view) {
    sendPrivacyClickedEvent();
  }

  @Override
  public void onTextChanged2(String text) {
    loginForm.clearError();
    // Until createView sets formValid, text changes only clear errors. Input set during setup
    // therefore cannot enable Done.
    if (formValid) {
      final boolean loginInputValidationResult = loginForm.isValid();
      setDoneEnabled(loginInputValidationResult);
    }
  }

  @Override
  protected void setRetryViewMargin() {
  }

  public void navigateToSignUp() {
    sendNavigationEvent(2,false);
  }

  public void navigateToOtpOrPassword(boolean useOtp, boolean isPassword) {
    this.useOtp = useOtp;
    // Uses navigation type 16 and sends useOtp, isPassword and the current input.
    sendNavigationEvent(16, isPassword);
  }

  @Override
  public View getContentView() {
    return content;
  }

  @Override
  public void createView(LayoutInflater inflater, ViewGroup container) {
    super.createView(inflater, container);
    // Done starts disabled and is enabled only when onTextChanged2 finds the input valid.
    btnDone.setEnabled(false);
    btnDone.setVisibility(View.VISIBLE);
    setupClickListeners();
    setupForm();
    formValid = true;
    NowAnalytics.getInstance().logScreenView(57, null);
  }

  @Override
  protected int getLayout() {
    return R.layout.login_social_fragment_layout;
  }

  /**
   * Called by the fragment when remote config turns social login off. It hides both social buttons
   * and the divider between them.
   */
  void hideSocialButtons() {
    loginButton.setVisibility(View.GONE);
    googleLogin.setVisibility(View.GONE);
    orLayout.setVisibility(View.GONE);
  }

  /**
   * Sends the raw input and its detected id type as INPUT and TYPE in a DONE_EVENT. Progress is
   * shown first.
   */
  @Override
  protected void onCTA(View view) {
    Bundle bundle = new Bundle();
    String loginDetailsInput = loginForm.getText2();
    String loginDetailsType = loginForm.getLoginIdType().toString();
    bundle.putString("INPUT", loginDetailsInput);
    bundle.putString("TYPE", loginDetailsType);
    showProgress();
    AnalyticsTracker.logFirebaseEvent("login","attempt", loginDetailsType, null);
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", bundle));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    loginForm.onDestroyView();
  }

  /**
   * Both social buttons share this handler. IS_GOOGLE is true only for sign_in_button, so
   * login_button means Facebook.
   */
  @OnClick({R.id.login_button, R.id.sign_in_button}) void onGoogleSigninClick(View view) {
    Bundle args = new Bundle();
    args.putBoolean(SocialLoginFragment.IS_GOOGLE, view.getId() == R.id.sign_in_button);
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(SocialLoginFragment.SIGN_IN_CLICK, args));
  }

  @Override
  protected void restoreViewState() {
    super.restoreViewState();
  }

  @Override
  protected void showProgress() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progress.setVisibility(View.GONE);
    // Hiding progress also replaces viewState with LoadingViewState(3).
    viewState = new LoadingViewState(3);
  }

  /**
   * Wraps the arguments in a nested ARGUMENTS bundle with the navigation type at top level. INPUT
   * always carries the current field text.
   */
  private void sendNavigationEvent(int type, boolean isPassword) {
    CoreEvent bundleEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
    bundleEvent.getmExtra().putInt("TYPE", type);
    Bundle data = new Bundle();
    data.putBoolean("USE_OTP", useOtp);
    data.putBoolean("IS_PASSWORD", isPassword);
    data.putString("INPUT", loginForm.getText2());
    bundleEvent.getmExtra().putBundle("ARGUMENTS", data);
    APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
  }

  private void setupForm() {
    loginForm = new LoginIdValidator(view.findViewById(R.id.form_holder),
        Pattern.compile("^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$"),
        "","", this);
    loginForm.getInputLayout().setHint(view.getResources().getString(R.string.enter_phone_email));
    // Routes the keyboard action through onEditorAction, so the Done key follows the same enabled
    // check as the button.
    loginForm.getEditText().setOnEditorActionListener((view, i, keyEvent) -> onEditorAction(view, i, keyEvent));
  }

  private void setupClickListeners() {
    tncTextView.setOnClickListener(view -> onTncClick(view));
    privacy.setOnClickListener(view -> onPrivacyClick(view));
  }

  String getTncText() {
    return getView().getResources().getString(R.string.tandc);
  }

  String getPrivacyText() {
    return getView().getResources().getString(R.string.privacy_policy);
  }

  String getTncUrl() {
    return FooterTransform.tAndCURL;
  }

  String getPrivacyUrl() {
    return FooterTransform.privacyURL;
  }

  private void sendTncClickedEvent() {
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("TNC_CLICKED_EVENT", null));
  }

  private void sendPrivacyClickedEvent() {
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PRIVACY_CLICKED_EVENT", null));
  }

  void hideKeyboard() {
    AppUtils.hideKeyboard(view);
  }

}
