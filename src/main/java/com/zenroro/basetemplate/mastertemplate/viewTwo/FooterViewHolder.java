/*
 * Row holder that stores a FooterTransform and binds it into a FooterView created once over the
 * item view; no tag is given, so picassoTag stays null.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.FooterView;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;

public class FooterViewHolder extends AbstractViewHolder<FooterTransform> {


    FooterView footerView;

    public FooterViewHolder(View itemView) {
        super(itemView);
        footerView = new FooterView(itemView);

    }

    @Override
    public void update(FooterTransform blogStoryTransform) {
        super.update(blogStoryTransform);
        footerView.bind(blogStoryTransform);
    }
}
