package com.zenroro.b2b.lorlatia;

import android.view.View;
import android.widget.FrameLayout;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;

/**
 * The loyalty screen: the frame that holds its pages (brands, more info, transactions) under the loading view,
 * which also shows while a page loads the next one, and the screen shown when the user has no loyalty programme.
 */
public class LorlaTiaActivityView extends ProgressView<FrameLayout> {

    @Override
    protected int getLayout() {
        return R.layout.activity_lorlatia;
    }

    @Override
    public FrameLayout getContentView() {
        // Looked up again on each call.
        return getView().findViewById(R.id.content_frame);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Shows the loading view over the page on show (the page stays under it).
     */
    @Override
    public void showProgress() {
        super.showProgress();
        // Forces the loading layout visible after super, whatever super left it as.
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading view, but keeps the no-programme screen where it shows.
     */
    @Override
    public void hideProgress() {
        // State 2 is the no-programme screen. Only the progress views are hidden, and the error
        // screen stays.
        if (viewState.getState() == 2) {
            hideProgressViews();
            return;
        }
        super.hideProgress();
    }

    public void showErrorScreen() {
        // An error with no message and error type 2.
        showError(null, 2);
    }

    @Override
    protected String getEmptyTitle() {
        return getView().getResources().getString(R.string.no_loyalty_title);
    }

    @Override
    protected String getEmptyMessage() {
        return getView().getResources().getString(R.string.no_loyalty_message);
    }
}
