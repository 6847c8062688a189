/*
 * A text view that defaults to the platform textViewStyle when inflated from XML. It opens and
 * then recycles the CustomTextView styleable attributes from the given set.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nnnow.arvind.R;

public class CustomTextView extends AppCompatTextView {
	public CustomTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}
	
	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyledAttributes(context, attrs);
	}
	
	public void applyStyledAttributes(Context context, AttributeSet attrs) {
		// Views created in code may pass a null attribute set, and then nothing is obtained.
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
			// A TypedArray is a pooled object and must be recycled once it has been read.
			typedArray.recycle();
		}
	}
}
