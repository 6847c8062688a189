/*
 * A checkbox that applies the AppCompat checkbox style when inflated from XML. It then hands its
 * attributes to readAttributes, an overridable hook that reads nothing here.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public void readAttributes(Context context, AttributeSet attributeSet) {
    }
}
