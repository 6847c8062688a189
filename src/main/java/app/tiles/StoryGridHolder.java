/*
 * Row holder for a story grid: it wraps the item view in a StoryGridView built with pt, and update
 * records the transform and binds it.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.StoryGridView;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryGridTransform;

public class StoryGridHolder extends BaseTransformHolder<StoryGridTransform> {

    StoryGridView storyGridView;

    public StoryGridHolder(View itemView, String pt) {
        // The inherited picassoTag stays null; pt is passed only to StoryGridView.
        super(itemView);
        storyGridView = new StoryGridView(itemView, pt);
    }

    @Override
    public void update(StoryGridTransform storyGridTransform) {
        super.update(storyGridTransform);
        storyGridView.bind(storyGridTransform);
    }
}
