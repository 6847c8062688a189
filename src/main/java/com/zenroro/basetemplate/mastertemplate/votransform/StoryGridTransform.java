/*
 * Groups story items into a grid: column holds the column count and storyTransforms holds the
 * items, both set through setters. It reports view type 320 and adds no Parcel handling for these
 * two fields.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import java.util.List;

public class StoryGridTransform extends BaseMasterItemTransform {

    int column;
    List<BaseMasterItemTransform> storyTransforms;

    public StoryGridTransform(String title, String subTitle, String sponsorPcmKey) {
        super(title, subTitle, sponsorPcmKey);
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public List<BaseMasterItemTransform> getStoryTransforms() {
        return storyTransforms;
    }
    public void setStoryTransforms(List<BaseMasterItemTransform> storyTransforms) {
        this.storyTransforms = storyTransforms;
    }

    @Override
    public int getViewType() {
        return 320;
    }
}
