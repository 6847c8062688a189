/*
 * Reuses ColorView for the color selection dialog, giving it that dialog's layout and a margin of
 * zero.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import com.zenroro.b2b.R;

public class ColorSectionView extends ColorView {

    public ColorSectionView(final View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.color_selection_dialog_layout;
    }

    @Override
    protected int getMargin() {
        return 0;
    }
}
