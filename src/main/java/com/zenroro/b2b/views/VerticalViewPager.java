/*
 * Makes a ViewPager page vertically by swapping touch coordinates and repositioning pages. Each
 * incoming MotionEvent has its x and y exchanged, scaled to the view's width and height, before
 * the horizontal ViewPager logic sees it, so a vertical swipe reads as a horizontal one.
 * SlideTransformer cancels the horizontal slide and offsets each page vertically instead.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPageTransformer();
    }

    private void setupPageTransformer() {
        setPageTransformer(true, new SlideTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class SlideTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page away, with position outside -1..1, are hidden. NaN also
            // lands here, because !(position <= 1) is true for NaN.
            if (position < -1 || !(position <= 1)) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // Undoes the pager's own horizontal offset, then moves the page by position times
                // its height. Example: position 0.5 on a page 1000 pixels tall gives translationY
                // 500.
                page.setTranslationX(page.getWidth() * -position);
                float yPosition = position * page.getHeight();
                page.setTranslationY(yPosition);
            }
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Example on a 1080x1920 view: a touch at (0, 1920) maps to (1080, 0), and a second swap
        // maps it back exactly.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is changed in place, so it is swapped back after interception. Otherwise child
        // views that receive it next would see the swapped coordinates.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
