/*
 * Base holder for product carousel rows: each instance owns a ProductCarouselPresenter and, on
 * update, hands it the transform together with its section and story indexes. When the transform
 * has story type data of type collection, onSale or newArrivals, update also builds a
 * ProductCarouselComponentRequest and asks the presenter to load it. Subclasses attach the
 * presenter's view.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;
import android.widget.Toast;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselComponentRequest;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselPresenter;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryTypeData;

public abstract class AbstractPresenterViewHolder extends AbstractViewHolder<ProductCarouselTransform> {
    public static final String PRODUCT_CAROUSAL_EMPTY = "PRODUCT_CAROUSAL_EMPTY";
    private ProductCarouselPresenter presenter;

    public AbstractPresenterViewHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        this.picassoTag = picassoTag;
        this.presenter = new ProductCarouselPresenter();
        presenter.setPicassoTag(picassoTag);
    }

    @Override
    public void update(ProductCarouselTransform productCarouselTransform) {
        super.update(productCarouselTransform);
        StoryTypeData storyTypeData = productCarouselTransform.getStoryTypeData();
        // The indexes and the transform reach the presenter before any load starts.
        presenter.setSectionIndex(productCarouselTransform.getSectionIndex());
        presenter.setStoryIndex(productCarouselTransform.getStoryIndex());
        presenter.setTransform(productCarouselTransform);
        if (storyTypeData != null) {
            // The page type and a default collection id both come from the global data, each built
            // with an empty first argument.
            String pageType = new RedirectionType("", productCarouselTransform.getGlobalPcmData()).getPageType();
            String slegalbrand = new StoryTypeData("", productCarouselTransform.getGlobalPcmData()).getCollectionId();
            String type = storyTypeData.getType();
            // A null type makes this string switch throw NullPointerException.
            switch (type) {
                case "collection":
                    // There is no break here: collection replaces the default id with the story's
                    // own id and then falls into the shared request path, while onSale and
                    // newArrivals keep the default id.
                    slegalbrand = storyTypeData.getCollectionId();
                case "onSale":
                case "newArrivals":
                    // "20" is passed as it stands; any other type builds no request and loads
                    // nothing.
                    ProductCarouselComponentRequest request =
                            new ProductCarouselComponentRequest(type, pageType, "20",
                                    slegalbrand, UrlRedirectionManager.getLegalBrandNames(productCarouselTransform.getGlobalPcmData()));
                    presenter.load(request);
                    break;
                default:
                    break;
            }
        }
    }

    protected void dispatchCloseEvent() {
        // This event carries no bundle.
        CoreEvent event = new CoreEvent("CLOSE_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    public void showToast(String text) {
        Toast.makeText(itemView.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public ProductCarouselPresenter getPresenter() {
        return presenter;
    }

    protected void clear() {

    }
}
