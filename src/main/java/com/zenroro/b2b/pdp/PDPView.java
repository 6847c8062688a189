/*
 * Builds the product page's view. It inflates pdp_activity_layout, binds the content container and
 * main image, and restyles the inherited toolbar, empty-state and progress views. The toolbar is a
 * BrandJourneyToolBarView with its title hidden and its icons and bag count tinted colorAccent.
 * The empty state shows a fixed sad-face image with the "OOOPS!" title and a short message on
 * white, while the progress overlay shown without a message has a transparent background.
 */
package com.zenroro.b2b.pdp;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.BrandJourneyToolBarView;
import com.zenroro.b2b.core.views.ToolBarProgressView;

import com.zenroro.b2b.core.APPNucleus;

public class PDPView extends ToolBarProgressView<View, BrandJourneyToolBarView> {

    @BindView(R.id.pdp_container)
    View container;

    @BindView(R.id.primary_image)
    AppCompatImageView imageView;

    @SuppressLint("NewApi")
    public void applyToolBarColors() {
        getToolBarView().backButton.setColorFilter(APPNucleus.getAppContext().getResources().getColor(R.color.colorAccent));
        getToolBarView().serchButton.setColorFilter(APPNucleus.getAppContext().getResources().getColor(R.color.colorAccent));
        getToolBarView().bagButton.setColorFilter(APPNucleus.getAppContext().getResources().getColor(R.color.colorAccent));
        getToolBarView().overFlow.setColorFilter(APPNucleus.getAppContext().getResources().getColor(R.color.colorAccent));
        getToolBarView().bagCountText.setTextColor(APPNucleus.getAppContext().getResources().getColor(R.color.colorAccent));
    }

    @Override
    protected BrandJourneyToolBarView createToolBarView(Toolbar toolbar) {
        return new BrandJourneyToolBarView(toolbar);
    }

    /**
     * super.createView runs first, and the lines after it change the inherited empty-state, retry
     * and toolbar views. Both sides of the empty image come from no_result_text_width, which makes
     * it square. setTextSize(float) uses sp units, so the title is 36sp and the message is 14sp.
     */
    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        emptyErrorMessage.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        emptyErrorTitle.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyStateImage.getLayoutParams();
        params.width = view.getResources().getDimensionPixelSize(R.dimen.no_result_text_width);
        params.height = view.getResources().getDimensionPixelSize(R.dimen.no_result_text_width);
        emptyStateImage.setLayoutParams(params);
        emptyErrorTitle.setTextSize(36);
        emptyErrorMessage.setTextSize(14);
        retryView.resetBottomMargin();
        getToolBarView().title.setVisibility(View.GONE);
        applyToolBarColors();
    }

    @Override
    public View getContentView() {
        return container;
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.scan_and_shop_smilet_sad;
    }

    @Override
    protected String getEmptyMessage() {
        return "Could not find it.";
    }

    @Override
    protected String getEmptyTitle() {
        return "OOOPS!";
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_activity_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The white background keeps the empty state opaque, unlike the transparent overlay that
     * showProgressWithoutMessage sets.
     */
    @Override
    public void showEmptyState(String message) {
        super.showEmptyState(message);
        progressLayout.setBackgroundResource(R.color.white);
    }

    @Override
    public void showProgressWithoutMessage() {
        super.showProgressWithoutMessage();
        progressLayout.setBackgroundResource(R.color.transparent);
    }
}
