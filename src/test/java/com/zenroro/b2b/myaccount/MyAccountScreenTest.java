/*
 * Exercises the account screen against the test backend: signing in, reading the account, the
 * information, address and saved-card screens reached from its menu, and how sessions are
 * refreshed or closed. Screens opened from the menu are fragments found by type in the activity's
 * fragment manager, while address forms are child fragments of the address list, found by tag.
 * Helpers return 0 or null while a screen is not built yet, so wait conditions can call them
 * early. Backend failures set through ShopBackend are reset before a retry.
 */
package com.zenroro.b2b.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodFragment;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressFragment;
import com.zenroro.b2b.myaccount.information.MyInformationFragment;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import account.AuthManager;
import app.history.FilterAdapter;
import app.history.RecentSearchStore;
import address.AddressListFragment;
import shop.backend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class MyAccountScreenTest extends AccountScreenTest {

    /** My account as the menu and the links open it. */
    private MyAccountActivity openMyAccount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class);
        return open(MyAccountActivity.class, intent);
    }

    private MyAccountActivity openSignedIn() throws Exception {
        // Defaults to the name the backend holds for the test account.
        return openSignedIn("Asha");
    }

    private MyAccountActivity openSignedIn(String name) throws Exception {
        signIn(EMAIL, PASSWORD);
        MyAccountActivity activity = openMyAccount();
        // The account counts as loaded only when the header shows the expected name.
        waitUntil("the account is shown", () -> name.contentEquals(((TextView) activity.findViewById(R.id.user_name)).getText()));
        return activity;
    }

    private static <F extends Fragment> F dialog(MyAccountActivity activity, Class<F> type) {
        // Returns the first fragment of the given type in the activity's fragment manager, or null
        // while none is added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aSignedInUserSeesTheirAccountAndOpensTheirInformation() throws Exception {
        MyAccountActivity activity = openSignedIn();
        RecyclerView menu = activity.findViewById(R.id.recycler_view);
        // Three menu rows: the tests reach information at row 0, addresses at row 1 and saved
        // cards at row 2.
        assertEquals(3, menu.getAdapter().getItemCount());

        row(menu, 0).performClick();
        waitUntil("my information shows", () -> dialog(activity, MyInformationFragment.class) != null
                && dialog(activity, MyInformationFragment.class).getView() != null);
        TextInputLayout email = dialog(activity, MyInformationFragment.class).getView().findViewById(R.id.email);
        assertEquals(EMAIL, email.getEditText().getText().toString());
    }

    private AddressListFragment openAddresses(MyAccountActivity activity) {
        row(activity.findViewById(R.id.recycler_view), 1).performClick();
        // addressCount stays 0 until the list is built, so this waits for at least one row.
        waitUntil("the addresses are listed", () -> addressCount(activity) > 0);
        return dialog(activity, AddressListFragment.class);
    }

    private static int addressCount(MyAccountActivity activity) {
        AddressListFragment addresses = dialog(activity, AddressListFragment.class);
        // Gives 0 while the fragment, its view, the list or its adapter is missing, so callers can
        // wait on the count before the screen exists.
        RecyclerView list = addresses == null || addresses.getView() == null ? null : addresses.getView().findViewById(R.id.list_view);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void type(View form, int id, String text) {
        ((TextInputLayout) form.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Opens an address's overflow menu and picks an action: the menu (androidx's PopupMenu, which Robolectric can't
     * reach) posts the adapter's event with the action and the position, as its item's tap does.
     */
    private static void chooseInMenu(MyAccountActivity activity, int position, int action) {
        row(dialog(activity, AddressListFragment.class).getView().findViewById(R.id.list_view), position).findViewById(R.id.overflow).performClick();
        Bundle data = new Bundle();
        data.putInt("TYPE", action);
        data.putInt("POSITION", position);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MY_ADDRESS_ADAPTER_EVENT", data));
    }

    private static String text(View view) {
        // Non-text views read as empty, so a containment check on them is false.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void aNewAddressTakesItsCityFromThePincodeThenBecomesTheDefaultAndTheOldOneIsRemoved() throws Exception {
        MyAccountActivity activity = openSignedIn();
        AddressListFragment addresses = openAddresses(activity);
        // The test account starts with one address.
        assertEquals(1, addressCount(activity));
        addresses.getView().findViewById(R.id.add_address_button).performClick();
        ShadowLooper.idleMainLooper();
        // The add form is a child fragment of the address list under the tag AddAddress, built
        // during the idle above.
        UpdateAddressFragment add = (UpdateAddressFragment) addresses.getChildFragmentManager().findFragmentByTag("AddAddress");

        // the pincode is picked on the search-suggestions screen, which hands it back in the preferences
        add.getView().findViewById(R.id.pincode_edit_text).performClick();
        assertEquals(SearchSuggestionsActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The pincode is put where the suggestions screen would leave it, and onActivityResult is
        // called directly so the form reads it back.
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "400001");
        add.onActivityResult(111, Activity.RESULT_OK, null);
        // The city is filled from the pincode after a lookup, so it is awaited.
        waitUntil("the pincode's city shows", () -> "Mumbai".equals(((TextInputLayout) add.getView().findViewById(R.id.city_edit_text)).getEditText().getText().toString()));
        type(add.getView(), R.id.name_edit_text_layout, "Asha Rao");
        type(add.getView(), R.id.address_edit_text_layout, "7 Marine Drive");
        type(add.getView(), R.id.phone_edit_text_layout, "9876543210");
        add.getView().findViewById(R.id.done_button).performClick();
        // Saving is checked through the list only: two rows means the new address was stored.
        waitUntil("the new address is listed", () -> addressCount(activity) == 2);

        // With two rows, a first row that does not mention Marine means the new address is row 1.
        int added = text(row(addresses.getView().findViewById(R.id.list_view), 0).findViewById(R.id.address_description)).contains("Marine") ? 0 : 1;
        chooseInMenu(activity, added, MyAddressArguments.DEFAULT);
        waitUntil("the new address is the default", () -> addressCount(activity) == 2 && defaultAddressHas(addresses, "Marine"));
        // One minus the new address's index picks the other row: new at 0 removes row 1, new at 1
        // removes row 0. The index is read again rather than reused, so any reordering after the
        // default change is followed.
        chooseInMenu(activity, 1 - indexOf(addresses, "Marine"), MyAddressArguments.REMOVE);
        waitUntil("the old address is removed", () -> addressCount(activity) == 1);
        assertTrue(text(row(addresses.getView().findViewById(R.id.list_view), 0).findViewById(R.id.address_description)).contains("Marine"));
    }

    private static int indexOf(AddressListFragment addresses, String line) {
        RecyclerView list = addresses.getView().findViewById(R.id.list_view);
        // Looks only at row 0 and otherwise answers 1, so it relies on the list holding exactly
        // two rows.
        return text(row(list, 0).findViewById(R.id.address_description)).contains(line) ? 0 : 1;
    }

    private static boolean defaultAddressHas(AddressListFragment addresses, String line) {
        View tile = row(addresses.getView().findViewById(R.id.list_view), indexOf(addresses, line));
        // An address counts as default when its tile's default label is both visible and
        // non-empty.
        return tile.findViewById(R.id.default_text).getVisibility() == View.VISIBLE && !text(tile.findViewById(R.id.default_text)).isEmpty();
    }

    @Test
    public void anAddressIsEdited() throws Exception {
        MyAccountActivity activity = openSignedIn();
        AddressListFragment addresses = openAddresses(activity);
        chooseInMenu(activity, 0, MyAddressArguments.EDIT);
        ShadowLooper.idleMainLooper();
        // The edit form is the address list's child fragment tagged Edit.
        UpdateAddressFragment edit = (UpdateAddressFragment) addresses.getChildFragmentManager().findFragmentByTag("Edit");
        type(edit.getView(), R.id.address_edit_text_layout, "9 Church Street");
        edit.getView().findViewById(R.id.done_button).performClick();

        waitUntil("the edited address is listed", () -> addressCount(activity) == 1
                && text(row(addresses.getView().findViewById(R.id.list_view), 0).findViewById(R.id.address_description)).contains("Church"));
    }

    @Test
    public void anAddressWithoutTheCityOfAKnownPincodeIsNotSaved() throws Exception {
        MyAccountActivity activity = openSignedIn();
        AddressListFragment addresses = openAddresses(activity);
        addresses.getView().findViewById(R.id.add_address_button).performClick();
        ShadowLooper.idleMainLooper();
        UpdateAddressFragment add = (UpdateAddressFragment) addresses.getChildFragmentManager().findFragmentByTag("AddAddress");
        type(add.getView(), R.id.address_edit_text_layout, "1 Nowhere Lane");
        type(add.getView(), R.id.phone_edit_text_layout, "9876543210");
        // The pincode is delivered the same way as in the add test, with the name and city left
        // untyped.
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "999999");
        add.onActivityResult(111, Activity.RESULT_OK, null);
        add.getView().findViewById(R.id.done_button).performClick();

        TextInputLayout pincode = add.getView().findViewById(R.id.pincode_edit_text_layout);
        // The form marks the pincode field with the invalid-pincode message instead of saving.
        assertEquals(activity.getString(R.string.my_address_pincode_invalid), String.valueOf(pincode.getError()));
        // Idling first lets any save the button started finish, so a count of 1 shows nothing was
        // added.
        ShadowLooper.idleMainLooper();
        assertEquals(1, addressCount(activity));
    }

    @Test
    public void theSavedCardsAreShownAndOneIsRemoved() throws Exception {
        MyAccountActivity activity = openSignedIn();
        // Row 2 opens the saved cards.
        row(activity.findViewById(R.id.recycler_view), 2).performClick();

        waitUntil("the saved card shows", () -> dialog(activity, MyPaymentMethodFragment.class) != null
                && dialog(activity, MyPaymentMethodFragment.class).getView() != null
                && shows(dialog(activity, MyPaymentMethodFragment.class).getView(), "1111"));
        RecyclerView cards = dialog(activity, MyPaymentMethodFragment.class).getView().findViewById(R.id.list_view);
        row(cards, 0).findViewById(R.id.remove_card).performClick();
        // An empty adapter shows the removal came back from the server.
        waitUntil("the server removes the card", () -> cards.getAdapter().getItemCount() == 0);
    }

    private static boolean shows(View view, String text) {
        // A view matches when it is shown and its own text contains the string.
        if (view.isShown() && text(view).contains(text)) {
            return true;
        }
        if (view instanceof RecyclerView) {
            // The row call's return value is dropped; it is made for what it does to the list
            // before the children are scanned.
            row((RecyclerView) view, 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recurses depth first and stops at the first match.
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aChangedNameIsSavedAndShownOnTheAccount() throws Exception {
        MyAccountActivity activity = openSignedIn();
        row(activity.findViewById(R.id.recycler_view), 0).performClick();
        waitUntil("my information shows", () -> dialog(activity, MyInformationFragment.class) != null
                && dialog(activity, MyInformationFragment.class).getView() != null);
        View info = dialog(activity, MyInformationFragment.class).getView();
        // The same button is tapped twice: the first tap opens the name for editing, the second
        // saves the typed name.
        info.findViewById(R.id.name_edit_button).performClick();
        ShadowLooper.idleMainLooper();
        type(info, R.id.name, "Ashwini");
        info.findViewById(R.id.name_edit_button).performClick();

        waitUntil("the new name shows", () -> "Ashwini".contentEquals(((TextView) activity.findViewById(R.id.user_name)).getText()));
        // Signing out and in again shows the new name came back from the server, not only from the
        // screen's state.
        AuthManager.getInstance().logout();
        MyAccountActivity again = openSignedIn("Ashwini");
        assertEquals("Ashwini", text(again.findViewById(R.id.user_name)));
    }

    @Test
    public void aFailedAccountLoadShowsRetryAndRetryShowsTheAccount() throws Exception {
        signIn(EMAIL, PASSWORD);
        // The account call fails with 500 so the screen lands in its error state.
        ShopBackend.fail("/m/mobapi/account/v2", 500);
        MyAccountActivity activity = openMyAccount();
        waitUntil("the error is shown", () -> activity.getview().getViewState().getState() == 2);

        ShopBackend.reset();
        signIn(EMAIL, PASSWORD);
        activity.findViewById(R.id.retry_button).performClick();
        waitUntil("the account is shown", () -> "Asha".contentEquals(((TextView) activity.findViewById(R.id.user_name)).getText()));
    }

    @Test
    public void withoutASessionTheLoginOpens() {
        MyAccountActivity activity = openMyAccount();

        // Without a signed-in session the screen starts the login screen.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheAccountShows() throws Exception {
        signIn(EMAIL, PASSWORD);
        Keycloack.Data stale = new Keycloack.Data();
        // Only the access token is replaced; the real refresh token is kept so a fresh access
        // token can still be obtained.
        stale.setAccessToken("expired-access-token");
        stale.setRefreshToken(AuthManager.getInstance().getRefreshToken());
        AuthManager.getInstance().saveSession(stale);

        MyAccountActivity activity = openMyAccount();
        waitUntil("the account is shown", () -> "Asha".contentEquals(((TextView) activity.findViewById(R.id.user_name)).getText()));
        // Still signed in afterwards shows the refresh renewed the session rather than ending it.
        assertTrue(AuthManager.getInstance().isLoggedIn());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsClosed() throws Exception {
        signIn(EMAIL, PASSWORD);
        // Expiring the user's tokens in the backend store makes the saved session unknown to the
        // server.
        ShopBackend.store().expireTokens(ShopBackend.store().user(EMAIL));
        openMyAccount();

        // Only the session closing is awaited; the screen itself is not checked.
        waitUntil("the session is closed", () -> !AuthManager.getInstance().isLoggedIn());
    }

    @Test
    public void aSessionThatCannotBeRefreshedIsClosedWithTheSearchHistory() throws Exception {
        signIn(EMAIL, PASSWORD);
        RecentSearchStore.getInstance(RuntimeEnvironment.getApplication()).save(new FilterAdapter("Shirts", null, null)); // as a search saves it
        MyAccountManager.getInstance().logout(); // as LoggingInterceptor does when the refresh is refused
        // Logout must empty the recent searches saved above.
        assertTrue(RecentSearchStore.getInstance(RuntimeEnvironment.getApplication()).getAll().isEmpty());
    }
}
