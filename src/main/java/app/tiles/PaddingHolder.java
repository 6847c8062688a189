/*
 * Row holder for a spacer: it wraps the item view in a PaddingTile, and update records the
 * transform and applies its height and colour.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;

public class PaddingHolder extends BaseTransformHolder<PaddingTransform> {

    PaddingTile paddingTile;
    public PaddingHolder(View itemView) {
        super(itemView);
        paddingTile = new PaddingTile(itemView);
    }

    @Override
    public void update(PaddingTransform paddingTransform) {
        super.update(paddingTransform);
        paddingTile.bindPadding(paddingTransform);
    }
}
