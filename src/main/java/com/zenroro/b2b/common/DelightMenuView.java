/*
 * Drives a single floating button bound from a layout. Collapse fades the button out, show makes
 * it visible again, and the slide methods shift the whole view up or down by the action bar
 * height. A click publishes the button's center point and a fab-click event through the app's
 * shared dispatcher. The isHiding and isShowing flags mark an animation in progress, so collapse
 * and show cancel each other's pending work instead of stacking animations. initAnimations must
 * run before collapse or show, because both use the animation objects it creates.
 */
package com.zenroro.b2b.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.AppUtils;
import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class DelightMenuView extends BaseView {

    @BindView(R.id.main_fab)
    AppCompatImageView fab;

    public DelightMenuView(View view) {
        super(view);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parentView) {
        super.createView(inflater, parentView);
    }

    /**
     * Records whether the view sits at its resting offset. It starts true, so the first slideUp
     * takes effect and a slideDown before any slideUp does nothing.
     */
    boolean isShown = true;

    public void collapse() {
        // A pending show is aborted: its scale animation is cancelled and detached, and the button
        // is hidden at once with no fade.
        if (isShowing) {
            scaleUpAnimation.cancel();
            scaleUpAnimation.setAnimationListener(null);

            isShowing = false;
            fab.setVisibility(View.INVISIBLE);
            return;
        }

        // Fades out only when no fade is already running and the button is visible, so repeated
        // collapse calls start at most one fade.
        if (!isHiding && isFabVisible()) {
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isHiding = false;
                    fadeOutAnimation.setAnimationListener(null);
                    fab.setVisibility(View.INVISIBLE);
                    // Alpha goes back to 1 after hiding, so the next show displays the button
                    // fully opaque.
                    fab.setAlpha(1f);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            fab.startAnimation(fadeOutAnimation);

            isHiding = true;
        }
    }

    public boolean isFabVisible() {
        return fab.getVisibility() == View.VISIBLE;
    }

    @Override
    protected int getLayout() {
        return R.layout.delight_fab_layout;
    }

    public void slideDown() {
        if (!isShown) {
            isShown = true;
            // translationYBy moves the view relative to where it is and, with zero duration, at
            // once. The isShown guard keeps the offset from building up: two slideDown calls in a
            // row move it only once.
            view.animate().translationYBy(AppUtils.getActionBarHeight()).setDuration(0);
        }
    }

    public void slideUp() {
        if (isShown) {
            isShown = false;
            view.animate().setDuration(0).translationYBy(-AppUtils.getActionBarHeight());
        }
    }

    public void initAnimations() {
        fab.setImageResource(R.drawable.delight_logo);

        // Init scale up animation.
        scaleUpAnimation = AnimationUtils.loadAnimation(fab.getContext(), R.anim.fab_scale_up);
        // Runs from fully opaque to fully transparent, with no duration set here.
        fadeOutAnimation = new AlphaAnimation(1f, 0f);
    }

    public void sendFabClickEvent() {

        // Stores the center in the parent's coordinates by integer division before dispatching, so
        // listeners can read it. For example, left 40 and right 121 give x = 80.
        APPNucleus.setDelightX((fab.getLeft() + fab.getRight()) / 2);
        APPNucleus.setDelightY((fab.getTop() + fab.getBottom()) / 2);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_FAB_CLICK_EVENT", null));

    }

    private Animation scaleUpAnimation;
    private Animation fadeOutAnimation;

    @OnClick
    void onFabClick() {
        sendFabClickEvent();
    }

    private boolean isHiding = false;
    private boolean isShowing = false;

    public void show() {
        // Showing during a fade cancels it, detaches its listener so its end callback cannot hide
        // the button, and restores full opacity before the button is made visible.
        if (isHiding) {
            fadeOutAnimation.cancel();
            fadeOutAnimation.setAnimationListener(null);

            isHiding = false;
            fab.setAlpha(1f);
        } else if (isShowing || isFabVisible()) {
            return;
        }

        fab.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
}
