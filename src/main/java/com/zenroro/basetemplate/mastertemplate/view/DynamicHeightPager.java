/*
 * A ViewPager with a public currentPosition field, which CarousalView uses to remember the last
 * selected page. onMeasure only calls through to ViewPager.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DynamicHeightPager extends ViewPager {
    public int currentPosition;

    public DynamicHeightPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
