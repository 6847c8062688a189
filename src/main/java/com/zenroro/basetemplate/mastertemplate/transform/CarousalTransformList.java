/*
 * Carries the BlogStoryTransform slides of one carousel tile, and a flag that turns on both the
 * page indicator and auto scroll in CarousalView. It reports view type 307.
 */
package com.zenroro.basetemplate.mastertemplate.transform;

import android.os.Parcel;

import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.util.List;

public class CarousalTransformList extends BaseMasterItemTransform {

    private boolean indicatorRequired;

    private List<BlogStoryTransform> carousalTransforms;

    public CarousalTransformList(String bgColor, String gradientColor, String shadow) {
        super(bgColor, gradientColor, shadow);
        // Tiles built from colors start with the indicator on.
        indicatorRequired = true;
    }

    public CarousalTransformList(Parcel in) {
        // This constructor sets neither field, so carousalTransforms stays null and
        // indicatorRequired false unless the setters are called.
        super(in);
    }

    public List<BlogStoryTransform> getCarousalTransforms() {
        return carousalTransforms;
    }

    public void setCarousalTransforms(List<BlogStoryTransform> carousalTransforms) {
        this.carousalTransforms = carousalTransforms;
    }

    public boolean isIndicatorRequired() {
        return indicatorRequired;
    }

    public void setIndicatorRequired(boolean indicatorRequired) {
        this.indicatorRequired = indicatorRequired;
    }

    @Override
    public int getViewType() {
        return 307;
    }
}
