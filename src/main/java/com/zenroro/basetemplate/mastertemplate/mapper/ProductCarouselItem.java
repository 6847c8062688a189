/*
 * Gson-bound model of a product carousel entry: title and subtitle text, shop-all fields, a
 * carousel type, a nested story type and a view-all link. viewAll has no getter and is read
 * directly by ProductCarouselMapper in the same package.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.model.TextWithUrlItem;

public class ProductCarouselItem extends BaseMasterItem {
    String type;
    String titleType;
    TextWithColor title;
    TextWithColor subtitle;
    boolean shopAll;
    String carouselType;
    TextWithColor shopAllTitle;
    StoryType storyType;
    TextWithUrlItem viewAll;

    public String getCarouselType() {
        return carouselType;
    }

    public TextWithColor getShopAllTitle() {
        return shopAllTitle;
    }

    public StoryType getStoryType() {
        return storyType;
    }

    public TextWithColor getSubtitle() {
        return subtitle;
    }

    public TextWithColor getTitle() {
        return title;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getType() {
        return type;
    }

    public boolean isShopAll() {
        return shopAll;
    }

    /**
     * Inner class, not static, holding the story type name, collection, new arrivals, on-sale and
     * pcm data strings. ProductCarouselMapper copies all five into a StoryTypeData.
     */
    class StoryType {
        String type;
        String collection;
        String newArrivals;
        String onSale;
        String pcmData;

        public String getCollection() {
            return collection;
        }


        public String getNewArrivals() {
            return newArrivals;
        }

        public String getOnSale() {
            return onSale;
        }

        public String getPcmData() {
            return pcmData;
        }

        public String getType() {
            return type;
        }
    }

}
