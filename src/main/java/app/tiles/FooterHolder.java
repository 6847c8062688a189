/*
 * Row holder for the page footer: the constructor wraps the item view in a FooterView, and update
 * records the transform and binds it.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.FooterView;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;

public class FooterHolder extends BaseTransformHolder<FooterTransform> {

    FooterView footerView;

    public FooterHolder(View itemView) {
        super(itemView);
        footerView = new FooterView(itemView);
    }

    @Override
    public void update(FooterTransform footerTransform) {
        super.update(footerTransform);
        footerView.bind(footerTransform);
    }
}
