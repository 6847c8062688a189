/*
 * Turns vertical nested scrolling inside a CoordinatorLayout into app-wide show and hide events
 * for the attached RelativeLayout. onStartNestedScroll accepts only vertical scrolls, and
 * onNestedScroll then checks the sign of the consumed vertical distance and dispatches a hide or
 * show CoreEvent through the APPNucleus dispatcher. The view itself is not moved here, so whatever
 * listens for these events decides what happens.
 */
package com.zenroro.b2b.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class FabBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    public FabBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RelativeLayout child, View directTargetChild, View target, int axes) {
        // The value 2 is ViewCompat.SCROLL_AXIS_VERTICAL. Any other axes value, including the
        // combined value 3, returns false, so no onNestedScroll calls arrive for that scroll.
        return axes == 2;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RelativeLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Positive dyConsumed (for example 12) posts a hide and negative posts a show, while zero
        // posts nothing. Each scroll step posts again, so listeners can receive many identical
        // events during one gesture.
        if (dyConsumed > 0) {
            postHideEvent();
        } else if (dyConsumed < 0) {
            postShowEvent();
        }
    }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RelativeLayout child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    private void postShowEvent() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_SHOW_EVENT", null));
    }

    private void postHideEvent() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_HIDE_EVENT", null));
    }
}
