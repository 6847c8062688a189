/*
 * Pushes data gathered while signed out to the signed-in account: it syncs the favourites cache,
 * refetches account details, and uploads the locally stored bag and the recently viewed list. The
 * account fetch and the bag merge each set a flag when they finish, whether they succeed or fail.
 * Whichever finishes second dispatches GUEST_BAG_MERGED_EVENT, so listeners hear it only after
 * both are done. The recently viewed upload is not part of that wait. One shared instance holds
 * the pending calls so cancelAllRequests can stop them.
 */
package com.zenroro.b2b.myaccount.login;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.history.BagStorage;
import com.zenroro.b2b.db.RecentlyViewedDb;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.mybag.MyBagResponse;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.AddStyleToRecentRequest;
import com.zenroro.b2b.model.request.AddToRecentlViewed;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestDataSyncManager {

    public static final String GUEST_BAG_MERGED_EVENT = "GUEST_BAG_MERGED_EVENT";
    public static final String ACCOUNT_DETAILS_UPDATED = "ACCOUNT_DETAILS_UPDATED";
    private static GuestDataSyncManager instance;

    /**
     * Completion flags for the two steps that gate GUEST_BAG_MERGED_EVENT; both are reset at the
     * start of each moveGuestData run.
     */
    private boolean isMyBagMerged;
    private boolean isMyAccountLoded;

    /**
     * Pending calls, set when enqueued and set back to null in their callbacks; cancelAllRequests
     * uses them.
     */
    Call<MyBagResponse> bagMergeCall;
    Call<Object> recentlyViewedMergeCall;
    Call<MyAccountResponse> myAccountCall;

    public static GuestDataSyncManager getInstance() {
        if(instance == null) {
            instance = new GuestDataSyncManager();
        }
        return instance;
    }

    private GuestDataSyncManager() {

    }

    public void moveGuestData() {
        // Clearing both flags first makes this run wait for its own two results, not ones left
        // over from an earlier run.
        isMyAccountLoded = false;
        isMyBagMerged = false;

        APPNucleus.getFavouritesRepo().syncCache();
        updateMyAccount();
        mergeMyBag();
        mergeRecentlyViewed();
}

    private void mergeMyBag() {
        final BagStorage bagDb = BagStorage.getInstance(APPNucleus.getAppContext());
        List<UpdateProduct> products = bagDb.getProducts();
        // An empty or missing local bag counts as merged at once. The event is sent here only if
        // the account fetch has already finished; otherwise the account callback sends it.
        if(products == null || products.size() < 1) {
            isMyBagMerged = true;
            if(isMyAccountLoded) {
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT, null));
            }
            return;
        }

        bagMergeCall = APPNucleus.getUiAPIClient().updateMybag(new MyBagUpdateRequest(products), false);
        bagMergeCall.enqueue(new Callback<MyBagResponse>() {
            @Override
            public void onResponse(Call<MyBagResponse> call, Response<MyBagResponse> response) {
                bagMergeCall = null;
                isMyBagMerged = true;
                // The local bag is emptied and the bag count updated only on a successful
                // response; on an error response or a failure the local products stay.
                if(response.isSuccessful()) {
                    bagDb.resetTable();
                    MyAccountManager.getInstance().setBagCount(response.body().data.bagTotalItemCount);
                }
                if(isMyAccountLoded) {
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT, null));
                }
            }

            @Override
            public void onFailure(Call<MyBagResponse> call, Throwable t) {
                bagMergeCall = null;
                isMyBagMerged = true;
                if(isMyAccountLoded) {
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT, null));
                }
            }
        });
    }

    private void mergeRecentlyViewed() {
        List<AddToRecentlViewed> products = RecentlyViewedDb.getInstance(APPNucleus.getAppContext()).getAll();
        if(products == null || products.isEmpty()) {
            return;
        }
        // Local rows are cleared before the upload is sent, and neither callback writes them back.
        RecentlyViewedDb.getInstance(APPNucleus.getAppContext()).clearAll();
        AddStyleToRecentRequest request = new AddStyleToRecentRequest(products);
        recentlyViewedMergeCall = APPNucleus.getUiAPIClient().addStyleToRecent(request);
        recentlyViewedMergeCall.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                recentlyViewedMergeCall = null;
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                recentlyViewedMergeCall = null;
            }
        });
    }

    private void updateMyAccount() {
        myAccountCall = APPNucleus.getBackgroundAPIClient().getNewAccountDetails(AuthenticationManager.getInstance().getAccessToken(), false, true);
        myAccountCall.enqueue(new Callback<MyAccountResponse>() {
            @Override
            public void onResponse(Call<MyAccountResponse> call, Response<MyAccountResponse> response) {
                // ACCOUNT_DETAILS_UPDATED goes out only with fresh data, but the loaded flag below
                // is set either way, so a failed fetch does not hold back the bag event.
                if(response.isSuccessful()) {
                    MyAccountManager.getInstance().setMyAccount(response.body().getData());
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ACCOUNT_DETAILS_UPDATED, null));
                }
                myAccountCall = null;
                isMyAccountLoded = true;
                if(isMyBagMerged) {
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT, null));
                }
            }

            @Override
            public void onFailure(Call<MyAccountResponse> call, Throwable t) {
                myAccountCall = null;
                isMyAccountLoded = true;
                if(isMyBagMerged) {
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT, null));
                }
            }
        });
    }

    /**
     * Retrofit reports a cancelled call through onFailure, so cancelling still runs those
     * callbacks, which clear the fields and set the flags.
     */
    public void cancelAllRequests() {
        if(recentlyViewedMergeCall != null && !recentlyViewedMergeCall.isCanceled()) {
            recentlyViewedMergeCall.cancel();
        }
        if(bagMergeCall != null && !bagMergeCall.isCanceled()) {
            bagMergeCall.cancel();
        }
        if(myAccountCall != null && !myAccountCall.isCanceled()) {
            myAccountCall.cancel();
        }
    }
}
