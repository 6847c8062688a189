package com.zenroro.b2b.core.views;

import android.content.Context;

/**
 * The app's linear layout manager for lists (orientation and reverse order given).
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    /**
     * Has the same simple name as the androidx class, so a file's imports decide which of the two
     * it uses.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
