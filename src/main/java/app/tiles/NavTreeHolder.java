/*
 * Row holder for a navigation tree: the image tag goes to the NavTreeView at construction, and
 * update records the transform and binds it.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.mapper.NavTreeTransform;
import com.zenroro.basetemplate.mastertemplate.view.NavTreeView;

public class NavTreeHolder extends BaseTransformHolder<NavTreeTransform> {

    NavTreeView navTreeView;

    public NavTreeHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        navTreeView = new NavTreeView(itemView, picassoTag);
    }

    @Override
    public void update(NavTreeTransform navTreeTransform) {
        super.update(navTreeTransform);
        navTreeView.bind(navTreeTransform);
    }
}
