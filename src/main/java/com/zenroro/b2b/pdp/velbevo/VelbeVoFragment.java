/*
 * A full-screen dialog fragment that shows the fit guide for one size chart. newInstance stores
 * the size chart id, style and brand in the arguments bundle. onCreate turns them into
 * VelbeVoParams, and onBindView passes those params to the presenter's load and logs a screen
 * view. Params are rebuilt only when the size chart id in the arguments differs from the one
 * already held.
 */
package com.zenroro.b2b.pdp.velbevo;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class VelbeVoFragment extends MViewstatePDialogFragment<LoadingViewState,VelbeVoView,VelbeVoPresentor> implements  EventListener {

    private static final String SIZE_CHART_ID = "SIZE_CHART_ID";
    private static final String STYLE_NAME = "STYLE_NAME";
    private static final String BRAND_NAME = "BRAND_NAME";

    /**
     * The first argument is stored as SIZE_CHART_ID and the second as STYLE_NAME. Callers must
     * therefore pass the size chart id first, even though the parameter is named sizeId.
     */
    public static VelbeVoFragment newInstance(String sizeId, String styleCode, String brandName) {
        final VelbeVoFragment velbeVoFragment = new VelbeVoFragment();
        velbeVoFragment.setArguments(new Bundle());
        velbeVoFragment.updateArguments(sizeId, styleCode, brandName);
        velbeVoFragment.setStyle(STYLE_NORMAL, R.style.AppTheme);
        return velbeVoFragment;
    }

    /**
     * Writes into the existing bundle, so setArguments must have run first; otherwise getArguments
     * returns null and the put calls throw.
     */
    public void updateArguments(String productId, String styleId, String brandName) {
        getArguments().putString(SIZE_CHART_ID, productId);
        getArguments().putString(BRAND_NAME, brandName);
        getArguments().putString(STYLE_NAME, styleId);
    }

    private VelbeVoParams params;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            // New params start with isUpadated true, which forces a network fetch. Keeping the old
            // object for the same id keeps its flag, which the interactor clears after fetching.
            if(params==null || !params.mSizeChartId.equals(getArguments().getString(SIZE_CHART_ID))) {
                params = new VelbeVoParams(
                        getArguments().getString(STYLE_NAME),
                        getArguments().getString(BRAND_NAME),
                        getArguments().getString(SIZE_CHART_ID));
            }
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // params stays null when the fragment was created without arguments.
        presenter.load(params);
        NowAnalytics.getInstance().logScreenView("pdp_fit_guide", null);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    public Class<VelbeVoPresentor> getPresenterClass() {
        return VelbeVoPresentor.class;
    }

    @Override
    public Class<VelbeVoView> getViewClass() {
        return VelbeVoView.class;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }
}
