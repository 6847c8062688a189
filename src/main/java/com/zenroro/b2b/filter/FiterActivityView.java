/*
 * Supplies the activity_filter layout as the layout of this BaseView.
 */
package com.zenroro.b2b.filter;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

public class FiterActivityView extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.activity_filter;
    }
}
