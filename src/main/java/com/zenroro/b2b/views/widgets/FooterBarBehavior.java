/*
 * Ties a footer bar's vertical offset to a sibling NestedScrollView. CoordinatorLayout calls
 * layoutDependsOn to find that sibling, then calls onDependentViewChanged each time it moves. That
 * method lifts the bar whenever the scroll view's top sits at zero.
 */
package com.zenroro.b2b.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.zenroro.b2b.core.APPNucleus;
import footer.FooterBarView;

public class FooterBarBehavior extends CoordinatorLayout.Behavior<FooterBarView> {
    public FooterBarBehavior() {
    }

    public FooterBarBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FooterBarView child, View dependency) {
        // Only NestedScrollView siblings count as dependencies, so other siblings never trigger
        // onDependentViewChanged.
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FooterBarView child, View dependency) {
        // When this position is nonzero, the bar's translation is left at whatever value it last
        // had.
        int dependencyPos = -dependency.getTop();
        // While the scrolling content sits at its top, lift the bar by 52dp
        if (dependencyPos == 0) {
            // Density times 52 converts dp to pixels; for example, a density of 2.0 gives a
            // translation of -104px, which moves the bar up.
            child.setTranslationY(-APPNucleus.getDeviceDensity() * 52.0F);
        }
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FooterBarView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
