/*
 * Holds the signed-in user's account data in a lazily created singleton and keeps dependent local
 * state in step with it. Setting an account sends identity fields to MoEHelper, takes the cart
 * quantity as the bag count, merges shipping-address pincodes with stored ones into
 * PINCodeDataSourceDB, and dispatches ACCOUNT_DATA_CHANGE_EVENT. The bag count uses -1 to mean
 * unknown and is filled from AppUtils on demand. Logout clears the account, then wipes local
 * stores before signing out of AuthenticationManager. The name, email and phone getters return
 * null when logged out or when account fields are missing.
 */
package com.zenroro.b2b.service;

import com.prisarel.lib.utils.CommonUtil;
import com.moe.pushlibrary.MoEHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.history.BagStorage;
import com.zenroro.b2b.db.PINCodeDataSourceDB;
import com.zenroro.b2b.db.RecentBrandDb;
import app.history.RecentSearchStore;
import com.zenroro.b2b.db.RecentlyViewedDb;
import app.history.SizeSuggestionStore;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.Email;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.myaccount.newaccount.PinCodeModel;
import com.zenroro.b2b.utils.AppLogger;
import app.core.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountManager {

    public static final String ACCOUNT_DATA_CHANGE_EVENT = "ACCOUNT_DATA_CHANGE_EVENT";
    private static final String TAG = "MyAccountManager";
    private static MyAccountManager instance;
    private Data myAccount;
    /**
     * -1 means the count is unknown; getCartCount and updateBagCount reload it from AppUtils while
     * it holds that value.
     */
    private int bagCount = -1;
    private List<String> pendingSkusToRemove = new ArrayList<>();

    private MyAccountManager() {

    }

    public static MyAccountManager getInstance() {
        if (instance == null)
            instance = new MyAccountManager();
        return instance;
    }

    public Data getMyAccount() {
        return myAccount;
    }

    /**
     * A null account resets the bag count to -1 and skips the identity and pincode steps. The
     * change event is dispatched in both cases.
     */
    public void setMyAccount(Data myAccount) {
        this.myAccount = myAccount;
        if (myAccount != null) {
            logUserDetails();
            setBagCount(this.myAccount.getCartQuantity());

            ArrayList<PinCodeModel> pincodes = this.getShippingPinCodes();
            // Orders by PinCodeModel's own comparison, reversed; mergePinCodes sorts the combined
            // list again in natural order.
            Collections.sort(pincodes, Collections.reverseOrder());
            ArrayList<PinCodeModel> myPincode =
                    PINCodeDataSourceDB.getInstance().getAllPincodeWithDate();
            Collections.sort(myPincode, Collections.reverseOrder());
            List<PinCodeModel> mergedList = mergePinCodes(pincodes, myPincode);

            // Each merged pincode replaces any stored row with the same code. A pincode found both
            // in an address and in the database appears twice, so the copy later in sorted order
            // is the row that remains.
            for (PinCodeModel myPinCodeModel : mergedList) {
                String model = PINCodeDataSourceDB
                        .getInstance().getMyEntry(myPinCodeModel.getPinCode());
                if (model != null) {
                    PINCodeDataSourceDB.getInstance().deleteEntry(myPinCodeModel.getPinCode());
                }
                PINCodeDataSourceDB.getInstance().createEntry(myPinCodeModel);
            }
            // The last element is the greatest under PinCodeModel's ordering, and it becomes the
            // recent pin.
            if (mergedList.size() > 0)
                APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN",
                        mergedList.get(mergedList.size() - 1).getPinCode());
        } else
            setBagCount(-1);

        CoreEvent coreEvent = new CoreEvent(ACCOUNT_DATA_CHANGE_EVENT, null);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * The partial path only swaps the account, logs identity and fires the event; bag count and
     * pincodes stay untouched. The account must be non-null here because logUserDetails reads its
     * id directly.
     */
    public void setMyAccount(Data myAccount, boolean fullUpdate) {
        if (fullUpdate) {
            setMyAccount(myAccount);
            return;
        }

        this.myAccount = myAccount;
        logUserDetails();
        CoreEvent coreEvent = new CoreEvent(ACCOUNT_DATA_CHANGE_EVENT, null);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * getId is called on myAccount directly, while email, phone and name go through getters that
     * may yield null.
     */
    private void logUserDetails() {
        MoEHelper mHelper = MoEHelper.getInstance(APPNucleus.getAppContext());
        mHelper.setUniqueId(myAccount.getId());
        mHelper.setEmail(MyAccountManager.getInstance().getPrimaryEmail());
        mHelper.setNumber(MyAccountManager.getInstance().getPhoneNumber());
        mHelper.setFullName(MyAccountManager.getInstance().getUserName());

    }

    /**
     * A null list returns the other list as is, which is null if both are null. Otherwise a new
     * list holds both inputs, duplicates kept, in natural order.
     */
    private List<PinCodeModel> mergePinCodes(List<PinCodeModel> shippingPinCodes,
                                             List<PinCodeModel> myPincode) {
        if (shippingPinCodes == null) {
            return myPincode;
        } else if (myPincode == null) {
            return shippingPinCodes;
        } else {
            List<PinCodeModel> pinCodeModels = new ArrayList<>();
            pinCodeModels.addAll(shippingPinCodes);
            pinCodeModels.addAll(myPincode);
            Collections.sort(pinCodeModels);
            return pinCodeModels;
        }
    }

    /**
     * While logged in, an unknown count stays -1 until setMyAccount or updateBagCount sets it.
     */
    public int getCartCount() {
        if (bagCount == -1) {
            if (!isLoggedIn())
                bagCount = AppUtils.getCartQuantity();
        }
        return bagCount;
    }

    public void setBagCount(int bagCount) {
        this.bagCount = bagCount;
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MYBAG_COUNT_UPDATED_EVENT", null));
        // Zero and negative counts are stored as -1, so an empty bag and an unknown count look the
        // same in preferences.
        APPNucleus.getAppPreferences().put("MY_BAG_COUNT_PREFERENCE", bagCount > 0 ? bagCount : -1);
    }

    /**
     * With a known count the change is added and floored at zero, so 2 plus -3 gives 0. This path
     * fires the event but leaves the stored preference unchanged.
     */
    public void updateBagCount(int quantity) {
        if (bagCount == -1) {
            setBagCount(AppUtils.getCartQuantity());
        } else {
            bagCount = bagCount + quantity;
            if (bagCount < 0)
                bagCount = 0;
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MYBAG_COUNT_UPDATED_EVENT", null));
        }
    }

    /**
     * A missing first name with a present last name gives the last name with a leading space. If
     * both are missing the result is the empty string, not null.
     */
    public String getUserName() {
        String userName = null;
        if (isLoggedIn()) {
            try {
                userName = "";
                if (myAccount.getUserInfo().getFirstName() != null) {
                    userName += myAccount.getUserInfo().getFirstName();
                }
                if (myAccount.getUserInfo().getLastName() != null) {
                    userName += " ";
                    userName += myAccount.getUserInfo().getLastName();
                }
            } catch (NullPointerException e) {
                userName = null;
            }
        }
        return userName;
    }


    /**
     * Only the first email typed "Primary" is used. An email with a null type throws, and the
     * catch then returns null, even if a later email would match.
     */
    public String getPrimaryEmail() {
        String primaryEmail = null;
        if (isLoggedIn()) {
            try {
                for (Email email : myAccount.getEmails()) {
                    if (email.getType().equals("Primary")) {
                        primaryEmail = email.getEmailID();
                        break;
                    }
                }
            } catch (NullPointerException e) {
                primaryEmail = null;
            }
        }
        return primaryEmail;
    }

    /**
     * Only the first mobile number is read; an empty list is caught and gives null.
     */
    public String getPhoneNumber() {
        String phoneNumber = null;
        if (isLoggedIn()) {
            try {
                phoneNumber = myAccount.getMobileNumbers().get(0).getPhoneNumber();
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                phoneNumber = null;
            }
        }
        return phoneNumber;
    }

    public boolean isLoggedIn() {
        return AuthenticationManager.getInstance().isLoggedin();
    }

    /**
     * The account is cleared and the local stores wiped while AuthenticationManager still reports
     * logged in. The FCM token is logged last, after the sign-out.
     */
    public void logout() {

        //cancel sync guest cart
        APPNucleus.getGuestDataSyncManager().cancelAllRequests();

        setMyAccount(null);
        FavouritesRepo.getInstance().onLogout();
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", null);
        APPNucleus.getUserPreferences().clear();

        PINCodeDataSourceDB.getInstance().deleteTable();

        RecentSearchStore.getInstance(CommonUtil.getAppContext()).clear();
        RecentBrandDb.getInstance(CommonUtil.getAppContext()).clearAll();
        RecentlyViewedDb.getInstance(CommonUtil.getAppContext()).clearAll();
        BagStorage.getInstance(CommonUtil.getAppContext()).resetTable();
        SizeSuggestionStore.getInstance().clear();

        AuthenticationManager.getInstance().logout();

        MoEHelper.getInstance(CommonUtil.getAppContext()).logoutUser();

        FCMTokenLogger.getInstance().logTokenIfPresent(APPNucleus.getAppContext());
    }

    /**
     * Reads the first associated id of the first mapping without checking isLoggedIn; a missing
     * account or field gives null.
     */
    public String getKeycloakAssociatedId() {
        String associatedId = null;

        try {
            associatedId = myAccount.getIdmmappings().get(0).getAssociatedIds().get(0);
        } catch (NullPointerException e) {
            e.printStackTrace();
            associatedId = null;
        }

        return associatedId;
    }

    /**
     * Never returns null. Addresses without a pincode are skipped. If an exception interrupts the
     * loop, the pincodes collected before it are kept.
     */
    public ArrayList<PinCodeModel> getShippingPinCodes() {
        ArrayList<PinCodeModel> pincodes = new ArrayList<>();
        if (isLoggedIn()) {
            try {
                for (AccShippingAddress myShippingAddress : myAccount.getAddress()) {
                    if (myShippingAddress.getPincode() != null) {
                        pincodes.add(new PinCodeModel(myShippingAddress.getPincode(), myShippingAddress.getLastModifiedDate()));
                    }
                }
            } catch (NullPointerException npe) {
                // keep the pincodes collected so far
            }
        }
        return pincodes;
    }

    public void refreshMyAccount() {
        if (!AuthenticationManager.getInstance().isLoggedin())
            return;
        // The fetch runs asynchronously; on failure, only a warning is logged and the current
        // account is kept.
        AppUtils.fetchMyAccount(new Callback<MyAccountResponse>() {
            @Override
            public void onResponse(Call<MyAccountResponse> call, Response<MyAccountResponse> response) {
                if (response.isSuccessful()){
                    // A successful fetch goes through the full update, so bag count and pincodes
                    // are refreshed too.
                    MyAccountManager.getInstance().setMyAccount(response.body().getData());
                    AppLogger.info(this.getClass().getSimpleName() , "is logged in "+ MyAccountManager.getInstance().isLoggedIn());

                }
            }

            @Override
            public void onFailure(Call<MyAccountResponse> call, Throwable t) {
                AppLogger.warning(TAG, "refreshMyAccount() : myaccount fetch failed");
            }
        }, AuthenticationManager.getInstance().getAccessToken());

        // Runs right after the request is sent, without waiting for the account response.
        FavouritesRepo.getInstance().syncCache();
        AppUtils.doNothing();
    }
}
