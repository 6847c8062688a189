/*
 * Maps a story grid item into a StoryGridTransform that holds one BlogStoryMapper result per
 * child, laid out in a fixed number of columns. Before mapping, each child's width is set to its
 * column share and its autoplay is switched off. Each result then gets a padding Rect based on its
 * position in the grid.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import account.RemoteConfigManager;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryGridTransform;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

public class StoryGridMapper extends AbstractBaseMasterMapper<StoryGridItem, StoryGridTransform> {

    public static final float ADDITIONAL_PADDING_FACTOR = -0.5f;

    public StoryGridMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    private double getAdditionalPadding() {     //negative padding as a fraction of the screen width
        // Converts twice the small spacing to pixels, halves it, negates it and divides by screen
        // width: with 32 px on a 1080 px screen the result is -16 / 1080 ≈ -0.0148, which is added
        // to each story's spanFactor.
        return (MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall() * 2L)*ADDITIONAL_PADDING_FACTOR)/ APPNucleus.getScreenWidth();
    }

    private int getColumn(StoryGridItem item) {
        int column = 2;
        try {
            // Any failure, such as a missing android block or a non-numeric column, keeps the
            // default of 2.
            column = Integer.parseInt(item.android.column);
        } catch (Exception e) {

        }
        return column;
    }

    @Override
    public Class<StoryGridItem> getItemClass() {
        return StoryGridItem.class;
    }

    @Override
    public StoryGridTransform map(StoryGridItem item) {
        StoryGridTransform transform = new StoryGridTransform("", "", "");
        int column = getColumn(item);
        transform.setColumn(column);
        // Column share of a 12-wide row by integer division: 3 columns give 4 and 5 give 2; column
        // must not be 0, or this division throws ArithmeticException.
        int width = 12 / column;
        List<BaseMasterItemTransform> transforms = new ArrayList<>();
        transform.setStoryTransforms(transforms);

        for (int i = 0; i < item.children.size(); i++) {
            item.children.get(i).value.setWidth("" + width);
            BlogStoryItem blogStoryTransform = item.children.get(i).value;
            if (blogStoryTransform.autoplayVideo != null) {
                blogStoryTransform.autoplayVideo.setAutoPlay(false);
            }
            BlogStoryMapper blogStoryMapper = new BlogStoryMapper(urlPrefix, spanFactor + getAdditionalPadding(), nestingLevel, currentIndex);
            transforms.add(blogStoryMapper.map(blogStoryTransform));
            // Pads the transform just added, which is the last list element, using its index i.
            setPaddingForTransform((BaseMasterItemTransform) transform.getStoryTransforms().get(transform.getStoryTransforms().size() - 1),i,transform.getColumn());
        }
        return transform;
    }

    private static void setPaddingForTransform(BaseMasterItemTransform currentItemTransform,int index,int column) {
        if(currentItemTransform!=null){//items in the first row get no top padding
            // With 2 columns, indices 0 and 1 get a zero rect, and index 2 onward gets half the
            // small spacing as top padding.
            currentItemTransform.setRect(index<column?new Rect(0, 0, 0, 0):new Rect(0,MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall())/2, 0, 0));
        }
    }

    public List<StoryGridTransform> map(@NonNull MasterResponseItem masterResponseItem) {
        // Maps every grid found in the item's value through mapList.
        return mapList(masterResponseItem.getValue());
    }

    @Override
    public boolean validate(StoryGridItem data) {
        return data.children != null && data.children.size() > 0;
    }
}
