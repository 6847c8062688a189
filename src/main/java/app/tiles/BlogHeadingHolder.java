/*
 * Row holder for a blog heading: the constructor wraps the item view in a BlogHeadingView, and
 * update records the transform and then binds it together with the image tag.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.BlogHeadingView;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogHeadingTransform;

public class BlogHeadingHolder extends BaseTransformHolder<BlogHeadingTransform> {

    BlogHeadingView blogHeadingView;

    public BlogHeadingHolder(View itemView, String picassoTag) {
        super(itemView,picassoTag);
        blogHeadingView = new BlogHeadingView(itemView);
    }

    @Override
    public void update(BlogHeadingTransform t) {
        super.update(t);
        blogHeadingView.bind(t, picassoTag);
    }
}
