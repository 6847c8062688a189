/*
 * Pushes a guest's locally saved data to the server after login: it fetches the account details,
 * uploads the stored bag products and uploads the recently viewed styles. start() resets two
 * completion flags, clears the user preferences, then fires the three requests in that order. The
 * account callback and the bag callback each set their own flag and then check the other, so
 * GUEST_BAG_MERGED_EVENT is dispatched by whichever of the two finishes later. The recently viewed
 * upload takes no part in that check. The call fields are nulled in their callbacks, so
 * cancelRequests only reaches requests still in flight.
 */
package com.zenroro.b2b.myaccount.login;

import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.mybag.MyBagResponse;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.AddStyleToRecentRequest;
import com.zenroro.b2b.model.request.AddToRecentlViewed;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import app.history.BagStorage;
import app.history.RecentlyViewedStore;

import account.AuthManager;
import account.UserSession;

/**
 * Syncs guest data after login; the merged event is posted once both the account
 * and the bag sync have finished.
 */
public class GuestBagMerger {

    private GuestBagMerger() {
    }

    /**
     * Created on the first getInstance call and shared by every later caller, so the flags and
     * call fields below live across logins.
     */
    private static GuestBagMerger instance;

    public static GuestBagMerger getInstance() {
        if (instance == null) {
            instance = new GuestBagMerger();
        }
        return instance;
    }

    /**
     * In-flight calls, kept so cancelRequests can cancel them; each callback sets its field back
     * to null.
     */
    Call<MyBagResponse> bagCall;
    Call<MyAccountResponse> accountCall;
    Call<Object> recentlyViewedCall;
    /**
     * Completion flags for the account and bag sync. Only start() resets them, and an event fires
     * once both are true.
     */
    private boolean accountDone;
    private boolean bagDone;

    private void mergeBag() {
        BagStorage bagStorage = BagStorage.getInstance(APPNucleus.getAppContext());
        List<UpdateProduct> products = bagStorage.getProducts();
        // A null or empty list sends no request. The bag counts as done at once, and the account
        // callback then dispatches the event.
        if (products != null && products.size() >= 1) {
            MyBagUpdateRequest bagUpdateRequest = new MyBagUpdateRequest(products);
            bagCall = APPNucleus.getUiAPIClient().updateMybag(bagUpdateRequest, false);
            bagCall.enqueue(new Callback<MyBagResponse>() {
                @Override
                public void onResponse(Call<MyBagResponse> call, Response<MyBagResponse> response) {
                    // The flag is set before accountDone is checked, so if the account sync has
                    // already finished, this callback dispatches the event.
                    bagCall = null;
                    bagDone = true;

                    if (response.isSuccessful()) {
                        // The local bag table is emptied only after the server accepted the
                        // products. On failure they stay stored locally.
                        BagStorage.getInstance(APPNucleus.getAppContext()).resetTable();
                        UserSession.getInstance().setBagCount(response.body().data.bagTotalItemCount);
                    }

                    if (accountDone) {
                        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("GUEST_BAG_MERGED_EVENT", null));
                    }

                }

                @Override
                public void onFailure(Call<MyBagResponse> call, Throwable t) {
                    bagCall = null;
                    bagDone = true;
                    if (accountDone) {
                        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("GUEST_BAG_MERGED_EVENT", null));
                    }

                }
            });
        } else {
            // No products to upload: the bag is finished without a request.
            bagDone = true;
            if (accountDone) {
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("GUEST_BAG_MERGED_EVENT", null));
            }

        }


    }

    private void syncRecentlyViewed() {
        List<AddToRecentlViewed> addToRecentlViewedList = RecentlyViewedStore.getInstance(APPNucleus.getAppContext()).getAll();
        if (addToRecentlViewedList != null && !addToRecentlViewedList.isEmpty()) {
            // The store is emptied as soon as the list is read, before the upload's outcome is
            // known, and neither callback restores it.
            RecentlyViewedStore.getInstance(APPNucleus.getAppContext()).clear();
            AddStyleToRecentRequest addStyleToRecentRequest = new AddStyleToRecentRequest(addToRecentlViewedList);
            recentlyViewedCall = APPNucleus.getUiAPIClient().addStyleToRecent(addStyleToRecentRequest);
            recentlyViewedCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    recentlyViewedCall = null;
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    recentlyViewedCall = null;
                }
            });
        }
    }

    private void syncAccount() {
        accountCall = APPNucleus.getBackgroundAPIClient().getNewAccountDetails(AuthManager.getInstance().getAccessToken(), false, true);
        accountCall.enqueue(new Callback<MyAccountResponse>() {
            @Override
            public void onResponse(Call<MyAccountResponse> call, Response<MyAccountResponse> response) {
                // On success the account is stored in the session and ACCOUNT_DETAILS_UPDATED goes
                // out before the merge check. A failure only marks the account step done.
                if (response.isSuccessful()) {
                    UserSession.getInstance().setAccount(response.body().getData());
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ACCOUNT_DETAILS_UPDATED", null));
                }

                accountCall = null;
                accountDone = true;
                if (bagDone) {
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("GUEST_BAG_MERGED_EVENT", null));
                }
            }

            @Override
            public void onFailure(Call<MyAccountResponse> call, Throwable t) {
                accountCall = null;
                accountDone = true;
                if (bagDone) {
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("GUEST_BAG_MERGED_EVENT", null));
                }
            }
        });
    }

    /**
     * Each call is cancelled only if it is still held and not already cancelled.
     */
    public void cancelRequests() {
        if (null != recentlyViewedCall && !recentlyViewedCall.isCanceled()) {
            recentlyViewedCall.cancel();
        }

        if (null != bagCall && !bagCall.isCanceled()) {
            bagCall.cancel();
        }

        if (null != accountCall && !accountCall.isCanceled()) {
            accountCall.cancel();
        }
    }

    public void start() {
        // Flags are reset first, so completions from an earlier run cannot trigger an early event.
        // The bag list is read after the account request is queued.
        accountDone = false;
        bagDone = false;
        APPNucleus.getUserPreferences().clear();
        syncAccount();
        mergeBag();
        syncRecentlyViewed();

    }

}
