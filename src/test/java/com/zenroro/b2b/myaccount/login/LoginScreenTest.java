/*
 * Drives the login screen through Robolectric the way the app's screens open it. It covers sign-in
 * by e-mail or number with a password or an OTP, sign-up and its field rules, forgotten, reset and
 * changed passwords, a guest's bag at sign-in, and Google and Facebook sign-in. Each test starts a
 * LoginActivity whose intent carries a LoginActivityArgument naming the first page, types into
 * fields found inside their holder views, clicks a button, then polls with waitUntil for the page,
 * dialog, toast or close that follows. Outcomes are read from AuthManager's login state, the
 * activity's result code and ShopBackend's store, whose recorded OTPs and reset sessions let a
 * test finish flows that end in an SMS or e-mail.
 */
package com.zenroro.b2b.myaccount.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.login.FacebookLoginHost;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.myaccount.AccountScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.history.BagStorage;
import shop.backend.ShopBackend;

import account.AuthManager;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends AccountScreenTest {

    /**
     * An e-mail the store lacks until a test signs it up; anEmailNotRegisteredGoesOnToSignUp
     * relies on that, and aNewUserSignsUp checks the store holds it afterwards.
     */
    private static final String NEW_EMAIL = "ravi@mail.com";
    /** The seed account's number. */
    private static final String MOBILE = "9876543210";

    /** The login screen opened at a module (LoginActivityArgument's codes), as the app's screens open it. */
    private LoginActivity openLogin(int module, Bundle params) {
        // The argument travels under the "ARGUMENTS" extra, always in LOGIN_NORMAL mode; params
        // may be null for pages that need no input.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("ARGUMENTS", new LoginActivityArgument(module, LoginActivityArgument.LOGIN_NORMAL, params, false));
        return open(LoginActivity.class, intent);
    }

    /**
     * Every form holder wraps a view with the same input_layout id, so the lookup is scoped to the
     * holder first; searching the whole activity would find whichever field comes first.
     */
    static void type(Activity activity, int holder, String text) {
        ((TextInputLayout) activity.findViewById(holder).findViewById(R.id.input_layout)).getEditText().setText(text);
    }

    /**
     * Skips the first page by handing the user straight to the EMAIL_PASSWORD page, with USE_OTP
     * off so the password field shows.
     */
    private LoginActivity openPasswordPage(String user) {
        Bundle params = new Bundle();
        params.putString("INPUT", user);
        params.putBoolean("USE_OTP", false);
        return openLogin(LoginActivityArgument.EMAIL_PASSWORD, params);
    }

    /** The page on top of the login screen's stack. */
    private static View page(LoginActivity activity) {
        // Returns null until a fragment sits in content_frame, which is why every wait checks
        // page() for null before looking inside it.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return page == null ? null : page.getView();
    }

    /** My account, my orders and the bag open the login at its first page, where an e-mail or number is checked. */
    private LoginActivity continueWith(String user) {
        LoginActivity activity = openLogin(LoginActivityArgument.LOGIN, null);
        type(activity, R.id.form_holder, user);
        // Asserting Done is enabled first makes an input the page rejects fail here, with the
        // input as the message, instead of a silent click on a disabled button.
        assertTrue(user, activity.findViewById(R.id.done_cta).isEnabled());
        activity.findViewById(R.id.done_cta).performClick();
        return activity;
    }

    @Test
    public void aUserSignsInWithTheirMobileNumberThenPassword() {
        LoginActivity activity = continueWith(MOBILE + " "); // a keyboard's trailing space
        // The lambda calls page() on every check rather than holding one view, so it sees the
        // fragment that replaces the first page after the click.
        waitUntil("the password page shows", () -> page(activity) != null && page(activity).findViewById(R.id.password_holder) != null);
        type(activity, R.id.password_holder, PASSWORD);
        page(activity).findViewById(R.id.done_cta).performClick();

        waitUntilClosed(activity);
        // RESULT_OK is what the opening screen receives, so the sign-in must both succeed and hand
        // back a result.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(AuthManager.getInstance().isLoggedIn());
    }

    @Test
    public void theSeedsEmailGoesOnToItsPasswordPage() {
        LoginActivity activity = continueWith(EMAIL);

        waitUntil("the password page shows", () -> page(activity) != null && page(activity).findViewById(R.id.password_holder) != null);
    }

    @Test
    public void anEmailNotRegisteredGoesOnToSignUp() {
        LoginActivity activity = continueWith(NEW_EMAIL);

        waitUntil("the sign-up page shows", () -> page(activity) != null && page(activity).findViewById(R.id.spinnerGender) != null);
    }

    @Test
    public void aGuestsBagJoinsTheirAccountAtSignIn() throws Exception {
        // One product is put in the device's bag before login, so after login the server bag
        // should count exactly one item.
        BagStorage.getInstance(RuntimeEnvironment.getApplication()).addToBag("AR1001-M", 1, 5);
        LoginActivity activity = openPasswordPage(EMAIL);
        type(activity, R.id.password_holder, PASSWORD);
        activity.findViewById(R.id.done_cta).performClick();
        waitUntilClosed(activity);

        // Polled rather than checked once, since the merge is still allowed to finish after the
        // activity has closed; the device's bag must then be empty.
        waitUntil("the guest bag is merged", () -> serverBagCount() == 1);
        assertTrue(BagStorage.getInstance(RuntimeEnvironment.getApplication()).getProducts().isEmpty());
    }

    @Test
    public void aGuestsBagStaysOnTheDeviceWhenItCannotJoinTheirAccount() {
        BagStorage.getInstance(RuntimeEnvironment.getApplication()).addToBag("AR1001-M", 1, 5);
        // Only the bag endpoint fails, so login still succeeds and closes the screen, but the
        // guest's product must stay in local storage.
        ShopBackend.fail("/m/mobapi/myBag", 500);
        LoginActivity activity = openPasswordPage(EMAIL);
        type(activity, R.id.password_holder, PASSWORD);
        activity.findViewById(R.id.done_cta).performClick();
        waitUntilClosed(activity);

        assertEquals(1, BagStorage.getInstance(RuntimeEnvironment.getApplication()).getProducts().size());
    }

    private static int serverBagCount() {
        try {
            // Calls the bag API synchronously with execute() so the count can be polled; the
            // IOException is rethrown unchecked because waitUntil's lambda cannot throw a checked
            // exception.
            return APPNucleus.getUiAPIClient().getUserBag(false, false, false, "null", false).execute().body().getData().bagTotalItemCount;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aUserSignsInWithAnOtpSentToTheirNumber() {
        Bundle params = new Bundle();
        params.putString("INPUT", MOBILE);
        // No USE_OTP flag is set here, so the page opens on the password form and the test
        // switches to OTP itself.
        LoginActivity activity = openLogin(LoginActivityArgument.EMAIL_PASSWORD, params);
        activity.findViewById(R.id.txvUseOtp).performClick();
        // The OTP page is up once its switch-back link shows, and the OTP has been sent once its
        // progress layout is hidden; reading the code before that could find none.
        waitUntil("the OTP is sent", () -> page(activity) != null && page(activity).findViewById(R.id.txvUsePassword) != null
                && !shown(page(activity).findViewById(R.id.progress_layout)));
        // The store records the last OTP it issued per number, so the test can type what an SMS
        // would have carried.
        type(activity, R.id.form_holder, ShopBackend.store().lastOtp(MOBILE));
        page(activity).findViewById(R.id.done_cta).performClick();

        waitUntilClosed(activity);
        assertTrue(AuthManager.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongPasswordIsShownOnThePasswordField() {
        LoginActivity activity = openPasswordPage(EMAIL);
        type(activity, R.id.password_holder, "wrong-password");
        activity.findViewById(R.id.done_cta).performClick();

        TextInputLayout field = activity.findViewById(R.id.password_holder).findViewById(R.id.input_layout);
        waitUntil("the error shows", () -> field.getError() != null);
        // A wrong password must leave the screen open and signed out, with the error shown on the
        // field itself.
        assertFalse(activity.isFinishing());
        assertFalse(AuthManager.getInstance().isLoggedIn());
    }

    /** The message of the dialog on screen (the screens show both android's and androidx's alert dialogs). */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown, when the latest one is dismissed, or when it
        // has no android.R.id.message view.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Signs up through the sign-up page; an invalid e-mail keeps its Done off until it is mended. */
    private void signUp(String email) {
        // Waits for the screen to close, so it suits only sign-ups expected to succeed.
        waitUntilClosed(submitSignUp(email));
    }

    private LoginActivity submitSignUp(String email) {
        LoginActivity activity = openLogin(LoginActivityArgument.SIGN_UP, null);
        type(activity, R.id.name_holder, "Ravi");
        // A malformed address is typed first so the assertion below proves Done stays off while
        // every other field is valid.
        type(activity, R.id.email_holder, "ravi@mail");
        type(activity, R.id.phone_holder, "9123456780");
        type(activity, R.id.password_holder, "Ravi#2024");
        ((Spinner) activity.findViewById(R.id.spinnerGender)).setSelection(1);
        assertFalse(activity.findViewById(R.id.done_cta).isEnabled());

        type(activity, R.id.email_holder, email);
        assertTrue(activity.findViewById(R.id.done_cta).isEnabled());
        activity.findViewById(R.id.done_cta).performClick();
        // Returns without waiting, so callers can inspect the dialog a failed sign-up leaves on
        // screen.
        return activity;
    }

    @Test
    public void aNewUserSignsUp() {
        signUp(NEW_EMAIL);

        assertTrue(AuthManager.getInstance().isLoggedIn());
        assertTrue(ShopBackend.store().user(NEW_EMAIL) != null);
    }

    /** An e-mail in use: the server's "user exists" error (code 302) shows, with the way to log in instead. */
    @Test
    public void aSignUpWithAnEmailInUseOffersLogin() {
        signUp(NEW_EMAIL);
        AuthManager.getInstance().logout();
        // The first sign-up registers the address and logout clears the session, so this second
        // attempt meets an account that already exists.
        submitSignUp(NEW_EMAIL);

        waitUntil("the sign-up is turned down", () -> dialogMessage() != null && dialogMessage().contains("exists"));
        assertFalse(AuthManager.getInstance().isLoggedIn());
        // The positive button must offer Login, the way out for a user whose address is taken.
        assertEquals("Login", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    /** A sign-up the server fails shows its error, rather than the page that verifies a new account. */
    @Test
    public void aSignUpTheServerFailsShowsTheError() {
        // Only the account endpoint fails, so the screen must show the server error and stay
        // signed out.
        ShopBackend.fail("/m/mobapi/account/v2", 500);
        submitSignUp(NEW_EMAIL);

        waitUntil("the sign-up fails", () -> dialogMessage() != null && dialogMessage().contains("went wrong"));
        assertFalse(AuthManager.getInstance().isLoggedIn());
    }

    /** The sign-up page's rules: a gender chosen, a name, a ten-digit number from 6 to 9, a password of eight or more. */
    @Test
    public void theSignUpPageKeepsDoneOffUntilEachFieldHoldsItsRule() {
        LoginActivity activity = openLogin(LoginActivityArgument.SIGN_UP, null);
        View done = activity.findViewById(R.id.done_cta);
        type(activity, R.id.name_holder, "Ravi");
        type(activity, R.id.email_holder, NEW_EMAIL);
        type(activity, R.id.phone_holder, "9123456780");
        type(activity, R.id.password_holder, "Ravi#2024");
        assertFalse("no gender", done.isEnabled());
        ((Spinner) activity.findViewById(R.id.spinnerGender)).setSelection(1);

        // Each index pairs a field with a value that breaks one rule and a value that mends it;
        // the phone holder appears twice, once starting with 5 and once with only nine digits.
        int[] fields = {R.id.name_holder, R.id.phone_holder, R.id.phone_holder, R.id.password_holder};
        String[] broken = {"", "5123456780", "912345678", "Ravi#20"};
        String[] mended = {"Ravi", "9123456780", "9123456780", "Ravi#2024"};
        for (int i = 0; i < fields.length; i++) {
            type(activity, fields[i], broken[i]);
            assertFalse(broken[i], done.isEnabled());
            // Mending restores a fully valid form, so each row tests only its own field; for
            // example "Ravi#20" has seven characters and keeps Done off, while "Ravi#2024" has
            // nine and turns it on.
            type(activity, fields[i], mended[i]);
            assertTrue(mended[i], done.isEnabled());
        }
    }

    @Test
    public void aForgottenPasswordIsResetThroughTheMailedLink() throws Exception {
        signUp(NEW_EMAIL);
        AuthManager.getInstance().logout();
        LoginActivity forgot = openLogin(LoginActivityArgument.FORGOT_PASSWORD, null);
        type(forgot, R.id.form_holder, NEW_EMAIL);
        forgot.findViewById(R.id.done_cta).performClick();
        // The reset mail is only confirmed by the dialog; the link's session is read from the
        // store below.
        waitUntil("the mail is sent", () -> dialogMessage() != null && dialogMessage().startsWith("Email sent"));

        Bundle link = new Bundle();
        // The session the store issued for the address is passed as the DATA a mailed link would
        // carry into the reset page.
        link.putString("DATA", ShopBackend.store().lastResetSession(NEW_EMAIL));
        LoginActivity reset = openLogin(LoginActivityArgument.RESET_PASSWORD, link);
        type(reset, R.id.password_holder, "NewSecret#1");
        type(reset, R.id.confirm_password_holder, "NewSecret#1");
        reset.findViewById(R.id.done_cta).performClick();
        waitUntil("the password is reset", () -> "Your password has been reset".equals(dialogMessage()));

        // Signing in with the new password proves the reset reached the account, not just the
        // dialog.
        signIn(NEW_EMAIL, "NewSecret#1");
        assertTrue(AuthManager.getInstance().isLoggedIn());
    }

    @Test
    public void theSeedsNumberGetsAResetSmsFromThePasswordPage() {
        LoginActivity activity = openPasswordPage(MOBILE);
        activity.findViewById(R.id.txvForgotPassword).performClick();

        // The SMS confirmation text comes from the app's own string resource, so the check follows
        // any change of wording.
        waitUntil("the sms is sent", () -> activity.getString(R.string.sms_sent).equals(dialogMessage()));
        // The reset session is stored under the seed's e-mail, showing the number was resolved to
        // that account.
        assertNotNull(ShopBackend.store().lastResetSession(EMAIL));
    }

    /** The login service's refusal shows as its message. */
    @Test
    public void anUnknownNumberCannotResetAPassword() {
        LoginActivity forgot = openLogin(LoginActivityArgument.FORGOT_PASSWORD, null);
        type(forgot, R.id.form_holder, "9000000000");
        forgot.findViewById(R.id.done_cta).performClick();

        // The refusal arrives as a toast carrying the service's message, and no dialog may be
        // shown alongside it.
        waitUntil("the number is turned down", () -> "No account with this e-mail or number".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialogMessage());
    }

    @Test
    public void aSignedInUserChangesTheirPassword() throws Exception {
        signIn(EMAIL, PASSWORD);
        LoginActivity change = openLogin(LoginActivityArgument.CHANGE_PASSWORD, null);
        type(change, R.id.password_holder, "Changed#123");
        type(change, R.id.confirm_password_holder, "Changed#123");
        change.findViewById(R.id.done_cta).performClick();

        waitUntil("the password is updated", () -> "Your password is updated".equals(dialogMessage()));
        AuthManager.getInstance().logout();
        // The old session is dropped first so this sign-in must use the changed password.
        signIn(EMAIL, "Changed#123");
        assertTrue(AuthManager.getInstance().isLoggedIn());
    }

    /** The social buttons of the login's first page start Google's or Facebook's sign-in for a result. */
    private static Intent startSocialSignIn(LoginActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Returns the intent the click started for a result, which the callers answer in place of
        // Google's or Facebook's screen.
        return Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Plays Google's sign-in activity: the chosen account, handed back as GoogleSignInAccount reads it (its JSON form). */
    private static void googleSignsIn(LoginActivity activity, String email) throws Exception {
        Intent started = startSocialSignIn(activity, R.id.sign_in_button);
        // The account is built from its JSON form with just the fields the sign-in reads: an id,
        // the e-mail and the granted scopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1\",\"email\":\"" + email
                + "\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[\"profile\",\"email\"]}");
        // Delivers the account to the activity's result handler under the "googleSignInAccount"
        // extra, as an OK result of the started request.
        Shadows.shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    /** Plays Facebook's login activity: the access token it issues (the backend stand-in takes it as the e-mail). */
    private static void facebookLogsIn(LoginActivity activity, String token) {
        Intent started = startSocialSignIn(activity, R.id.login_button);
        ShadowActivity host = Shadows.shadowOf(activity);
        // Answers the started Facebook request with an OK result built for that request and the
        // given token.
        host.receiveResult(started, Activity.RESULT_OK, FacebookLoginHost.loggedIn(started, token));
    }

    /** A new social user lands on the confirm-phone page (phase two of the social sign-up) and confirms a number. */
    private static void confirmPhone(LoginActivity activity, String mobile) {
        // The phone holder must be both present and visible on the top page before typing, so the
        // test does not type into a form still being laid out.
        waitUntil("the confirm-phone page shows", () -> page(activity) != null && page(activity).findViewById(R.id.phone_holder) != null
                && page(activity).findViewById(R.id.phone_holder).getVisibility() == View.VISIBLE);
        type(activity, R.id.phone_holder, mobile);
        page(activity).findViewById(R.id.done_cta).performClick();
    }

    @Test
    @Config(shadows = ShadowGoogleAuthUtil.class)
    public void aNewGoogleUserConfirmsTheirPhoneAndIsSignedUp() throws Exception {
        LoginActivity activity = openLogin(LoginActivityArgument.LOGIN, null);
        googleSignsIn(activity, "meera@mail.com");
        confirmPhone(activity, "9123456780");

        waitUntilClosed(activity);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(AuthManager.getInstance().isLoggedIn());
        // Confirms the number typed on the confirm-phone page was saved on the new account.
        assertEquals("9123456780", ShopBackend.store().user("meera@mail.com").mobile);
    }

    @Test
    public void aFacebookUserWithAnAccountIsSignedIn() {
        LoginActivity activity = openLogin(LoginActivityArgument.LOGIN, null);
        // The seed's e-mail is passed as the token, so Facebook sign-in resolves to the existing
        // account and needs no phone page.
        facebookLogsIn(activity, EMAIL);

        waitUntilClosed(activity);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(AuthManager.getInstance().isLoggedIn());
    }

    @Test
    public void aNumberInUseIsTurnedDownWhenASocialUserConfirmsIt() {
        LoginActivity activity = openLogin(LoginActivityArgument.LOGIN, null);
        facebookLogsIn(activity, "meera@mail.com");
        confirmPhone(activity, MOBILE);

        // A number already in use is refused with the e-mail of the account that holds it, and the
        // screen stays open and signed out.
        waitUntil("the account in use is shown", () -> EMAIL.equals(dialogMessage()));
        assertFalse(activity.isFinishing());
        assertFalse(AuthManager.getInstance().isLoggedIn());
    }

    @Test
    public void aSocialAccountWithNeitherEmailNorPhoneIsTurnedAwayAndLoggedOutOfFacebook() {
        LoginActivity activity = openLogin(LoginActivityArgument.LOGIN, null);
        facebookLogsIn(activity, "fb-token-without-email");

        waitUntil("the error shows", () -> dialogMessage() != null && dialogMessage().contains("from Facebook"));
        // A refused Facebook account must also clear Facebook's current access token, not just the
        // app's session.
        assertEquals(null, AccessToken.getCurrentAccessToken());
        assertFalse(AuthManager.getInstance().isLoggedIn());
    }
}
