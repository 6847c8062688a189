/*
 * Base list row for product carousels that owns one ProductCarouselPresenter, created with the
 * image tag. Each update records the transform, copies its section index, story index and the
 * transform itself into the presenter, and issues a product load request when story type data is
 * present. Subclasses attach a view through getPresenter and call this update before binding their
 * own views.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselComponentRequest;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselPresenter;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryTypeData;

import account.UrlManager;

public abstract class BaseProductCarouselHolder extends BaseTransformHolder<ProductCarouselTransform> {

    private ProductCarouselPresenter presenter;

    public BaseProductCarouselHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        this.picassoTag = picassoTag;
        presenter = new ProductCarouselPresenter();
        presenter.setPicassoTag(picassoTag);
    }

    public ProductCarouselPresenter getPresenter() {
        return presenter;
    }

    /**
     * Calls super first so getTransform already returns the new data when the presenter is fed.
     */
    public void update(ProductCarouselTransform transform) {
        super.update(transform);
        StoryTypeData storyTypeData = transform.getStoryTypeData();
        presenter.setSectionIndex(transform.getSectionIndex());
        presenter.setStoryIndex(transform.getStoryIndex());
        presenter.setTransform(transform);

        // Without story type data no load request is issued at all.
        if (storyTypeData != null) {
            String pcm = transform.getGlobalPcmData();
            String pageType = new RedirectionType("", pcm).getPageType();
            // onSale and newArrivals keep this id taken from the global pcm data; only collection
            // replaces it.
            String value = new StoryTypeData("", pcm).getCollectionId();
            String type = storyTypeData.getType();
            // Only the known story types load products; a collection uses its own id
            switch (type) {
                case "collection":
                    // No break here: after taking the story's own collection id, execution falls
                    // through to the shared load call.
                    value = storyTypeData.getCollectionId();
                case "onSale":
                case "newArrivals":
                    presenter.load(new ProductCarouselComponentRequest(type, pageType, "20", value, UrlManager.extractLegalBrandNames(pcm)));
                    break;
            }
        }
    }
}
