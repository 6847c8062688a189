/*
 * Row holder that stores a ParaTextTransform and hands it to a ParaTextView built once over the
 * item view.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.votransform.ParaTextTransform;

public class ParaTextViewHolder extends AbstractViewHolder<ParaTextTransform> {


    ParaTextView view;

    public ParaTextViewHolder(View itemView) {
        super(itemView);
        view = new ParaTextView(itemView);
    }

    @Override
    public void update(ParaTextTransform transform) {
        super.update(transform);
        view.updateView(transform);
    }
}
