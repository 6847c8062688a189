/*
 * Row holder for an HTML paragraph: it wraps the item view in a ParaTextTile, and update records
 * the transform and binds its HTML.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.votransform.ParaTextTransform;

public class ParaTextHolder extends BaseTransformHolder<ParaTextTransform> {

    ParaTextTile paraTextTile;

    public ParaTextHolder(View itemView) {
        super(itemView);
        paraTextTile = new ParaTextTile(itemView);
    }

    @Override
    public void update(ParaTextTransform paraTextTransform) {
        super.update(paraTextTransform);
        paraTextTile.bindHtml(paraTextTransform);

    }
}
