/*
 * Gson-filled model for a blog or banner story, read by BlogStoryMapper and BannerCarousalMapper.
 * Gson uses these field names as the JSON keys, and title and subtitle each accept two alternative
 * keys.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.model.UrlType;
import com.zenroro.basetemplate.mastertemplate.votransform.AutoVideoPlay;

import java.util.List;

public class BlogStoryItem extends BaseMasterItem {
    List<BaseCmsImage> images;
    TextWithColor date;
    TextWithColor title;
    TextWithColor headline;
    TextWithColor subtitle;
    TextWithColor subText;
    String backgroundColor;
    String type;
    TextWithColor callToAction;
    List<BaseCmsImage> bloggerImage;
    TextWithColor bloggerName;
    boolean share;
    UrlType storyType;
    /**
     * Package-private and read directly by the mappers; its presence lets an item without images
     * still pass validation.
     */
    AutoVideoPlay autoplayVideo;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<BaseCmsImage> getBloggerImage() {
        return bloggerImage;
    }

    public TextWithColor getBloggerName() {
        return bloggerName;
    }

    public TextWithColor getCallToAction() {
        return callToAction;
    }

    public TextWithColor getDate() {
        return date;
    }

    public List<BaseCmsImage> getImages() {
        return images;
    }

    public UrlType getStoryType() {
        return storyType;
    }

    public TextWithColor getSubtitle() {
        // subtitle wins when both are present, subText is only a fallback, and the result is null
        // when neither is set.
        return subtitle != null ? subtitle : subText;
    }

    public TextWithColor getTitle() {
        return title != null ? title : headline;
    }

    public String getType() {
        return type;
    }

    public boolean isShare() {
        return share;
    }

    /**
     * Writes the width inherited from BaseMasterItem, which lets the carousel mapper override the
     * JSON value.
     */
    public void setWidth(String width) {
        this.width = width;
    }
}
