/*
 * Splash layout view holding a progress bar and a retry area. init wraps the bound retry holder in
 * a RetryView. showLoading, showRetryMessage and hideRetryView drive it. A retry click is sent as
 * a RETRY_BUTTON_CLICK event on the app dispatcher, which the splash activity handles by
 * reloading. After onDestroyView the RetryView is null, so those methods must not be called then.
 */
package com.zenroro.b2b.splash;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.RetryView;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class AbstractSplashView extends BaseView {

    @BindView(R.id.splash_progress)
    ProgressBar splashProgress;
    @BindView(R.id.retry_holder)
    View retryHolder;
    RetryView retryView;

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the activity.
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    public void showLoading() {
        retryView.moveDown();
    }

    public void showRetryMessage(String message) {
        retryView.setError(message);
    }


    public void hideRetryView() {
        retryView.moveUp();
    }


    @OnClick
    void onRetryClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETRY_BUTTON_CLICK", null));
    }

    @Override
    protected void init() {
        super.init();
        // This needs retryHolder to be bound before init runs.
        retryView = new RetryView(retryHolder);
        retryView.resetBottomMargin();
    }

    @Override
    public void onDestroyView() {
        // The RetryView is destroyed before the base view tears down the bindings it wraps.
        retryView.onDestroyView();
        retryView = null;
        super.onDestroyView();
    }
}
