/*
 * Row holder that stores a GenericTextTransform and passes it to a GenericTextView built once over
 * the item view.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.votransform.GenericTextTransform;

public class GenericTextViewHolder extends AbstractViewHolder<GenericTextTransform> {


    GenericTextView view;

    public GenericTextViewHolder(View itemView) {
        super(itemView);
        view = new GenericTextView(itemView);
    }

    @Override
    public void update(GenericTextTransform transform) {
        super.update(transform);
        view.updateView(transform);
    }
}
