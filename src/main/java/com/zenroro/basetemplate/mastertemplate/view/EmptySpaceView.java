/*
 * Wraps a supplied view as a BaseView whose getLayout reports 0 rather than a layout resource.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import com.zenroro.b2b.views.BaseView;

public class EmptySpaceView extends BaseView {


    public EmptySpaceView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
