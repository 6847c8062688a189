/*
 * Drives the master page: it builds a MasterInteractor on the IO scheduler, exposes its result
 * list to a MasterAdapter and reacts to the click events that the adapter dispatches. For each
 * MASTER_CLICK_EVENT it logs analytics, stores a title for the tapped item, and then opens a
 * product listing, a navigation tree or a redirection target. It listens only between onResume and
 * onPause, where the listener is added and removed. The title field links updateTitle to the
 * navigation that follows it in the same event.
 */
package com.zenroro.b2b.mastertemplate;

import android.content.Intent;
import android.os.Bundle;

import account.AuthManager;
import account.UrlManager;
import app.core.AnalyticsTracker;
import app.core.AppUtils;
import app.navigation.Navigator;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.favorites.sync.FavouritesManager;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransform;
import com.zenroro.b2b.mastertemplate.votransform.ColoredText;
import com.zenroro.b2b.mastertemplate.votransform.FooterTransform;
import com.zenroro.b2b.mastertemplate.votransform.IMasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.b2b.mastertemplate.votransform.QuickLinkTransform;
import com.zenroro.b2b.mastertemplate.votransform.StoryTransform;
import com.zenroro.b2b.model.request.BrandJourneyDetails;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.navigation.NavigationActivity;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

public class MasterPresenter extends PresenterWithAdapter<IMasterVOTransform, MasterAdapter, BrandView, MasterVOTransform, BrandParams, MasterInteractor> {
    String title;

    @Override
    protected void retry() {
    }

    @Override
    protected List<IMasterVOTransform> getDataProvider() {
        // Null until the interactor has produced a result; onResume checks for null before using
        // the list.
        return getResult() == null ? null : (getResult()).getList();
    }

    @Override
    protected void createInteractor(BrandParams requestParams) {
        interactor = new MasterInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    void launchRedirection(UrlRedirectionArguments data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", data);
        CoreEvent bundleEvent = new CoreEvent("URL_REDIRECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    @Override
    protected MasterAdapter getAdapter() {
        // Builds an adapter from the view's context and picassoTag while the field is null;
        // otherwise casts the stored one.
        return adapter == null ? new MasterAdapter(getView().getView().getContext(), picassoTag) : (MasterAdapter) adapter;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        CoreEvent bundleEvent = (CoreEvent) event;
        switch (bundleEvent.getType()) {
            case "MASTER_CLICK_EVENT":
                // The item and click type are read with the same keys that
                // MasterAdapter.postClickEvent writes.
                IMasterVOTransform data = (IMasterVOTransform) bundleEvent.getmExtra().getParcelable("ARGUMENTS");
                int clickType = bundleEvent.getmExtra().getInt("MASTER_CLICK_EVENT");

                // The redirection and the title are worked out before any branch, because
                // handleRedirection and the listing arguments both read the title field that
                // updateTitle sets.
                RedirectionType redirectionItem = data.getRedirectionType(clickType);
                trackClick(data);
                updateTitle(data, clickType);

                if (data instanceof MasterNewArrivalTransform) {
                    MasterNewArrivalTransform vo = (MasterNewArrivalTransform) data;
                    Bundle bundle = new Bundle();

                    StylesListRequest stylesListRequest;
                    HashMap<String, List> facets = new HashMap<>();
                    // With legal brand names, the listing is filtered by the first name only and
                    // sorted newest when the item is a new-arrival block; otherwise it is scoped
                    // to the item's single collection id. Both branches pass the same new-arrival
                    // and on-sale flags and the same 20, 1 arguments.
                    if (vo.getLegalBrandNames() != null && vo.getLegalBrandNames().size() > 0) {
                        stylesListRequest = new StylesListRequest(20, 1, new Filters(vo.isNewArrival(), vo.isOnSale(), facets));
                        if (vo.isNewArrival())
                            stylesListRequest.setSortBy("newest");
                        stylesListRequest.setBrandDetails(new BrandJourneyDetails(vo.getLegalBrandNames().get(0), true));
                    } else {
                        List<String> colIds = new ArrayList<>();
                        colIds.add(vo.getCollectionId());
                        stylesListRequest = new StylesListRequest(20, 1, colIds);
                        stylesListRequest.getFilters().setNewArrivals(vo.isNewArrival());
                        stylesListRequest.getFilters().setOnSale(vo.isOnSale());
                    }
                    ProductListingArgument arguments = new ProductListingArgument(title, null, stylesListRequest);
                    bundle.putParcelable("PRODUCT_LISTING_ARGS", arguments);

                    Intent intent = new Intent(getView().getView().getContext(), PLPActivity.class);
                    intent.putExtras(bundle);
                    getView().getView().getContext().startActivity(intent);
                } else if (data instanceof NavTreeItemTransform && ((NavTreeItemTransform) data).getChildren() != null && ((NavTreeItemTransform) data).getChildren().size() > 0) {
                    Intent intent = new Intent(getView().getView().getContext(), NavigationActivity.class);
                    intent.putExtra("ARGUMENTS", data);
                    getView().getView().getContext().startActivity(intent);
                } else {
                    handleRedirection(redirectionItem);
                }
                break;
        }
    }

    private void trackClick(IMasterVOTransform data) {
        String screenName = null;
        // Only types 1 and 2 have a screen name, so clicks on other page types are not logged;
        // items without a story type are skipped too.
        if (requestParams.type == 1) {
            screenName = "home2";
        } else if (requestParams.type == 2) {
            screenName = "brand";
        }
        // The label joins story type and position, so a story type of grid at position 3 gives
        // grid_3. The third argument is empty for story items and the story index otherwise.
        if (data.getStoryType() != null && screenName != null)
            AnalyticsTracker.logFirebaseEvent(screenName, data.getStoryType() + "_" + data.getPosition(), data.getStoryType().equals("story") ? "" : data.getStoryIndex(), null);
    }

    /**
     * Leaves an empty title for item types not listed here. A new-arrival item without a title
     * returns early and keeps the title from the previous click.
     */
    private void updateTitle(IMasterVOTransform item, int clickType) {
        String title = "";
        if (item instanceof StoryTransform) {
            if (((StoryTransform) item).getTitle() != null)
                title = ((StoryTransform) item).getTitle().getText();
        } else if (item instanceof NavTreeItemTransform) {
            title = ((NavTreeItemTransform) item).getTitle();
        } else if (item instanceof MasterNewArrivalTransform) {
            if (((MasterNewArrivalTransform) item).getTitle() == null) return;
            title = ((MasterNewArrivalTransform) item).getTitle().getText();
        } else if (item instanceof FooterTransform) {
            // Click type 0 is the privacy link and anything else is the terms link, matching the
            // footer holder's click types.
            title = clickType == 0 ? ((FooterTransform) item).getPrivacyTitle() : ((FooterTransform) item).gettAndCTitle();
        } else if (item instanceof QuickLinkTransform) {
            title = ((QuickLinkTransform) item).getTitle();
        } else if (item instanceof CarousalTransform) {
            ColoredText carousalTitle = ((CarousalTransform) item).getTitle();
            title = carousalTitle == null ? "" : carousalTitle.getText();
        }

        this.title = title;
    }


    private void handleRedirection(RedirectionType redirectionItem) {
        // Without a redirection the click does nothing beyond tracking and the title update.
        if (redirectionItem == null) return;
        UrlRedirectionArguments data = null;

        // The type is compared in lower case, so any casing of the type matches.
        switch (redirectionItem.getType().toLowerCase()) {
            case "collection":
            case "brand":
                // Collection and brand targets carry an id taken from the third field of
                // getPcmData().
                String collectionId = UrlManager.extractThirdField(redirectionItem.getPcmData());
                data = new UrlRedirectionArguments(collectionId, title);
                break;
            case "link":
            case "externalblog":
            case "internalblog":
            case "externalurl":
            case "video":
            case "social":
            case "nnnowurl":
                // URL-based types need a non-empty URL; without one the click is dropped.
                if (redirectionItem.getUrl() == null || redirectionItem.getUrl().isEmpty())
                    return;
                data = new UrlRedirectionArguments(redirectionItem.getUrl(), title);
                break;
            // Product and YouTube targets open their screens directly and return, so they never
            // reach launchRedirection; unknown types return as well.
            case "product":
                String productId = UrlManager.extractSecondField(redirectionItem.getPcmData());
                if (productId != null && !productId.isEmpty()) {
                    Navigator.getInstance().openProductPage(productId, getView().getView().getContext());
                }
                return;
            case "youtubeurl":
                Intent intent = new Intent(getView().getView().getContext(), AppYoutubeActivity.class);
                intent.putExtra("videoid", AppUtils.extractYoutubeId(redirectionItem.getUrl()));
                getView().getView().getContext().startActivity(intent);
                return;
            default:
                return;
        }

        launchRedirection(data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the listener added in onResume, so a paused screen does not react to clicks
        // posted by the adapter.
        APPNucleus.getmDispatcher().removeEventListener("MASTER_CLICK_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("MASTER_CLICK_EVENT", this);
        // When refreshIfNeeded returns false, getFavouritesRepo is called and FavouritesManager
        // clears all entries.
        if (!AuthManager.getInstance().refreshIfNeeded()) {
            APPNucleus.getFavouritesRepo();
            FavouritesManager.getInstance().clearAll();
        }
        // Only the first row is redrawn, and only when there is data to redraw.
        if (getDataProvider() != null && getDataProvider().size() > 0)
            getAdapter().notifyItemChanged(0);
    }
}
