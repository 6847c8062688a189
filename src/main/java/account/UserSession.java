/*
 * Keeps one process-wide copy of the signed-in account's data, user name and bag count, and pushes
 * changes out to preferences, local stores and the event dispatcher. Account data arrives through
 * setAccountData, either from refreshMyAccount2's async fetch or from a caller. That call fills
 * the analytics preferences, sets the bag count, merges shipping pin codes into PincodeStore and
 * fires ACCOUNT_DATA_CHANGE_EVENT. The profile getters read that data only while isLoggedIn
 * reports a valid token, and return null or an empty list otherwise. The bag count uses -1 to mean
 * "not known yet", and every change through setCartCount or changeCartCount fires
 * MYBAG_COUNT_UPDATED_EVENT.
 */
package account;

import a5.UserPrefs;

import app.master.MasterUtils;

import com.zenroro.b2b.favorites.sync.FavouritesManager;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.Email;
import com.zenroro.b2b.model.myaccount.newaccount.MobileNumber;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.myaccount.newaccount.PinCodeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.history.BagStorage;
import app.history.PincodeStore;
import app.history.RecentBrandCache;
import app.history.RecentSearchStore;
import app.history.RecentlyViewedStore;
import app.history.SizeSuggestionStore;

import app.core.AppUtils;
import app.core.EventLogger;

import analytics.bridge.PushTokenHelper;

/**
 * Holds the signed-in user's account data, user name and bag count.
 */

public class UserSession {
    /**
     * Created lazily on the first getInstance call and then shared by every caller.
     */
    private static UserSession instance;
    /**
     * Null until account data is set, and again after logout.
     */
    private Data accountData;
    /**
     * -1 marks the count as not known yet; getCartCount and changeCartCount load it from AppUtils
     * in that case.
     */
    private int cartCount = -1;
    private List<String> savedItems = new ArrayList<>();
    /**
     * logout puts this back to "Guest".
     */
    private String userName = "Guest";

    private UserSession() {

    }

    public static UserSession getInstance() {
        if (instance == null)
            instance = new UserSession();
        return instance;
    }

    /**
     * The e-mail is written twice, once plain and once Base64-encoded, and only when it is
     * non-null. Phone and full name are written even when null, so a signed-out state clears them.
     * Any exception is printed and swallowed, so a failure here never stops setAccountData.
     */
    private void updateAnalyticsUser() {
        UserPrefs preferences = UserPrefs.PrefsStore;
        try {
            String email = UserSession.getInstance().getPrimaryEmail();
            if (email != null) {
                preferences.setEncodedEmail(APPNucleus.getAppContext(), MasterUtils.base64Encode(email));
                preferences.setEmail(APPNucleus.getAppContext(), email);
            }
            preferences.setPhoneNumber(APPNucleus.getAppContext(), UserSession.getInstance().getPrimaryPhoneNumber());
            preferences.setFullName(APPNucleus.getAppContext(), UserSession.getInstance().getFullName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If either list is null, the other is returned as is, keeping its own order and reference.
     * Otherwise both are copied into a new list and sorted by PinCodeModel's natural order, so the
     * caller's reverse sort is replaced. Duplicate pin codes are kept.
     */
    private List<PinCodeModel> mergePinCodes(List<PinCodeModel> pinCodes1, List<PinCodeModel> pinCodes2) {
        if (pinCodes1 == null) {
            return pinCodes2;
        }
        if (pinCodes2 == null) return pinCodes1;
        List<PinCodeModel> pinCodes = new ArrayList<>();
        pinCodes.addAll(pinCodes1);
        pinCodes.addAll(pinCodes2);
        Collections.sort(pinCodes);
        return pinCodes;
    }

    public int getCartCount() {
        // Only guests load the count from AppUtils. A signed-in user with no account data yet gets
        // -1 back.
        if (cartCount == -1 && !isLoggedIn()) {
            cartCount = AppUtils.getCartQuantity();
        }
        return cartCount;
    }

    public Data getAccountData() {
        return accountData;
    }

    public String getPrimaryPhoneNumber() {
        if (isLoggedIn()) {
            try {
                // Takes the first mobile number. A missing list, an empty list or null account
                // data all give null.
                return accountData.getMobileNumbers().get(0).getPhoneNumber();
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public String getPrimaryEmail() {
        if (isLoggedIn()) {
            try {
                List<Email> emails = accountData.getEmails();
                // Returns the first entry whose type is "Primary". The catch wraps the whole loop,
                // so a null type on an earlier entry ends the search with null.
                for (Email email : emails) {
                    if (email.getType().equals("Primary")) {
                        return email.getEmailID();
                    }
                }
            } catch (NullPointerException e) {
                return null;
            }
        }
        return null;
    }

    public ArrayList<PinCodeModel> getShippingPinCodes() {
        ArrayList<PinCodeModel> pinCodes = new ArrayList<>();
        if (isLoggedIn()) {
            try {
                List<AccShippingAddress> addressList = accountData.getAddress();
                // Addresses without a pin code are skipped. On a null list or entry, the pins
                // gathered so far are returned, and the result is never null.
                for (AccShippingAddress address : addressList) {
                    if (address.getPincode() != null) {
                        PinCodeModel pinCodeModel = new PinCodeModel(address.getPincode(), address.getLastModifiedDate());
                        pinCodes.add(pinCodeModel);
                    }
                }
                return pinCodes;
            } catch (NullPointerException e) {
                return pinCodes;
            }
        } else {
            return pinCodes;
        }
    }

    public String getFullName() {
        if (isLoggedIn()) {
            try {
                // The space is added only before a last name. A first name "A" with no last name
                // gives "A", no first name and last name "B" gives " B", and both missing gives
                // "".
                String fullName = "";
                if (accountData.getUserInfo().getFirstName() != null)
                    fullName = fullName + accountData.getUserInfo().getFirstName();
                if (accountData.getUserInfo().getLastName() != null)
                    fullName = fullName + " " + accountData.getUserInfo().getLastName();
                return fullName;
            } catch (NullPointerException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLoggedIn() {
        // The result of the token refresh check decides signed-in state, so each profile getter
        // runs that check.
        final boolean isTokenValid = AuthManager.getInstance().refreshIfNeeded();
        return isTokenValid;
    }

    public void logout() {
        // setAccountData(null) below resets the bag count to -1 and fires
        // ACCOUNT_DATA_CHANGE_EVENT. The stores after it are then cleared before AuthManager logs
        // out.
        getInstance().setUserName("Guest");
        APPNucleus.getUserPreferences().clear();
        setAccountData(null);
        FavouritesManager.getInstance().reset();
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", null);
        APPNucleus.getFavouritesRepo().clearAllRequests();
        PincodeStore.getInstance().clearAll();
        RecentSearchStore.getInstance(APPNucleus.getAppContext()).clear();
        RecentBrandCache.getInstance(APPNucleus.getAppContext()).resetTable();
        RecentlyViewedStore.getInstance(APPNucleus.getAppContext()).clear();
        BagStorage.getInstance(APPNucleus.getAppContext()).resetTable();
        SizeSuggestionStore.getInstance().clear();
        AuthManager.getInstance().logout();
        // After the session is cleared, the push token is set up and registered again for the
        // signed-out app.
        PushTokenHelper.INSTANCE.initializeForContext(APPNucleus.getAppContext());
        PushTokenRegistrar.getInstance().registerToken(APPNucleus.getAppContext());
    }

    public void refreshMyAccount2() {
        // Without a valid token, nothing is fetched and favourites are not refreshed.
        if (!AuthManager.getInstance().refreshIfNeeded()) {
            return;
        }
        AppUtils.fetchMyAccount(new retrofit2.Callback<MyAccountResponse>() {
            @Override
            public void onFailure(Call<MyAccountResponse> call, Throwable t) {
                // On failure only a log is written, and the account data already held stays as it
                // was.
                EventLogger.logError("MyAccountManager", "refreshMyAccount() : myaccount fetch failed");
            }

            @Override
            public void onResponse(Call<MyAccountResponse> call, Response<MyAccountResponse> response) {
                if (response.isSuccessful()) {
                    // Goes through setAccountData, so a successful fetch also updates the bag
                    // count, the pin codes and the change event.
                    UserSession.getInstance().setAccountData(response.body().getData());
                    EventLogger.logWarn(getClass().getSimpleName(), "is logged in " +  UserSession.getInstance().isLoggedIn());
                }
            }
        }, AuthManager.getInstance().getAccessToken());
        // Runs right after the fetch is queued, without waiting for its response.
        FavouritesManager.getInstance().refresh();
        AppUtils.doNothing();
    }


    public void setCartCount(int newCount) {
        cartCount = newCount;
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MYBAG_COUNT_UPDATED_EVENT", null));
        // The field keeps the exact value, but the preference stores -1 for any count of zero or
        // below. For example, 0 is held here but saved as -1.
        APPNucleus.getAppPreferences().put("MY_BAG_COUNT_PREFERENCE", newCount > 0 ? newCount : -1);
    }

    public void setAccountData(Data accountData) {
        this.accountData = accountData;
        if (accountData != null) {
            updateAnalyticsUser();
            setCartCount(accountData.getCartQuantity());

            // Both lists are sorted newest-first by PinCodeModel's ordering before merging. When
            // both are non-null, mergePinCodes sorts them again in natural order.
            ArrayList<PinCodeModel> shippingAddressArrayList = getShippingPinCodes();
            Collections.sort(shippingAddressArrayList, Collections.<PinCodeModel>reverseOrder());

            ArrayList<PinCodeModel> storedPinCodes = PincodeStore.getInstance().getPinCodeModels();
            Collections.sort(storedPinCodes, Collections.<PinCodeModel>reverseOrder());

            List<PinCodeModel> mergedList = mergePinCodes(shippingAddressArrayList, storedPinCodes);

            // Each pin is removed first if the store already has it and then saved again, so the
            // store ends with one entry per pin, taken from the merged list.
            for (PinCodeModel pinCodeModel : mergedList) {
                if (PincodeStore.getInstance().findPinCode(pinCodeModel.getPinCode())!= null)
                    PincodeStore.getInstance().removePinCode(pinCodeModel.getPinCode());
                PincodeStore.getInstance().savePinCodeModel(pinCodeModel);
            }
            if (mergedList.size() > 0) {
                // The last merged entry becomes the recent pin. After the natural-order sort, that
                // is the greatest entry by PinCodeModel's ordering.
                APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", mergedList.get(mergedList.size() - 1).getPinCode());
            }
        } else {
            setCartCount(-1);
        }
        // Fired for null data as well, so listeners also hear about a logout.
        CoreEvent msg = new CoreEvent("ACCOUNT_DATA_CHANGE_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(msg);
    }

    public void updateAccountData(Data accountData, boolean updatePincode) {

        // Pin codes and bag count are only refreshed when updatePincode is set
        if (updatePincode) {
            setAccountData(accountData);
            return;
        }

        this.accountData = accountData;

        updateAnalyticsUser();

        CoreEvent msg = new CoreEvent("ACCOUNT_DATA_CHANGE_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(msg);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void changeCartCount(int delta) {

        // When the count is not known, the quantity is loaded from AppUtils and the delta is
        // ignored.
        if (cartCount == -1) {
            setCartCount(AppUtils.getCartQuantity());
        } else {
            // The count is clamped at zero: 2 with a delta of -5 gives 0. Only the event fires
            // here, because setCartCount alone writes the preference.
            cartCount += delta;
            if (cartCount < 0) {
                cartCount = 0;
            }
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MYBAG_COUNT_UPDATED_EVENT", null));
        }
    }

    /**
     * getProfile and getCurrentUser return the same accountData reference, which is null when no
     * account is loaded.
     */
    public Data getProfile() {
        return getAccountData();
    }

    public Data getCurrentUser() {
        return getAccountData();
    }

    public void setAccount(Data accountData) {
        setAccountData(accountData);
    }

    public String getUserId() {
        // Unlike the e-mail and phone getters, this reads the field without the isLoggedIn check.
        return accountData != null ? accountData.getId() : null;
    }

    public String getName() {
        return getFullName();
    }

    public String getEmail() {
        return getPrimaryEmail();
    }

    public String getMobileNumber() {
        return getPrimaryPhoneNumber();
    }

    public String getPhone() {
        return getPrimaryPhoneNumber();
    }

    public String getMobile() {
        return getPrimaryPhoneNumber();
    }

    public int getBagCount() {
        // Goes through getCartCount, so a guest's count is loaded lazily here too.
        return getCartCount();
    }

    public void setBagCount(int newCount) {
        setCartCount(newCount);
    }

    public void refresh() {
        // refresh and refreshSession return as soon as the fetch is queued, before any data
        // arrives.
        refreshMyAccount2();
    }

    public void refreshSession() {
        refreshMyAccount2();
    }

    public String getUserEmail() {
        return getPrimaryEmail();
    }

    /** "Guest" or "Repeat", as the app's start found the user (sent with the launch and bag events). */
    private String visitorType;

    public String getVisitorType() {
        return visitorType;
    }

    public void setVisitorType(String visitorType) {
        this.visitorType = visitorType;
    }

    private String userType;

    /** The login's user check: "First" for an e-mail or number not registered yet, "Repeat" otherwise. */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
