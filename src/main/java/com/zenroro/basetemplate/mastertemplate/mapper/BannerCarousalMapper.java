/*
 * Maps banner carousel entries to blog story transforms. Each item is first adjusted for the
 * carousel layout type, then passed to a new BlogStoryMapper built with a corrected span factor
 * and nesting level. In map, the width override runs first, so both the padding offset and the
 * delegated mapper see the layout-specific width. Autoplay is switched off for carousel videos
 * before delegation.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import account.RemoteConfigManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

public class BannerCarousalMapper extends AbstractBaseMasterMapper<BlogStoryItem, BlogStoryTransform> {
    private final String carousalType;

    public BannerCarousalMapper(String urlPrefix, double spanFactor, int nestingLevel,
                                int currentIndex, String carousalType) {

        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
        this.carousalType = carousalType;
    }

    // Negative offset applied to the span factor for cut and multiple carousal layouts
    private double getAdditionalPadding(BlogStoryItem item){
        // && binds tighter than ||, so this applies to "cut" on any device but to "multiple" only
        // on tablets with a width below 12. Example: "cut" on a phone, where the width is 8, gives
        // -12/8 = -1.5 times the doubled small base spacing in px, divided by the screen width.
        if (carousalType.equalsIgnoreCase("cut")
                || carousalType.equalsIgnoreCase("multiple") && APPNucleus.tablet && item.getWidthAsInt() < 12) {
            return -12.0F / item.getWidthAsInt() * MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall() * 2L) / APPNucleus.getScreenWidth();
        }
        return 0;
    }

    private int getUpdatedNestingLevel(){
        // This uses the same type and device test as the padding, without the width check. It
        // gives one nesting level less for "cut" on any device and for "multiple" on tablets.
        return carousalType.equalsIgnoreCase("cut")
                || carousalType.equalsIgnoreCase("multiple") && APPNucleus.tablet ? nestingLevel - 1 : nestingLevel;
    }

    private void updateHeight(BlogStoryItem item){
        // For "cut" the item's width is rewritten to 5 on tablets and 8 otherwise. Other types
        // keep the width from the JSON.
        if(carousalType.equalsIgnoreCase("cut")){
            if(APPNucleus.tablet){
                item.setWidth("5");
            }else{
                item.setWidth("8");
            }
        }
    }

    @Override
    public Class<BlogStoryItem> getItemClass() {
        return BlogStoryItem.class;
    }

    @Override
    public BlogStoryTransform map(BlogStoryItem blogStoryItem) {

        updateHeight(blogStoryItem);
        if (blogStoryItem.autoplayVideo != null){
            blogStoryItem.autoplayVideo.setAutoPlay(false);
        }
        return new BlogStoryMapper(urlPrefix, spanFactor + getAdditionalPadding(blogStoryItem), getUpdatedNestingLevel(), currentIndex).map(blogStoryItem);
    }

    @Override
    public List<BlogStoryTransform> mapList(JsonElement jsonElement) {

        List<BlogStoryTransform> listOfT2 = new ArrayList<>();
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            int position = 1;
            for (JsonElement jsonElementInList : jsonArray) {

                // Unlike the base mapList, each array element must be a JSON object whose "value"
                // member holds the item, and getAsJsonObject throws for a non-object element.
                // Positions still count dropped entries.
                BlogStoryTransform result = map(jsonElementInList.getAsJsonObject().get("value"));
                if (result != null) {
                    result.setPosition(position);
                    listOfT2.add(result);
                }
                position++;
            }
        } else {
            BlogStoryTransform result = map(jsonElement);
            if (result != null) {
                listOfT2.add(result);
            }
        }
        return listOfT2;
    }

    @Override
    public boolean validate(BlogStoryItem item) {
        return (item.getImages() != null && item.getImages().size() > 0) || item.autoplayVideo != null;
    }
}
