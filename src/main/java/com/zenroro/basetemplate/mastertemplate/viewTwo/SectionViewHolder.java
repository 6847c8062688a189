/*
 * Holds a list row for a SectionTransform. One SectionView is built over the row's item view with
 * the Picasso tag. Each update runs the base holder's update first and then binds the transform
 * into that section view.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.SectionView;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

public class SectionViewHolder extends AbstractViewHolder<SectionTransform> {

    SectionView sectionView;

    public SectionViewHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        sectionView = new SectionView(itemView, picassoTag);
    }

    /**
     * Gives callers the row's single SectionView, which is built once in the constructor and
     * reused on every update.
     */
    public SectionView getSectionView() {
        return sectionView;
    }

    @Override
    public void update(SectionTransform sectionTransform) {
        super.update(sectionTransform);
        sectionView.bind(sectionTransform);
    }
}
