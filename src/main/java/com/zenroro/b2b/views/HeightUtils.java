package com.zenroro.b2b.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Example: parentView 1000 and padding 100 give 900 * 1.294 = 1164.6, truncated to 1164.
 */
public class HeightUtils {

    /**
     * Sets the view's height to (parentView - padding) * 1.294.
     *
     * @param view       view whose height is set
     * @param parentView size the height is derived from
     * @param padding    amount subtracted from parentView before scaling
     * @return new height
     */
    public static int setRatioHeight(View view, int parentView, int padding) {
        // The view must already have layout params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) ((parentView - padding) * 1.294);
        view.setLayoutParams(params);
        return params.height;
    }
}
