/*
 * Binds a spacer tile. The transform's height is converted from dp to pixels and written to the
 * padding view's layout params, and its background colour falls back to the transparent colour
 * resource.
 */
package app.tiles;

import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;

import app.master.MasterUtils;

public class PaddingTile extends BaseView {

    View paddingView;

    public PaddingTile(View view) {
        super(view);
        paddingView = view.findViewById(R.id.padding_view);
    }

    public void bindPadding(PaddingTransform transform) {
        // The transform's height is in dp, so 10 dp becomes 10 times the screen density in pixels.
        paddingView.getLayoutParams().height = MasterUtils.dpToPx(transform.getHeight());
        paddingView.setBackgroundColor(MasterUtils.parseColorOr(transform.getBackgroundColor(), R.color.transparent));
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_padding_tile;
    }
}
