/*
 * Sets a view's height from a width minus a margin.
 */
package com.zenroro.b2b.views;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static int setAspectRatio(View view, int width, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, width 1000 and margin 100 give 900 × 1.294 = 1164.6, truncated to 1164.
        params.height = (int) ((width - margin) * 1.294);
        view.setLayoutParams(params);
        return params.height;
    }
}
