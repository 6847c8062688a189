/*
 * Contract for setting up a view from its context and XML attributes.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;

public interface Initializer {
    void init(Context context, AttributeSet attrs);
}
