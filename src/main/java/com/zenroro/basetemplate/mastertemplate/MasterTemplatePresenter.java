/*
 * Drives a master template screen: a MasterProcessor loads a MasterVOTransform on the io
 * scheduler, and its item list feeds a MasterAdapter through getDataProvider. While the screen is
 * resumed, the presenter listens on the global dispatcher for item clicks, blog shares and empty
 * product carousels. A click is logged, stores the clicked item's title in the shared title field,
 * and then opens a product listing, the navigation screen, a video or product page, or dispatches
 * a URL redirection built with that title. An empty carousel event removes that carousel from its
 * section tree and redraws the list. Listeners are added in onResume and removed in onPause, so
 * events only arrive between those two calls.
 */
package com.zenroro.basetemplate.mastertemplate;

import account.AuthManager;
import account.UrlManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.appbase.PresenterWithAdapter;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.favorites.sync.FavouritesManager;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.model.request.BrandJourneyDetails;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.navigation.NavigationActivity;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterStoryTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import app.core.AnalyticsTracker;
import app.core.AppUtils;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.master.MasterAdapter;
import app.master.MasterProcessor;
import app.master.MasterUtils;
import app.master.VideoManager;

import app.navigation.Navigator;

import rx.schedulers.Schedulers;

/**
 * The type arguments bind the item, adapter, view, result, request-parameter and processor types
 * of the base presenter, which supplies the requestParams, result, adapter and interactor fields
 * used below.
 */
public class MasterTemplatePresenter extends PresenterWithAdapter<BaseMasterItemTransform, MasterAdapter,
        BaseBrandView, MasterVOTransform, BrandParams, MasterProcessor> {
    /**
     * Holds the title of the most recently clicked item, set by updateTitle and copied into
     * listing and redirection arguments; it is null until the first click.
     */
    private String title;

    /**
     * Searches a section's item list depth first for the given carousel, matched by equals, and
     * removes the first match, returning true so callers stop scanning. Nested sections are
     * searched recursively, and a nested section left empty by the removal is removed from its
     * parent as well. Example: section [A, Section[C]] with C the target: the recursion removes C,
     * the inner list size becomes 0, so the inner section at index 1 is removed too, leaving [A].
     */
    private boolean removeCarousel(SectionTransform sectionTransform, ProductCarouselTransform item) {
        boolean anyRemoved = false;
        for (int i = 0; i < sectionTransform.masterVOTransform.getList().size(); i++) {
            BaseMasterItemTransform baseMasterItemTransform = (BaseMasterItemTransform) sectionTransform.masterVOTransform.getList().get(i);
            if (baseMasterItemTransform instanceof SectionTransform) {
                // The recursive result overwrites anyRemoved; false lets the loop go on to the
                // next sibling.
                anyRemoved = removeCarousel((SectionTransform) baseMasterItemTransform, item);
                if (anyRemoved && ((SectionTransform) baseMasterItemTransform).masterVOTransform.getList().size() == 0) {
                    sectionTransform.masterVOTransform.getList().remove(i);

                    // first element index == 0
                    if (i == 0 && sectionTransform.masterVOTransform.getList().size() > 0) {
                        Rect rect = ((BaseMasterItemTransform) sectionTransform.masterVOTransform.getList().get(0)).getRect();
                        rect.top = 0;
                        ((BaseMasterItemTransform) sectionTransform.masterVOTransform.getList().get(0)).setRect(rect);
                    }
                }

                // Stops after the first removal because the list has shifted. At most one matching
                // carousel is removed per call.
                if (anyRemoved) {
                    break;
                }

            } else if (baseMasterItemTransform instanceof ProductCarouselTransform) {
                if (baseMasterItemTransform.equals(item)) {
                    // the next item becomes the first one, so it loses its top offset
                    if (i == 0 && sectionTransform.masterVOTransform.getList().size() > 1) {
                        Rect rect = ((BaseMasterItemTransform) sectionTransform.masterVOTransform.getList().get(i + 1)).getRect();
                        rect.top = 0;
                    }
                    sectionTransform.masterVOTransform.getList().remove(i);
                    anyRemoved = true;
                    break;
                }
            }
        }
        return anyRemoved;
    }

    /**
     * Derives an analytics action and source from the click event and logs them with the clicked
     * item. The action is "play" for a blog story with a visible video button, "vall" for a
     * carousel view-all click, and "click" otherwise. The source depends on the request type: 1
     * gives "home2"; 2 gives "bt" when the brand template type equals "BaseTemplate" ignoring
     * case, else "brand"; any other type leaves the source null.
     */
    private void trackClick(CoreEvent busEvent) {
        BaseMasterItemTransform transform = busEvent.getmExtra().getParcelable("ARGUMENTS");
        String type = "click";
        if (transform instanceof BlogStoryTransform && ((BlogStoryTransform) transform).getVideoButtonVisibility() == View.VISIBLE) {
            type = "play";
        } else if (transform instanceof ProductCarouselTransform && busEvent.getmExtra().getBoolean("MASTER_VIEW_ALL_CLICK")) {
            type = "vall";
        }
        String source = null;
        if (requestParams.getType() == 1) {
            source = "home2";
        } else if (requestParams.getType() == 2) {
            source = requestParams.getBrandTemplateType().equalsIgnoreCase("BaseTemplate") ? "bt" : "brand";
        }
        AnalyticsTracker.logStoryEvent(transform, type, source);
    }

    /**
     * Maps the redirection type name to a target. brand, collection and style use the third field
     * of the pcm data, and the link-like types use the redirection URL; both of these build
     * arguments with the current title and end in dispatchRedirection. youtubeurl and product open
     * their screens directly and return without dispatching. A null type, an unknown name, or
     * empty data does nothing.
     */
    private void openRedirection(RedirectionType type) {
        if (type == null) {
            return;
        }
        UrlRedirectionArguments arguments;
        // Lowercasing makes the match case-insensitive, so "YouTubeUrl" reaches the youtubeurl
        // case.
        switch (type.getType().toLowerCase()) {
            case "brand":
            case "collection":
            case "style":
                if (!MasterUtils.isEmpty(type.getPcmData())) {
                    arguments = new UrlRedirectionArguments(UrlManager.extractThirdField(type.getPcmData()), title);
                } else {
                    return;
                }
                break;
            case "youtubeurl":
                if (type.getUrl() != null && !type.getUrl().isEmpty()) {
                    Intent intent = new Intent(getView().getView().getContext(), AppYoutubeActivity.class);
                    // The intent carries only the id extracted from the URL under "videoid", not
                    // the full URL.
                    intent.putExtra("videoid", AppUtils.extractYoutubeId(type.getUrl()));
                    getView().getView().getContext().startActivity(intent);
                    return;
                } else {
                    return;
                }
            case "product":
                // The product id is the second field of the pcm data; a null or empty id returns
                // without opening anything.
                String id = UrlManager.extractSecondField(type.getPcmData());
                if (id != null && !id.isEmpty()) {
                    Navigator.getInstance().openProductPage(id, getView().getView().getContext());
                }
                return;
            case "externalblog":
            case "externalurl":
            case "social":
            case "internalblog":
            case "video":
            case "link":
            case "nnnowurl":
                if (type.getRedirectionUrl() != null && !type.getRedirectionUrl().isEmpty()) {
                    arguments = new UrlRedirectionArguments(type.getRedirectionUrl(), title);
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        dispatchRedirection(arguments);
    }

    /**
     * Attaches the request's brand id when one is present, wraps the arguments under "ARGUMENTS"
     * and posts URL_REDIRECTION_EVENT on the global dispatcher. The listener for that event
     * performs the navigation.
     */
    void dispatchRedirection(UrlRedirectionArguments arguments) {
        if (getRequestParams().getId() != null) {
            arguments.setBrandId(getRequestParams().getId());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("URL_REDIRECTION_EVENT", bundle));
    }

    @Override
    protected MasterAdapter getAdapter() {
        // Reuses the existing adapter when one is set; otherwise it builds a new one from the
        // view's context and the picasso tag.
        return (adapter != null ? (MasterAdapter) adapter : new MasterAdapter(getView().getView().getContext(), picassoTag));
    }

    @Override
    public void onResume() {
        super.onResume();
        // These three listeners are removed again in onPause, so click, share and carousel events
        // are handled only while the presenter is resumed.
        APPNucleus.getmDispatcher().addEventListener("MASTER_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("BLOG_SHARE", this);
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_CAROUSAL_EMPTY", this);
        // When refreshIfNeeded returns false, the favourites repository is fetched and every
        // favourite held by the manager is cleared.
        if (!AuthManager.getInstance().refreshIfNeeded()) {
            APPNucleus.getFavouritesRepo();
            FavouritesManager.getInstance().clearAll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("MASTER_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("BLOG_SHARE", this);
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_CAROUSAL_EMPTY", this);
        // Video playback resources are released whenever the screen pauses.
        VideoManager.getInstance().release();
    }

    @Override
    public void onEvent(Event event) {
        // Every event reaching this handler is cast to CoreEvent, and its type string selects the
        // branch; unknown types fall through with no effect.
        super.onEvent(event);
        CoreEvent bundleEvent = (CoreEvent) event;
        switch (bundleEvent.getType()) {
            case "PRODUCT_CAROUSAL_EMPTY":
                // sectionIndex arrives as a String and is parsed, so a non-numeric value throws
                // NumberFormatException. The index addresses the top-level data list.
                removeCarouselFromSection(
                        (ProductCarouselTransform) bundleEvent.getmExtra().getParcelable("item"),
                        Integer.parseInt(bundleEvent.getmExtra().getString("sectionIndex")));
                // Redraws the whole list so the removed carousel and any emptied section
                // disappear.
                adapter.notifyDataSetChanged();
                break;
            case "MASTER_CLICK_EVENT":
                BaseMasterItemTransform transform = bundleEvent.getmExtra().getParcelable("ARGUMENTS");
                // The index selects which of the item's redirections was clicked; for a footer, 0
                // means privacy and any other value means terms.
                int index = bundleEvent.getmExtra().getInt("MASTER_CLICK_EVENT");
                RedirectionType redirectionType = transform.getRedirectionType(index);
                // Logging and the title update run before navigation, so the title field already
                // holds the clicked item's title when the listing or redirection arguments are
                // built below.
                trackClick(bundleEvent);
                updateTitle(transform, index);
                if (transform instanceof MasterNewArrivalTransform) {
                    MasterNewArrivalTransform newArrivalTransform = (MasterNewArrivalTransform) transform;
                    Bundle bundle = new Bundle();
                    StylesListRequest request;
                    HashMap<String, List> map = new HashMap<>();

                    // With at least one legal brand name, the request filters by the new-arrival
                    // and on-sale flags with an empty filter map, and only the first brand name
                    // goes into the brand journey details. Otherwise the request is built from the
                    // collection id.
                    if (newArrivalTransform.getLegalBrandNames() != null && newArrivalTransform.getLegalBrandNames().size() > 0) {
                        request = new StylesListRequest(
                                20, 1, new Filters(newArrivalTransform.isNewArrival(), newArrivalTransform.isOnSale(), map));
                        if (newArrivalTransform.isNewArrival()) {
                            // The newest-first sort applies only to new-arrival items.
                            request.setSortBy("newest");
                        }
                        BrandJourneyDetails brandJourneyDetails = new BrandJourneyDetails((String) newArrivalTransform.getLegalBrandNames().get(0), true);
                        request.setBrandDetails(brandJourneyDetails);
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(newArrivalTransform.getCollectionId());
                        // This collection request holds a single collection id; the new-arrival
                        // and on-sale flags are copied onto its filters afterwards.
                        request = new StylesListRequest(
                                20, 1, list);
                        request.getFilters().setNewArrivals(newArrivalTransform.isNewArrival());
                        request.getFilters().setOnSale(newArrivalTransform.isOnSale());
                    }

                    bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(title, null, request));
                    Intent intent = new Intent(getView().getView().getContext(), PLPActivity.class);
                    intent.putExtras(bundle);
                    getView().getView().getContext().startActivity(intent);
                } else if (transform instanceof NavTreeItemTransform && ((NavTreeItemTransform) transform).getChildren() != null && ((NavTreeItemTransform) transform).getChildren().size() > 0) {
                    Intent intent = new Intent(getView().getView().getContext(), NavigationActivity.class);
                    intent.putExtra("ARGUMENTS", transform);
                    getView().getView().getContext().startActivity(intent);
                } else {
                    openRedirection(redirectionType);
                }
                break;
            case "BLOG_SHARE":
                BaseMasterItemTransform transform1 = bundleEvent.getmExtra().getParcelable("ARGUMENTS");
                // The screen name is sectionIndex_storyType_shr, and the type is storyIndex,
                // followed by _identity when an identity exists. Example: section 2, story type
                // "blog", story index 3 and identity "x" give "2_blog_shr" and "3_x".
                String screenName = transform1.getSectionIndex() + "_" + transform1.getStoryType() + "_shr";
                String type = transform1.getStoryIndex() + "" + (MasterUtils.isEmpty(transform1.getIdentity()) ? "" : "_" + transform1.getIdentity());
                AnalyticsTracker.logFirebaseEvent("bt", screenName, type, null);
                // The cast runs outside the try block, so a share event whose item is not a
                // BlogStoryTransform throws here after the analytics event has been logged.
                MasterStoryTransform story = (BlogStoryTransform) transform1;
                // Shares the story's title text, image path and first redirection URL from the
                // view's context cast to an Activity. Any exception raised here, such as a null
                // title or an empty redirection list, is caught and ignored, so the screen stays
                // unchanged.
                try {
                    AppUtils.shareImage(story.getTitle().getText(),
                            story.getImage().getPath(),
                            ((RedirectionType) story.getRedirectionType().get(0)).getRedirectionUrl(),
                            (Activity) getView().getView().getContext());
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Sets title according to the clicked item's type. A blog story with a null title gives "". A
     * new-arrival item with a null title leaves the previous title unchanged. A footer gives the
     * privacy title for index 0 and the terms title otherwise. Types not listed give "".
     */
    private void updateTitle(BaseMasterItemTransform transform, int index) {
        if (transform instanceof BlogStoryTransform) {
            ColoredText title1 = ((BlogStoryTransform) transform).getTitle();
            title = (title1 != null) ? title1.getText() : "";
        } else if (transform instanceof NavTreeItemTransform) {
            title = ((NavTreeItemTransform) transform).getTitle().getText();
        } else if (transform instanceof MasterNewArrivalTransform) {
            MasterNewArrivalTransform masterNewArrivalTransform = (MasterNewArrivalTransform) transform;
            if (masterNewArrivalTransform.getTitle() == null) return;
            title = (masterNewArrivalTransform.getTitle()).getText();
        } else if (transform instanceof FooterTransform) {
            FooterTransform footerTransform = (FooterTransform) transform;
            title = index == 0 ? footerTransform.getPrivacyTitle() : footerTransform.gettAndCTitle();
        } else if (transform instanceof BaseQuickLinkTransform) {
            title = ((BaseQuickLinkTransform) transform).getColoredText().getText();
        } else if (transform instanceof ProductCarouselTransform) {
            title = ((ProductCarouselTransform) transform).getTitle().getText();
        } else {
            title = "";
        }
    }

    /**
     * Once loading finishes, a non-empty result title replaces the title bar text; an empty title
     * keeps the existing one.
     */
    @Override
    protected void onComplete() {
        super.onComplete();
        if (!MasterUtils.isEmpty(result.getTitle())) {
            getView().titleBar.setTitle(result.getTitle(), false);
        }
    }

    @Override
    protected List<BaseMasterItemTransform> getDataProvider() {
        return getResult() == null ? null : getResult().getList();
    }

    /**
     * Casts the top-level item at sectionIndex to a section and removes the carousel from it;
     * nothing happens when no data has been loaded.
     */
    private void removeCarouselFromSection(ProductCarouselTransform item, int sectionIndex) {
        if (getDataProvider() != null) {
            removeCarousel((SectionTransform) getDataProvider().get(sectionIndex), item);
        }
    }

    @Override
    protected void retry() {
    }

    /**
     * The processor runs its work on the io scheduler and delivers results to the base presenter's
     * subscriber.
     */
    @Override
    protected void createInteractor(BrandParams params) {
        this.interactor = new MasterProcessor(params, Schedulers.io(), getSubscriber());
    }
}
