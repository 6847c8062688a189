/*
 * Holds an item view that has no content of its own; getLayout returns 0 instead of a layout
 * resource.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import com.zenroro.b2b.views.BaseView;

public class EmptySpaceView extends BaseView {
    public EmptySpaceView(View itemView) {
        super(itemView);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
