/*
 * Screen that shows the user's favourites in tabbed pages and lets a favourite product go straight
 * into the bag. Dispatcher events drive it. A load-finished event fills the pager adapter and
 * tabs. An interaction event opens a brand or story, or starts add-to-bag. A size-clicked event
 * completes add-to-bag with a chosen size. onStart creates the loader and navigator helpers that
 * onResume, onPause and onStop then use, and onStop sets them to null.
 */
package com.zenroro.b2b.favorites;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.checkout.mybag.business.MyBagResponse;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.favorites.transform.BrandVOTransform;
import com.zenroro.b2b.favorites.transform.FavouritesDefaultPresenter;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;
import com.zenroro.b2b.favorites.transform.ProductVOTransform;
import com.zenroro.b2b.favorites.transform.StoryVOTransform;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

import account.RemoteConfigManager;
import account.UserSession;
import com.zenroro.b2b.favorites.adapters.FavouritesPagerAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import app.navigation.Navigator;
import promotions.OfferEventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritesActivity extends BaseStateActivity<LoadingViewState, FavouriteActivityView, FavouritesDefaultPresenter> {

    /**
     * Created in onStart, registered in onResume, unregistered in onPause, and detached and nulled
     * in onStop.
     */
    OfferEventListener favouriteLoader;

    @Override
    public Class<FavouritesDefaultPresenter> getPresenterClass() {
        return FavouritesDefaultPresenter.class;
    }

    @Override
    public Class<FavouriteActivityView> getViewClass() {
        return FavouriteActivityView.class;
    }

    @Override
    protected void pageRefresh() {

    }

    private FavouritesPagerAdapter pagerAdapter;

    /**
     * The adapter is attached before the tab layout is linked to the pager, so the tabs come from
     * this adapter.
     */
    @Override
    protected void onBindView() {
        pagerAdapter = new FavouritesPagerAdapter(getSupportFragmentManager());
        getview().favouritePager.setAdapter(pagerAdapter);
        getview().tabLayout.setupWithViewPager(getview().favouritePager);
        getview().getToolBarView().setTitleText("My Favourites");
    }

    /**
     * onActivityResult runs before onResume. If the user comes back still logged out, the screen
     * closes instead of onResume opening login again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!UserSession.getInstance().isLoggedIn()) {
            finish();
        }
    }

    /**
     * Only the load-finished listener lives from onStart to onStop, so a load that completes while
     * the screen is paused still reaches onEvent.
     */
    @Override
    protected void onStart() {
        super.onStart();
        APPNucleus.getmDispatcher().addEventListener("FAVOURITE_LOAD_FINISHED", this);
        favouriteLoader = new OfferEventListener(this);
        favouritesHelper = new FavouritesNavigator(this);
    }

    /**
     * Registers the other listeners each time the screen is shown. It then loads favourites for a
     * logged-in user or sends the user to login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getview().getToolBarView().updateBagCount();
        favouriteLoader.register();
        favouritesHelper.addEventListeners();
        APPNucleus.getmDispatcher().addEventListener("FAVOURITE_INTERACTION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
        if (UserSession.getInstance().isLoggedIn()) {
            presenter.load(null);
        } else {
            favouritesHelper.openLogin();
        }
    }

    /**
     * Non-null only between onStart and onStop. Code that can run later, such as the bag-update
     * callback, checks it for null.
     */
    FavouritesNavigator favouritesHelper;

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("FAVOURITE_LOAD_FINISHED")) {
            Bundle bundle = ((CoreEvent) event).getmExtra();
            FavouritesVOTransform data = bundle.getParcelable("DATA");
            pagerAdapter.setTransform(data);
            favouritesHelper.setupTabs(getview().tabLayout);
            // Applies any page the launching intent asked for once data is present.
            // restorePagerPosition clears that request, so later loads keep the current page.
            restorePagerPosition(getIntent().getBundleExtra("DATA"));
        } else if (event.getType().equals("FAVOURITE_INTERACTION_EVENT")) {
            FavouriteInteractionEvent favouriteInteractionEvent = (FavouriteInteractionEvent) event;
            // action 2 opens the clicked item, action 3 adds the product to the bag
            if (favouriteInteractionEvent.getAction() == 2) {
                int viewType = favouriteInteractionEvent.getItem().getViewType();
                if (viewType == 1) {
                    Navigator.getInstance().showRedirectionDialog(new UrlRedirectionArguments(((BrandVOTransform) favouriteInteractionEvent.getItem()).getUrl(), ""), this);
                } else if (viewType == 2) {
                    Navigator.getInstance().openWebView(favouriteInteractionEvent.getItem().getID(), ((StoryVOTransform) favouriteInteractionEvent.getItem()).getStoryTitle(), this);
                }
            } else if (favouriteInteractionEvent.getAction() == 3) {
                final ProductVOTransform item = (ProductVOTransform) favouriteInteractionEvent.getItem();
                // With single-size mode on in remote config, a product that has exactly one size
                // gets that size preselected, so no picker is needed.
                if (RemoteConfigManager.getInstance().isSingleSize() && item.getStyleInfo().getSizes().size() == 1) {
                    item.getStyleInfo().setSelectedSize((SizeVOTransform) item.getStyleInfo().getSizes().get(0));
                }
                // Without a selected, available size, the picker opens with the item's position
                // and nothing is sent to the bag yet.
                if (!item.getStyleInfo().hasSelectedSize() || !item.getStyleInfo().getSelectedSize().isAvailable()) {
                    favouritesHelper.showSizeDialog(item, favouriteInteractionEvent.getPosition());
                    return;
                }
                addToBag(item.getStyleInfo().getSelectedSize().getSku().skuId, favouriteInteractionEvent.getPosition(), item.getStyleId());
            }
        } else if (event.getType().equals("SIZE_CLICKED_EVENT")) {
            Bundle bundle = ((CoreEvent) event).getmExtra();
            handleSizeClicked(bundle);
        }
    }

    private void handleSizeClicked(Bundle bundle) {
        // RESULT_ACTION holds a list position, which must index the presenter's current favourite
        // products. RESULT holds the chosen size.
        int position = bundle.getInt("RESULT_ACTION");
        final ProductVOTransform productVOTransform = (ProductVOTransform) ((FavouritesVOTransform) presenter.getResult()).getFavouriteProducts().get(position);
        SizeVOTransform size = (SizeVOTransform) bundle.getParcelable("RESULT");
        addToBag(size.getSku().skuId, position, productVOTransform.getStyleId());
    }

    /**
     * A success with a non-empty message updates the stored and shown bag count, drops the style
     * from the favourites repository, shows the message and removes the product from the list. A
     * success with no message only hides progress. A 401 opens login, and any other code shows a
     * toast.
     */
    private void handleBagUpdateResponse(Response<MyBagResponse> response, int position, String styleId) {
        if (getview() != null) {
            getview().hideProgress();
        }
        if (response.isSuccessful()) {
            String message = response.body().getData().getMessage();
            if (message != null && !message.isEmpty()) {
                UserSession.getInstance().setBagCount(response.body().getData().getBagTotalItemCount());
                APPNucleus.getFavouritesRepo().removeFromFavourites(styleId, "PRODUCT");
                if (presenter != null) {
                    getview().getToolBarView().updateBagCount();
                    if (favouritesHelper != null) {
                        favouritesHelper.showErrorDialog(message);
                    }
                    ((FavouritesVOTransform) presenter.getResult()).getFavouriteProducts().remove(position);
                    presenter.sendLoadFinishedEvent();
                }
            }
        } else if (response.code() == 401) {
            if (favouritesHelper != null) {
                favouritesHelper.openLogin();
            }
        } else {
            APPNucleus.showToast("Sorry! something went wrong. Please try again.");
        }
    }

    /**
     * Sends a bag update for one unit of skuId and shows progress until the asynchronous reply.
     * position and styleId are only passed on to handleBagUpdateResponse.
     */
    public void addToBag(final String skuId, final int position, String styleId) {
        MyBagUpdateRequest req = new MyBagUpdateRequest(new UpdateProduct(skuId, 1));
        Call<MyBagResponse> call;
        getview().showProgressWithoutMessage();
        call = APPNucleus.getUiAPIClient().updateUserbag(req, false,"",false,false,false);
        call.enqueue(new Callback<MyBagResponse>() {
            @Override
            public void onResponse(Call<MyBagResponse> call, Response<MyBagResponse> response) {
                handleBagUpdateResponse(response, position, styleId);
            }

            @Override
            public void onFailure(Call<MyBagResponse> call, Throwable t) {
                APPNucleus.showToast("Sorry! not able to connect to our servers. Please try after a bit.");
                if (presenter != null) {
                    getview().hideProgress();
                }
            }
        });
    }

    /**
     * Undoes onResume's registrations. The size dialog is dismissed first, so none stays open over
     * the paused screen.
     */
    @Override
    protected void onPause() {
        favouritesHelper.dismissSizeDialog();
        super.onPause();
        favouriteLoader.unregister();
        favouritesHelper.removeEventListeners();
        APPNucleus.getmDispatcher().removeEventListener("FAVOURITE_INTERACTION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
    }

    /**
     * Releases what onStart created. After this, favouritesHelper and favouriteLoader are null
     * until the next onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener("FAVOURITE_LOAD_FINISHED", this);
        favouriteLoader.detach();
        favouritesHelper.destroy();
        favouriteLoader = null;
        favouritesHelper = null;
    }

    /**
     * Honors a page requested by an intent delivered to the already running activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        restorePagerPosition(intent.getBundleExtra("DATA"));
    }

    /**
     * A POSITION of -1 means no request. After moving the pager, the bundle is set to -1 so a
     * later call with it keeps the current page. A bundle without POSITION gives 0 from getInt and
     * selects the first page.
     */
    private void restorePagerPosition(Bundle data) {
        if (data != null) {
            if (data.getInt("POSITION") != -1) {
                getview().favouritePager.setCurrentItem(data.getInt("POSITION"));
                data.putInt("POSITION", -1);
            }
        }
    }

}
