/*
 * Row holder that stores a BaseQuickLinkTransform and binds it into a BaseQuickLinkView wrapping
 * the item view; it is built without a tag, so picassoTag stays null.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.BaseQuickLinkView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;

public class BaseQuickLinkViewHolder extends AbstractViewHolder<BaseQuickLinkTransform> {


    BaseQuickLinkView quickLinkView;

    public BaseQuickLinkViewHolder(View itemView) {
        super(itemView);
        quickLinkView = new BaseQuickLinkView(itemView);

    }

    @Override
    public void update(BaseQuickLinkTransform blogStoryTransform) {
        super.update(blogStoryTransform);
        quickLinkView.bind(blogStoryTransform);
    }
}
