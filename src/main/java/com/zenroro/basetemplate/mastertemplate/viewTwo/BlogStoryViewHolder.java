/*
 * Holder that stores a BlogStoryTransform and renders it through a BlogStoryView, passing the
 * picassoTag on each update; CarousalAdapter builds one of these for each page.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

public class BlogStoryViewHolder extends AbstractViewHolder<BlogStoryTransform> {


    public BlogStoryView getStoryView() {
        return storyView;
    }

    BlogStoryView storyView;

    public BlogStoryViewHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        storyView = new BlogStoryView(itemView);
        // Marks the holder as not recyclable, so RecyclerView will not reuse it for another
        // position.
        setIsRecyclable(false);
    }

    @Override
    public void update(BlogStoryTransform blogStoryTransform) {
        super.update(blogStoryTransform);
        storyView.updateView(blogStoryTransform, picassoTag);
    }
}
