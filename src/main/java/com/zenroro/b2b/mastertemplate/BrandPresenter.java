/*
 * Drives the master page screen: builds a BrandInteractor from the request params, feeds its
 * result list into MasterAdapter and reacts to item clicks. Clicks arrive as MASTER_CLICK_EVENT,
 * listened to only between onResume and onPause. On a click it logs an analytics event and stores
 * the item's title in a field. It then opens the product listing for new-arrival items, or the
 * navigation screen for nav-tree items that have children. Any other item follows its redirection
 * type, which opens a product page or a YouTube screen, or dispatches a URL_REDIRECTION_EVENT
 * carrying the title.
 */
package com.zenroro.b2b.mastertemplate;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.fragments.AppFactory;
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
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import app.core.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

public class BrandPresenter extends PresenterWithAdapter<IMasterVOTransform, MasterAdapter, BrandView,
        MasterVOTransform, BrandParams, BrandInteractor> {

    /**
     * Holds the title of the last clicked item; setTitle fills it before navigation, and the
     * product listing argument and redirection events read it.
     */
    String title;

    @Override
    protected MasterAdapter getAdapter() {
        // Returns the existing adapter when set; otherwise a new one is built on each call, and
        // this method does not assign the field.
        if (adapter != null) {
            return adapter;
        }

        return new MasterAdapter(getView().getView().getContext(), picassoTag);
    }


    @Override
    protected List<IMasterVOTransform> getDataProvider() {
        // Null until a result exists, which callers such as onResume check for.
        return getResult() == null ? null : getResult().getList();
    }

    @Override
    protected void createInteractor(BrandParams requestParams) {
        // Interactor work runs on the IO scheduler and delivers results to this presenter's
        // subscriber.
        interactor = new BrandInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume so a paused screen does not handle clicks and
        // the listener is not added twice.
        APPNucleus.getmDispatcher().removeEventListener("MASTER_CLICK_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("MASTER_CLICK_EVENT", this);
        if (!AuthenticationManager.getInstance().isLoggedin()) {
            // The return value is ignored; this call runs before FavouritesRepo.getInstance() so
            // logged-out users have pending favourites requests cleared.
            APPNucleus.getFavouritesRepo();
            FavouritesRepo.getInstance().clearAllRequests();
        }

        if (getDataProvider() != null && getDataProvider().size() > 0) {
            // Only the first row is refreshed on resume, and only when there is data.
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    protected void retry() {
    }

    private void logStoryClickEvent(IMasterVOTransform item) {
        // Only home (type 1) and brand (type 2) yield a category; other types, or items without a
        // story type, log nothing.
        String category = null;
        if (requestParams.type == 1) {
            category = "home2";
        } else if (requestParams.type == 2) {
            category = "brand";
        }

        if (item.getStoryType() != null && category != null) {
            // The label joins story type and position, for example "banner_3" for type "banner" at
            // position 3; plain "story" items send an empty value instead of the story index.
            AnalyticsUtils.logGAEvent(category, item.getStoryType() + "_" + item.getPosition(),
                    (item.getStoryType().equals("story")) ? "" : item.getStoryIndex(), null);

        }

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        CoreEvent coreEvent = (CoreEvent) event;
        switch (coreEvent.getType()) {
            case "MASTER_CLICK_EVENT":
                Bundle bundle = coreEvent.getmExtra();
                IMasterVOTransform item = bundle.getParcelable("ARGUMENTS");
                // The tapped element's index travels under the event type's own key and selects
                // which redirection the item returns.
                int position0 = coreEvent.getmExtra().getInt("MASTER_CLICK_EVENT");
                RedirectionType redirectionType = item.getRedirectionType(position0);
                logStoryClickEvent(item);
                // The title must be set before branching because the listing argument and
                // redirection events below read it.
                setTitle(item, position0);
                if (item instanceof MasterNewArrivalTransform) {
                    MasterNewArrivalTransform arrivalItem = (MasterNewArrivalTransform) item;
                    Bundle projectListBundle = new Bundle();
                    StylesListRequest stylesListRequest;
                    HashMap<String, List> specificationHashMap = new HashMap<>();
                    // With legal brand names the listing filters by the first brand name and sorts
                    // newest for new arrivals; otherwise it filters by the single collection id.
                    if (arrivalItem.getLegalBrandNames() != null && arrivalItem.getLegalBrandNames().size() > 0) {
                        stylesListRequest = new StylesListRequest(20, 1, new Filters(arrivalItem.isNewArrival(), arrivalItem.isOnSale(), specificationHashMap));
                        if (arrivalItem.isNewArrival()) {
                            stylesListRequest.setSortBy("newest");
                        }
                        stylesListRequest.setBrandDetails(new BrandJourneyDetails((String) arrivalItem.getLegalBrandNames().get(0), true));

                    } else {
                        List<String> collections = new ArrayList<>();
                        collections.add(arrivalItem.getCollectionId());
                        stylesListRequest = new StylesListRequest(20, 1, collections);
                        stylesListRequest.getFilters().setNewArrivals(arrivalItem.isNewArrival());
                        stylesListRequest.getFilters().setOnSale(arrivalItem.isOnSale());
                    }

                    projectListBundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(title, null, stylesListRequest));
                    Intent projectListIntent = new Intent(getView().getView().getContext(), PLPActivity.class);
                    projectListIntent.putExtras(projectListBundle);
                    getView().getView().getContext().startActivity(projectListIntent);
                } else if (item instanceof NavTreeItemTransform && ((NavTreeItemTransform) item).getChildren() != null && ((NavTreeItemTransform) item).getChildren().size() > 0) {
                    Intent intent = new Intent(getView().getView().getContext(), NavigationActivity.class);
                    intent.putExtra("ARGUMENTS", item);
                    getView().getView().getContext().startActivity(intent);
                } else {
                    redirect(redirectionType);
                }
                break;
        }
    }

    private void setTitle(IMasterVOTransform item, int position) {
        if (item instanceof StoryTransform) {
            ColoredText storyTitle = ((StoryTransform) item).getTitle();
            if (storyTitle != null) {
                title = storyTitle.getText();
            } else {
                title = "";
            }
        } else if (item instanceof NavTreeItemTransform) {
            title = ((NavTreeItemTransform) item).getTitle();
        } else if (item instanceof MasterNewArrivalTransform) {
            ColoredText sectionTitle = ((MasterNewArrivalTransform) item).getTitle();
            if (sectionTitle != null) {
                title = sectionTitle.getText();
            }
        } else if (item instanceof FooterTransform) {
            // Footer position 0 picks the privacy title; any other position picks the terms title.
            title = (position == 0)
                    ? ((FooterTransform) item).getPrivacyTitle() : ((FooterTransform) item).gettAndCTitle();
        } else if (item instanceof QuickLinkTransform) {
            title = ((QuickLinkTransform) item).getTitle();
        } else if (item instanceof CarousalTransform) {
            ColoredText title1 = ((CarousalTransform) item).getTitle();
            title = (title1 != null) ? title1.getText() : "";
        } else {
            title = "";
        }
    }

    private void redirect(RedirectionType redirectionType) {
        // Items without a redirection do nothing when clicked.
        if (redirectionType == null) {
            return;
        }
        // The type is lowercased so matching ignores case; unlisted types are ignored.
        switch (redirectionType.getType().toLowerCase()) {
            case "product":
                // The style id is parsed from the item's data, and nothing opens when it is null
                // or empty.
                String styleId = UrlRedirectionManager.getID(redirectionType.getPcmData());
                if (styleId != null && !styleId.isEmpty()) {
                    AppFactory.getInstance().startPDPWithStyleId(styleId, getView().getView().getContext());
                }
                break;

            case "collection":
            case "brand":
                String pcmData = redirectionType.getPcmData();
                // Collection and brand targets turn the item's data into a URL before dispatching.
                dispatchRedirectionEvent(new UrlRedirectionArguments(UrlRedirectionManager.getUrl(pcmData), title));
                break;

            case "link":
            case "externalurl":
            case "externalblog":
            case "social":
            case "video":
            case "nnnowurl":
            case "internalblog":
                // Link-like types dispatch only when a non-empty URL is present.
                if (redirectionType.getUrl() != null && !redirectionType.getUrl().isEmpty()) {
                    dispatchRedirectionEvent(new UrlRedirectionArguments(redirectionType.getUrl(), title));
                }
                break;

            case "youtubeurl":
                Intent intent = new Intent(getView().getView().getContext(), AppYoutubeActivity.class);
                // The player receives the id extracted from the URL; this branch does not check
                // the URL first.
                intent.putExtra("videoid", AppUtils.extractYoutubeId(redirectionType.getUrl()));
                getView().getView().getContext().startActivity(intent);
                break;
        }
    }


    /**
     * Wraps the arguments under ARGUMENTS and dispatches a URL_REDIRECTION_EVENT through the app
     * dispatcher, leaving navigation to whichever listener handles it.
     */
    void dispatchRedirectionEvent(UrlRedirectionArguments arguments) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        CoreEvent event = new CoreEvent("URL_REDIRECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

}
