/*
 * Attaches to an AppBarLayout in a CoordinatorLayout and never intercepts touch events, so the
 * stock behavior's touch-interception path is skipped while its nested-scroll handling is
 * inherited. Layouts can name it through the two-argument constructor, which ignores both
 * arguments.
 */
package com.zenroro.b2b.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return false;
    }
}
