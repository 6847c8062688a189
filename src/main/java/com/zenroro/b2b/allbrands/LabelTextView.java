package com.zenroro.b2b.allbrands;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The section letter shown beside the first brand of each letter in a brand list.
 */
public class LabelTextView extends AppCompatTextView {

    public LabelTextView(Context context) {
        super(context);
    }

    /**
     * The attribute-set constructor is needed to inflate this view from a layout. It behaves as
     * AppCompatTextView.
     */
    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
