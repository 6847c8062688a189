/*
 * Row holder that stores a BlogHeadingTransform and binds it, together with the holder's
 * picassoTag, into a BlogHeadingView built once over the item view.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.BlogHeadingView;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogHeadingTransform;

public class BlogHeadingViewHolder extends AbstractViewHolder<BlogHeadingTransform> {


    BlogHeadingView storyView;

    public BlogHeadingViewHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        storyView = new BlogHeadingView(itemView);
    }

    @Override
    public void update(BlogHeadingTransform blogHeadingTransform) {
        super.update(blogHeadingTransform);
        storyView.bind(blogHeadingTransform, picassoTag);
    }
}
