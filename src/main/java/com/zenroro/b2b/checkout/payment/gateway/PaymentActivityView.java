/*
 * Defines the payment screen's views: a toolbar-with-progress view whose content is a WebView
 * bound from the payment layout. Its toolbar is a BrandJourneyToolBarView with the bag views
 * hidden. A loading state is created lazily before progress is shown.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.BrandJourneyToolBarView;
import com.zenroro.b2b.core.views.ToolBarProgressView;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class PaymentActivityView extends ToolBarProgressView<WebView, BrandJourneyToolBarView> {

    @BindView(R.id.payment_web_view)
    WebView webView;

    /**
     * Assigned in createToolBarView rather than by binding; the activity uses it to set the title.
     */
    BrandJourneyToolBarView toolBarView;

    @Override
    protected int getLayout() {
        return R.layout.payment_activity_layout;
    }

    @Override
    public WebView getContentView() {
        return webView;
    }


    @Override
    protected BrandJourneyToolBarView createToolBarView(Toolbar toolBar) {

        // Keeps a reference to the toolbar view so the activity can reach it through this field.
        toolBarView = new BrandJourneyToolBarView(toolBar);
        toolBarView.hideBagViews();
        return toolBarView;
    }

    public boolean onBackPressed() {
        return false;
    }



    @Override
    public void showProgressWithoutMessage() {

        // The loading state is created only on first use; after that the existing state is reused.
        if (viewState == null) {
            viewState = new LoadingViewState(3);
        }
        super.showProgressWithoutMessage();
    }



}
