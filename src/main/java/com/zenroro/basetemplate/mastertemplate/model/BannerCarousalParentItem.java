/*
 * Reads only the carousel type from a banner carousel's JSON, through a static factory.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import app.master.MasterUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class BannerCarousalParentItem extends BaseMasterItem {

    String carouselType;

    public static BannerCarousalParentItem getBannerCarousalParentItem(JsonElement jsonData){
        BannerCarousalParentItem carousalParentItem= new Gson().fromJson(jsonData,BannerCarousalParentItem.class);
        // A missing or empty carouselType is replaced by "single", so callers get a value whenever
        // parsing produced an object.
        if(MasterUtils.isEmpty(carousalParentItem.getCarouselType())){
            carousalParentItem.carouselType="single";
        }
        return carousalParentItem;
    }

    public String getCarouselType() {
        return carouselType;
    }
}
