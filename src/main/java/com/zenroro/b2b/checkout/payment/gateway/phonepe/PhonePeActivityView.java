/*
 * Drives the PhonePe payment screen. It gives its toolbar-and-progress base class the layout and
 * content view, switches between the pending screen and the rest, and turns taps into dispatcher
 * events. A tap on the order id or the track-order text sends PENDING_ORDER_ID_CLICK with the
 * shown order id under "DATA". The close button hides the keyboard and sends PENDING_CLOSE_EVENT
 * with no extras.
 */
package com.zenroro.b2b.checkout.payment.gateway.phonepe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.BrandJourneyToolBarView;
import com.zenroro.b2b.core.views.ToolBarProgressView;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class PhonePeActivityView extends ToolBarProgressView<RelativeLayout, BrandJourneyToolBarView> {

    static final String PENDING_ORDER_ID_CLICK = "PENDING_ORDER_ID_CLICK";
    static final String PENDING_CLOSE_EVENT = "PENDING_CLOSE_EVENT";

    /**
     * One event and one Bundle last for the view's whole life, so each tap overwrites the same
     * "DATA" entry and dispatches the same object again.
     */
    final CoreEvent coreEvent = new CoreEvent(PENDING_ORDER_ID_CLICK, new Bundle());

    @BindView(R.id.rl_main)
    public RelativeLayout relativeLayout;

    @BindView(R.id.order_id)
    public CustomTextView txtOrderId;

    @BindView(R.id.track_order_cta)
    public CustomTextView txtTrackOrder;

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.layout_pending_screen)
    public RelativeLayout rlPendingScreen;

    @BindView(R.id.upi_collect_info_layout)
    public View layoutUpiCollectInfo;

    public BrandJourneyToolBarView toolbarStandAlone;

    @Override
    protected BrandJourneyToolBarView createToolBarView(Toolbar toolbar) {
        // The toolbar is kept in a public field as well as returned, and its bag views are hidden
        // on this screen.
        toolbarStandAlone = new BrandJourneyToolBarView(toolbar);
        toolbarStandAlone.hideBagViews();
        return toolbarStandAlone;
    }

    @Override
    public RelativeLayout getContentView() {
        return relativeLayout;
    }

    @Override
    protected int getLayout() {
        return R.layout.phonepe_payment_activity_layout;
    }

    protected void dismissKeyBoard() {
        // Uses the root view's window token, so the keyboard closes whichever field in this window
        // has focus.
        final InputMethodManager inputManager = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    @Override
    public void showProgressWithoutMessage() {
        // A loading state is created only when none exists, so an earlier state is kept.
        if (viewState == null) {
            viewState = new LoadingViewState(3);
        }
        super.showProgressWithoutMessage();
    }

    public void updateOrderID(String orderId) {
        txtOrderId.setText(orderId);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick({R.id.order_id, R.id.track_order_cta})
    void onClick() {
        // The text is read at tap time, so the event carries whatever updateOrderID last set; an
        // empty order id goes out as an empty string.
        coreEvent.getmExtra().putString("DATA", txtOrderId.getText().toString());
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    @OnClick
    void onCloseClick() {
        dismissKeyBoard();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(PENDING_CLOSE_EVENT, null));
    }

    public void setPendingVisibility(boolean isPhonePePending) {
        // When pending, the pending layout replaces the progress layout and both the app bar and
        // the toolbar are hidden. The null checks cover toolbar parts that may not exist yet.
        if (isPhonePePending) {
            rlPendingScreen.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            if(getToolBarView()!=null && getToolBarView().getAppBarLayout()!=null) {
                getToolBarView().getAppBarLayout().setVisibility(View.GONE);
            }
            if(getToolBarView()!=null && getToolBarView().getToolbar()!=null) {
                getToolBarView().getToolbar().setVisibility(View.GONE);
            }
        } else {
            // When not pending, only the pending layout is hidden and the app bar stays hidden.
            // The toolbar and progress layout keep their current visibility.
            rlPendingScreen.setVisibility(View.GONE);
            if(getToolBarView()!=null && getToolBarView().getAppBarLayout()!=null) {
                getToolBarView().getAppBarLayout().setVisibility(View.GONE);
            }
        }
        // Runs in both branches, so every call hides the UPI collect info; show it again
        // afterwards with setUpiCollectInfo.
        setUpiCollectInfo(View.GONE);
    }

    public void setUpiCollectInfo(int visibility) {
        if(layoutUpiCollectInfo != null) {
            layoutUpiCollectInfo.setVisibility(visibility);
        }
    }
}
