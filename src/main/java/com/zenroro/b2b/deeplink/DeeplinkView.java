/*
 * Screen layer for DeepLinkActivity: it inflates the deep-link layout, exposes the progress bar
 * and a RetryView that the activity shows and hides, and turns a retry-button click into a
 * RETRY_BUTTON_CLICK event on the shared dispatcher, which the activity answers by rerunning its
 * intent handling.
 */
package com.zenroro.b2b.deeplink;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.RetryView;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class DeeplinkView extends BaseView {

    @BindView(R.id.deeplink_progress)
    ProgressBar deeplinkProgressBar;

    protected RetryView retryView;
    @Override
    protected int getLayout() {
        return R.layout.activity_deep_link;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
            // retryView exists only between createView and onDestroyView, so showErrorMessage
            // works only in that span.
            retryView = new RetryView(view.findViewById(R.id.retry_holder));
            retryView.resetBottomMargin();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        retryView.onDestroyView();
        retryView = null;
        super.onDestroyView();
    }

    public void showErrorMessage(String errorMessage){
        retryView.setError(errorMessage);
        retryView.moveUp();

    }

    @OnClick(R.id.retry_button)
    void onRetryClick () {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETRY_BUTTON_CLICK",null));
    }


}
