/*
 * Row holder that stores a PaddingTransform and hands it to a PaddingView built once over the item
 * view.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;

public class PaddingViewHolder extends AbstractViewHolder<PaddingTransform> {


    PaddingView view;

    public PaddingViewHolder(View itemView) {
        super(itemView);
        view = new PaddingView(itemView);
    }

    @Override
    public void update(PaddingTransform transform) {
        super.update(transform);
        view.updateView(transform);
    }
}
