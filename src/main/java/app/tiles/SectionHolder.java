/*
 * Row holder for a section: it wraps the item view in a SectionView built with the image tag, and
 * update records the transform and binds it.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.SectionView;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

public class SectionHolder extends BaseTransformHolder<SectionTransform> {

    SectionView sectionView;

    public SectionHolder(View itemView, String picassoTag) {
        // Uses the one-argument constructor, so the inherited picassoTag stays null and the tag
        // reaches only SectionView.
        super(itemView);
        sectionView = new SectionView(itemView, picassoTag);
    }

    public SectionView getSectionView() {
        return sectionView;
    }

    @Override
    public void update(SectionTransform sectionTransform) {
        super.update(sectionTransform);
        sectionView.bind(sectionTransform);
    }
}
