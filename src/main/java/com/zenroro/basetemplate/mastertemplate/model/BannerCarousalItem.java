/*
 * Gson model of one carousel banner: title and subtitle text, its images, and a UrlType describing
 * where the banner leads, each exposed through a getter.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.b2b.model.CmsImage;

import java.util.List;

public class BannerCarousalItem extends BaseMasterItem{
    TextWithColor title;
    TextWithColor subtitle;
    List<CmsImage> images;
    UrlType storyType;

    public List<CmsImage> getImages() {
        return images;
    }

    public UrlType getStoryType() {
        return storyType;
    }

    public TextWithColor getSubtitle() {
        return subtitle;
    }

    public TextWithColor getTitle() {
        return title;
    }
}
