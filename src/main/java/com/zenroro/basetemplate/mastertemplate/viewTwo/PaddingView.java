/*
 * Turns a PaddingTransform into a spacer: the padding_view child gets the transform's height,
 * converted by Utils.dpToPx, and a background color.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;

public class PaddingView extends BaseView {

    View paddingView;

    public PaddingView(View view) {
        super(view);
        paddingView = view.findViewById(R.id.padding_view);
    }

    public void updateView(PaddingTransform transform) {
        // The height is written into the existing layout params object without calling
        // setLayoutParams, so it takes effect on the view's next layout.
        paddingView.getLayoutParams().height = Utils.dpToPx(transform.getHeight());
        paddingView.setBackgroundColor(Utils.getColor(transform.getBackgroundColor(), R.color.transparent));

    }

    @Override
    protected int getLayout() {
        return R.layout.bt_padding_tile;
    }
}
