/*
 * Maps a product carousel entry to a ProductCarouselTransform tagged "pcar". Title and subtitle go
 * through MasterTextMapper and are shown only when their text is non-empty. The story type is
 * copied into a StoryTypeData, and an optional view-all link is built. The visibility of the
 * view-all link can then force the title visible, and the title and subtitle visibility decide the
 * top spacer. Mapping back to an item is not supported.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.model.TextWithUrlItem;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryTypeData;
import com.zenroro.basetemplate.mastertemplate.votransform.ViewAllTransform;

import java.util.ArrayList;

public class ProductCarouselMapper extends AbstractBaseMasterMapper<ProductCarouselItem, ProductCarouselTransform> {
    public ProductCarouselMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    public ProductCarouselMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String globalPcmData) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex, globalPcmData);
    }

    @NonNull
    private ViewAllTransform getViewAllTransform(TextWithUrlItem textWithUrlItem) {
        ViewAllTransform viewAllTransform = new ViewAllTransform(null, "", "");
        if (textWithUrlItem == null) {
            viewAllTransform.setViewAllVisibility(View.GONE);
            return viewAllTransform;
        }
        viewAllTransform.setColoredText(new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex).map(new TextWithColor(textWithUrlItem.getText(), textWithUrlItem.getColor())));
        ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
        RedirectionType redirectionType = new RedirectionType(textWithUrlItem.getUrl());
        redirectionType.setType("link");
        redirectionTypes.add(redirectionType);
        viewAllTransform.setViewAllVisibility((MasterUtils.isEmpty(redirectionType.getUrl()) ? View.GONE : View.VISIBLE));
        viewAllTransform.setRedirectionType(redirectionTypes);
        return viewAllTransform;
    }

    /**
     * Reads t.getStoryType() without a null check. validate accepts only items whose story type
     * and its type are both present.
     */
    private void setTextAndVisibility(ProductCarouselTransform productCarouselTransform, ProductCarouselItem t) {
        MasterTextMapper masterTextMapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
        productCarouselTransform.setTitle(masterTextMapper.map(t.getTitle()));
        productCarouselTransform.setSubTitle(masterTextMapper.map(t.getSubtitle()));
        productCarouselTransform.setTitleVisibility((MasterUtils.isEmpty(productCarouselTransform.getTitle().getText()) ? View.GONE : View.VISIBLE));
        productCarouselTransform.setSubTitleVisibility((MasterUtils.isEmpty(productCarouselTransform.getSubTitle().getText()) ? View.GONE : View.VISIBLE));

        StoryTypeData storyTypeData = new StoryTypeData("", "");
        storyTypeData.setType(t.getStoryType().getType());
        storyTypeData.setPcmData(t.getStoryType().getPcmData());
        storyTypeData.setCollection(t.getStoryType().getCollection());
        storyTypeData.setNewArrivals(t.getStoryType().getNewArrivals());
        storyTypeData.setOnSale(t.getStoryType().getOnSale());

        productCarouselTransform.setStoryTypeData(storyTypeData);
    }

    @Override
    public Class<ProductCarouselItem> getItemClass() {
        return ProductCarouselItem.class;
    }

    @Override
    public ProductCarouselTransform map(ProductCarouselItem t) {
        ProductCarouselTransform productCarouselTransform = new ProductCarouselTransform(null, "pcar", t.getWidth(), t.getIdentity(), this.globalPcmData);
        setTextAndVisibility(productCarouselTransform, t);

        productCarouselTransform.setViewAllTransform(getViewAllTransform(t.viewAll));

        // When view-all is shown but both texts are empty, the title row is made visible anyway,
        // even though its text is empty.
        if (productCarouselTransform.getViewAllTransform().getViewAllVisibility() == View.VISIBLE
                && productCarouselTransform.getTitleVisibility() == View.GONE
                && productCarouselTransform.getSubTitleVisibility() == View.GONE) {
            productCarouselTransform.setTitleVisibility(View.VISIBLE);
        }

        // Top space is shown only with a visible title and a hidden subtitle. For example, title
        // "New" with subtitle "" gives VISIBLE, while a present subtitle gives GONE.
        if (productCarouselTransform.getTitleVisibility() == View.VISIBLE
                && productCarouselTransform.getSubTitleVisibility() == View.GONE) {
            productCarouselTransform.setTopSpaceVisibility(View.VISIBLE);
        } else {
            productCarouselTransform.setTopSpaceVisibility(View.GONE);
        }
        return productCarouselTransform;
    }

    @Override
    public ProductCarouselItem reverseMap(ProductCarouselTransform productCarouselTransform) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean validate(ProductCarouselItem t) {
        return t.getStoryType() != null && t.getStoryType().type != null;
    }
}
