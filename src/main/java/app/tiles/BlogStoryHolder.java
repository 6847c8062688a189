/*
 * Row holder for a blog story: it wraps the item view in a BlogStoryView, and update records the
 * transform and binds it with the image tag.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.viewTwo.BlogStoryView;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

public class BlogStoryHolder extends BaseTransformHolder<BlogStoryTransform> {

    BlogStoryView blogStoryView;

    public BlogStoryHolder(View itemView, String picassoTag) {
        super(itemView,picassoTag);
        blogStoryView = new BlogStoryView(itemView);
        // Opts this holder out of recycling, so the RecyclerView keeps it rather than reusing it
        // for other positions.
        setIsRecyclable(false);
    }

    public BlogStoryView getBlogStoryView() {
        return blogStoryView;
    }

    @Override
    public void update(BlogStoryTransform t) {
        super.update(t);
        blogStoryView.bind(t, picassoTag);
    }
}
