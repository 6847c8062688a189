/*
 * Row holder for plain text: it wraps the item view in a GenericTextTile, and update records the
 * transform and binds its text.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.votransform.GenericTextTransform;

public class GenericTextHolder extends BaseTransformHolder<GenericTextTransform> {

    GenericTextTile textTile;

    public GenericTextHolder(View itemView) {
        super(itemView);
        textTile = new GenericTextTile(itemView);
    }

    @Override
    public void update(GenericTextTransform genericTextTransform) {
        super.update(genericTextTransform);
        textTile.bindText(genericTextTransform);
    }
}
