/*
 * Row holder for quick links: the constructor wraps the item view in a BaseQuickLinkView, and
 * update records the transform and binds it.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.BaseQuickLinkView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;

public class QuickLinkHolder extends BaseTransformHolder<BaseQuickLinkTransform> {

    BaseQuickLinkView quickLinkView;

    public QuickLinkHolder(View itemView) {
        super(itemView);
        quickLinkView = new BaseQuickLinkView(itemView);
    }

    @Override
    public void update(BaseQuickLinkTransform baseQuickLinkTransform) {
        super.update(baseQuickLinkTransform);
        quickLinkView.bind(baseQuickLinkTransform);
    }
}
