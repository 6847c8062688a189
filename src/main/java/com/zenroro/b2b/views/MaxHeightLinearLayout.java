/*
 * A LinearLayout whose measured height is capped at 60 percent of the screen height. The cap is
 * taken once, at construction, from APPNucleus.getScreenHeight(). onMeasure rewrites the incoming
 * height spec before the normal LinearLayout measuring runs, keeping the parent's mode but capping
 * its size.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenroro.b2b.core.APPNucleus;

public class MaxHeightLinearLayout extends LinearLayout {
	private int maxHeight;
	
	public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// limit to 60% of the screen height
		maxHeight = APPNucleus.getScreenHeight() * 60 / 100;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A screen height of 0 gives a maxHeight of 0, which turns the cap off rather than forcing
		// a zero height.
		if (maxHeight > 0) {
			final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			final int heightSize  = MeasureSpec.getSize(heightMeasureSpec);
			switch (heightMode) {
				// An unbounded parent, such as a scroll view, gets an AT_MOST cap, so content up
				// to maxHeight still wraps. Example with a screen of 2000 and a maxHeight of 1200:
				// EXACTLY 1500 becomes EXACTLY 1200, and AT_MOST 900 stays AT_MOST 900.
				case MeasureSpec.UNSPECIFIED:
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
					break;
				case MeasureSpec.EXACTLY:
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.EXACTLY);
					break;
				case MeasureSpec.AT_MOST:
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.AT_MOST);
					break;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
