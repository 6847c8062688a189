/*
 * Row holder for a StoryGridTransform that hands all drawing to a GridView.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.GridView;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryGridTransform;

public class GridViewHolder extends AbstractViewHolder<StoryGridTransform> {


    GridView sectionViewView;

    public GridViewHolder(View itemView, String picassoTag) {
        // The tag goes to GridView rather than to the base class, so this holder's own picassoTag
        // stays null.
        super(itemView);
        sectionViewView = new GridView(itemView, picassoTag);
    }

    @Override
    public void update(StoryGridTransform storySectionTransform) {
        super.update(storySectionTransform);
        sectionViewView.updateView(storySectionTransform);
    }
}
