package com.zenroro.b2b.sacnandshop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.nnnow.arvind.R;

/**
 * The layout must hold header_holder, progress_layout, and the tool bar ids that HeaderView binds.
 */
public class ScanAndShopActivityView extends HeaderView {

    @BindView(R.id.header_holder)
    View headerView;
    @BindView(R.id.progress_layout)
    RelativeLayout progressBar;

    /**
     * Binds the same id as HeaderView.title, so both fields point at the one view.
     */
    @BindView(R.id.tool_bar_title)
    AppCompatTextView toolBarTitle;

    public void setHeaderVisible(boolean visible){
        headerView.setVisibility(visible ? View.VISIBLE :View.GONE);
    }

    /**
     * The scanner shows the camera under this header; the manual entry shows its own tool bar instead.
     */
    public void setCameraMode(boolean cameraMode) {
        setHeaderVisible(cameraMode);
    }

    /**
     * The product found by a scan shows its own tool bar over the scanner.
     */
    public void setScannerVisible(boolean visible) {
        setHeaderVisible(visible);
    }

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_helper_activity_layout;
    }
}
