/*
 * A checked text view that defaults to the platform checkedTextViewStyle when inflated from XML.
 * It then passes its attributes to readAttributes, an overridable hook that reads nothing here.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class CustomCheckedTextView extends AppCompatCheckedTextView {


    public CustomCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkedTextViewStyle);
    }

    public CustomCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is called from the constructor, so an override runs before the subclass's own field
        // initializers.
        readAttributes(context, attrs);
    }

    public void readAttributes(Context context, AttributeSet attributeSet) {
    }
}
