/*
 * Drives a scrolling screen of master-template items. A BaseBrandInteractor loads a
 * MasterVOTransform on the io scheduler and hands it back through this presenter's subscriber, and
 * the loaded list feeds a MasterAdapter. Between onResume and onPause the presenter listens on the
 * app-wide dispatcher for three events raised from the list. A click logs analytics, records the
 * item's title in the title field, then opens a product listing, a navigation screen or a
 * redirection. A share event shares a blog story, and an empty-carousel event prunes that carousel
 * from its section and redraws the list.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.mastertemplate.BrandParams;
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
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

public class BaseBrandPresenter extends PresenterWithAdapter<BaseMasterItemTransform, MasterAdapter, BaseBrandView, MasterVOTransform, BrandParams, BaseBrandInteractor> {

    /**
     * Title of the most recently clicked item, filled by setTitle before each routing step and
     * read by the product listing argument and by every UrlRedirectionArguments built in redirect.
     */
    private String title;

    @Override
    protected MasterAdapter getAdapter() {
        // The new adapter is not stored in the field here, so each call made while the field is
        // null builds another instance.
        return this.adapter != null ? this.adapter : new MasterAdapter(getView().getView().getContext(), this.picassoTag);
    }

    @Override
    protected List<BaseMasterItemTransform> getDataProvider() {
        // Null until a result has arrived; removeItem indexes into this list without a check, so
        // it relies on a loaded result.
        return this.getResult() == null ? null : this.getResult().getList();
    }

    @Override
    protected void createInteractor(BrandParams requestParams) {
        // Passing this presenter's subscriber makes the interactor's results and completion come
        // back here, for example to onComplete.
        this.interactor = new BaseBrandInteractor(requestParams, Schedulers.io(), this.getSubscriber());

    }

    @Override
    protected void retry() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Each removal matches a registration in onResume, so no events reach this presenter while
        // it is paused.
        APPNucleus.getmDispatcher().removeEventListener(MasterAdapter.MASTER_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener(MasterAdapter.BLOG_SHARE, this);
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_CAROUSAL_EMPTY", this);
        // Stops any video still playing when the screen leaves the foreground.
        VideoPlayerManager.getInstance().stopVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(MasterAdapter.MASTER_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener(MasterAdapter.BLOG_SHARE, this);
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_CAROUSAL_EMPTY", this);
        // When nobody is logged in, the favourites singleton drops its queued requests each time
        // the screen resumes.
        if (!AuthenticationManager.getInstance().isLoggedin()) {
            APPNucleus.getFavouritesRepo();
            FavouritesRepo.getInstance().clearAllRequests();
        }
    }

    /**
     * Chooses the action label: "play" for a blog story whose video button is visible, "vall" for
     * a product carousel clicked through its view-all flag, and "click" otherwise. The page label
     * is "home2" for request type 1. For type 2 it is "bt" when the brand template type equals
     * "BaseTemplate" ignoring case, and "brand" otherwise. Any other type gives null.
     */
    private void logStoryClickEventWithType(CoreEvent event) {
        BaseMasterItemTransform baseMasterItemTransform = event.getmExtra().getParcelable(Constants.ARGUMENTS);
        AnalyticsUtils.logStoryClickEventWithAction(baseMasterItemTransform, baseMasterItemTransform instanceof BlogStoryTransform && ((BlogStoryTransform) baseMasterItemTransform).getVideoButtonVisibility() == View.VISIBLE ? "play"
                : baseMasterItemTransform instanceof ProductCarouselTransform && event.getmExtra().getBoolean(MasterAdapter.MASTER_VIEW_ALL_CLICK) ? "vall" : "click", requestParams.getType() == 1 ? "home2" : requestParams.getType() == 2 ? requestParams.getBrandTemplateType().equalsIgnoreCase("BaseTemplate") ? "bt" : "brand" : null);
    }


    @Override
    public void onEvent(Event e) {
        super.onEvent(e);
        // Assumes every event delivered here is a CoreEvent; any other Event subclass would throw
        // ClassCastException.
        CoreEvent event = (CoreEvent) e;
        switch (event.getType()) {
            case MasterAdapter.MASTER_CLICK_EVENT:
                BaseMasterItemTransform baseMasterItemTransform = event.getmExtra().getParcelable(Constants.ARGUMENTS);
                // The clicked sub-element's index is read under the MASTER_CLICK_EVENT key.
                // MasterAdapter.MASTER_CLICK_POSITION holds the same string.
                int position = event.getmExtra().getInt(MasterAdapter.MASTER_CLICK_EVENT);
                RedirectionType redirectionType = baseMasterItemTransform.getRedirectionType(position);
                logStoryClickEventWithType(event);

                // Must run before routing, because the product listing argument and the
                // redirection arguments both read the title field.
                setTitle(baseMasterItemTransform, position);
                if (baseMasterItemTransform instanceof MasterNewArrivalTransform) {
                    MasterNewArrivalTransform newArrivalTransform = (MasterNewArrivalTransform) baseMasterItemTransform;

                    Bundle b = new Bundle();
                    HashMap<String, List> uiFilters = new HashMap<String, List>();
                    StylesListRequest request;
                    // With at least one legal brand name, the request filters on the first brand
                    // name with the item's new-arrival and on-sale flags, sorted newest for new
                    // arrivals. Otherwise it is a single-collection request carrying the same two
                    // flags.
                    if (newArrivalTransform.getLegalBrandNames() != null && newArrivalTransform.getLegalBrandNames().size() > 0) {
                        request = new StylesListRequest(Constants.PAGINATION_PAGE_SIZE, 1, new Filters(newArrivalTransform.isNewArrival(), newArrivalTransform.isOnSale(), uiFilters));
                        if (newArrivalTransform.isNewArrival())
                            request.setSortBy("newest");
                        request.setBrandDetails(new BrandJourneyDetails(newArrivalTransform.getLegalBrandNames().get(0), true));
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(newArrivalTransform.getCollectionId());

                        request = new StylesListRequest(Constants.PAGINATION_PAGE_SIZE, 1, list);
                        request.getFilters().setNewArrivals(newArrivalTransform.isNewArrival());
                        request.getFilters().setOnSale(newArrivalTransform.isOnSale());
                    }
                    // The key literal equals Constants.PRODUCT_LISTING_ARGS. The request asks for
                    // page 1 with PAGINATION_PAGE_SIZE items.
                    b.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(title, null, request));
                    Intent intent = new Intent(getView().getView().getContext(), PLPActivity.class);
                    intent.putExtras(b);
                    getView().getView().getContext().startActivity(intent);

                } else if (baseMasterItemTransform instanceof NavTreeItemTransform && ((NavTreeItemTransform) baseMasterItemTransform).getChildren() != null && ((NavTreeItemTransform) baseMasterItemTransform).getChildren().size() > 0) {
                    Intent intent = new Intent(getView().getView().getContext(), NavigationActivity.class);
                    intent.putExtra(Constants.ARGUMENTS, baseMasterItemTransform);
                    getView().getView().getContext().startActivity(intent);
                } else {
                    redirect(redirectionType);
                }
                break;

            case MasterAdapter.BLOG_SHARE:
                BaseMasterItemTransform transform = event.getmExtra().getParcelable(Constants.ARGUMENTS);
                // The action is "<sectionIndex>_<storyType>_shr". The label is the story index,
                // followed by "_" and the identity when the identity is non-empty.
                AnalyticsUtils.logGAEvent("bt", transform.getSectionIndex() + "_" + transform.getStoryType() + "_shr", transform.getStoryIndex() + (Utils.checkEmpty(transform.getIdentity()) ? "" : "_" + transform.getIdentity()), null);
                BlogStoryTransform blogStoryTransform = (BlogStoryTransform) transform;
                // The cast and the share call assume a blog story with a title, an image and at
                // least one redirection entry. Any exception, from a missing part or from sharing,
                // is swallowed and nothing is shown.
                try {
                    AppUtils.shareImage(blogStoryTransform.getTitle().getText(), blogStoryTransform.getImage().getPath(), blogStoryTransform.getRedirectionType().get(0).getRedirectionUrl(), (Activity) getView().getView().getContext());
                } catch (Exception ignored) {
                }
                break;

            case "PRODUCT_CAROUSAL_EMPTY":
                // The section index arrives as a string; a non-numeric value throws
                // NumberFormatException. After the removal, notifyDataSetChanged rebinds the whole
                // list.
                removeItem((ProductCarouselTransform) event.getmExtra().getParcelable("item"),Integer.parseInt(event.getmExtra().getString("sectionIndex")));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
    Method to remove the product carousel item which has empty data
     */
    private void removeItem(ProductCarouselTransform item, int sectionIndex) {
        // The top-level item at sectionIndex is assumed to be a SectionTransform; any other type
        // throws ClassCastException.
        SectionTransform sectionTransform = (SectionTransform) getDataProvider().get(sectionIndex);
        checkIndexAndRemoveItem(sectionTransform,item);
    }

    /**
     * Searches depth-first through nested sections and stops at the first equal product carousel,
     * returning true once it is removed. On the way back up, any nested section left empty is
     * removed from its parent. If that section was first and siblings remain, the new first item's
     * rect top is set to 0.
     */
    private boolean checkIndexAndRemoveItem(SectionTransform sectionTransform, ProductCarouselTransform item){
       for(int i=0; i<sectionTransform.masterVOTransform.getList().size(); i++)  {
           if(sectionTransform.masterVOTransform.getList().get(i) instanceof SectionTransform) {
               SectionTransform inner_sectionTransform = (SectionTransform) sectionTransform.masterVOTransform.getList().get(i);
               boolean result = checkIndexAndRemoveItem(inner_sectionTransform, item);
               if(result) {
                   if(inner_sectionTransform.masterVOTransform.getList().size()==0) {
                       sectionTransform.masterVOTransform.getList().remove(i);
                       if(i==0 && sectionTransform.masterVOTransform.getList().size()>0) {
                           Rect rect = sectionTransform.masterVOTransform.getList().get(0).getRect();
                           rect.top = 0;
                           sectionTransform.masterVOTransform.getList().get(0).setRect(rect);
                       }
                   }
                   return result;
               }
           } else if(sectionTransform.masterVOTransform.getList().get(i) instanceof  ProductCarouselTransform && sectionTransform.masterVOTransform.getList().get(i).equals(item)){
               // When the first carousel is removed and another item follows it, that follower's
               // Rect has its top set to 0 in place before the removal shifts it to index 0.
               if(i==0 && sectionTransform.masterVOTransform.getList().size()>1){
                   Rect rect = sectionTransform.masterVOTransform.getList().get(i+1).getRect();
                   rect.top = 0;
               }
               sectionTransform.masterVOTransform.getList().remove(i);
               return true;
           }
       }
        return false;
    }

    /**
     * A blog story with no title gives "", while a new-arrival item with no title keeps the
     * previous title. A footer uses its privacy title at position 0 and its terms title at any
     * other position, and unlisted types get "".
     */
    private void setTitle(BaseMasterItemTransform baseMasterItemTransform, int position) {
        if (baseMasterItemTransform instanceof BlogStoryTransform) {
            ColoredText coloredText = ((BlogStoryTransform) baseMasterItemTransform).getTitle();
            if (coloredText != null)
                title = coloredText.getText();
            else
                title = "";
        } else if (baseMasterItemTransform instanceof NavTreeItemTransform) {
            title = ((NavTreeItemTransform) baseMasterItemTransform).getTitle().getText();
        } else if (baseMasterItemTransform instanceof MasterNewArrivalTransform) {
            MasterNewArrivalTransform newArrivalTransform = (MasterNewArrivalTransform) baseMasterItemTransform;
            if (newArrivalTransform.getTitle() != null)
                title = newArrivalTransform.getTitle().getText();
        } else if (baseMasterItemTransform instanceof FooterTransform) {
            FooterTransform newArrivalTransform = (FooterTransform) baseMasterItemTransform;
            title = position == 0 ? newArrivalTransform.getPrivacyTitle() : newArrivalTransform.gettAndCTitle();
        } else if (baseMasterItemTransform instanceof BaseQuickLinkTransform) {
            title = ((BaseQuickLinkTransform) baseMasterItemTransform).getColoredText().getText();
        } else if (baseMasterItemTransform instanceof ProductCarouselTransform) {
            title = ((ProductCarouselTransform) baseMasterItemTransform).getTitle().getText();
        } else title = "";

    }

    /**
     * Matches on the lower-cased type. Brand, collection and style types turn PCM data into a URL.
     * Product types open the product page by extracted id, and the link family of types dispatch
     * their redirection URL. YouTube types open the player with the extracted video id. Empty data
     * and unmatched types, including inline_video, do nothing.
     */
    private void redirect(RedirectionType redirectionType) {
        if (redirectionType == null)
            return;
        String id;
        switch (redirectionType.getType().toLowerCase()) {
            case "brand":
            case Constants.PageTypes.CMS_TYPE_COLLECTION:
            case Constants.PageTypes.TYPE_STYLE1:
                if (!Utils.checkEmpty(redirectionType.getPcmData())) {
                    dispatchRedirectionEvent(new UrlRedirectionArguments(UrlRedirectionManager.getUrl(redirectionType.getPcmData()), title));
                }
                break;
            case Constants.PageTypes.CMS_TYPE_PRODUCT:
                id = UrlRedirectionManager.getID(redirectionType.getPcmData());
                if (id != null && !id.isEmpty()) {
                    AppFactory.getInstance().startPDPWithStyleId(id, this.getView().getView().getContext());
                }
                break;
            case Constants.PageTypes.CMS_TYPE_LINK:
            case Constants.PageTypes.CMS_TYPE_EXTERNAL_URL:
            case Constants.PageTypes.CMS_TYPE_EXTERNAL_BLOG:
            case Constants.PageTypes.CMS_TYPE_SOCIAL:
            case Constants.PageTypes.CMS_TYPE_VIDEO:
            case Constants.PageTypes.CMS_TYPE_NNNOW_URL:
            case Constants.PageTypes.CMS_TYPE_INTERNAL_BLOG:
                if (redirectionType.getRedirectionUrl() != null && !redirectionType.getRedirectionUrl().isEmpty()) {
                    dispatchRedirectionEvent(new UrlRedirectionArguments(redirectionType.getRedirectionUrl(), title));
                }
                break;
            case Constants.PageTypes.CMS_TYPE_YOUTUBE:
                if (redirectionType.getUrl() != null && !redirectionType.getUrl().isEmpty()) {
                    Intent intent = new Intent(this.getView().getView().getContext(), AppYoutubeActivity.class);
                    intent.putExtra("videoid", AppUtils.extractYoutubeId(redirectionType.getUrl()));
                    this.getView().getView().getContext().startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        // Replaces the toolbar title only when the loaded result carries a non-empty title.
        if (!Utils.checkEmpty(this.result.getTitle()))
            this.getView().toolBarView.setFormattedTitle(this.result.getTitle(), false);
    }

    /**
     * Wraps the arguments under the ARGUMENTS key and raises URL_REDIRECTION_EVENT on the shared
     * dispatcher, where any registered listener performs the navigation.
     */
    void dispatchRedirectionEvent(UrlRedirectionArguments id) {
        Bundle b = new Bundle();
        b.putParcelable(Constants.ARGUMENTS, id);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(Constants.URL_REDIRECTION_EVENT, b));
    }

}
