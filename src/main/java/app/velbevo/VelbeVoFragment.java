/*
 * Dialog fragment that shows a size chart. It stores the chart id, style name and brand name in
 * its arguments, builds a VelbeVoParams from them in onCreate, asks the presenter to load it when
 * the view binds, and logs a screen view.
 */
package app.velbevo;

import com.zenroro.b2b.pdp.velbevo.VelbeVoParams;
import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.pdp.velbevo.VelbeVoPresenter;
import com.zenroro.b2b.pdp.velbevo.VelbeVoView;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;

public class VelbeVoFragment extends MViewstatePDialogFragment<LoadingViewState, VelbeVoView, VelbeVoPresenter> {
    @Override
    public Class<VelbeVoPresenter> getPresenterClass() {
        return VelbeVoPresenter.class;
    }

    @Override
    public Class<VelbeVoView> getViewClass() {
        return VelbeVoView.class;
    }

    /**
     * The empty arguments Bundle must be set before storeArguments writes into it. Style 0 keeps
     * the normal dialog style with the app theme applied.
     */
    public static VelbeVoFragment newInstance(String sizeChartId, String styleName, String brandName) {
        VelbeVoFragment fragment = new VelbeVoFragment();
        fragment.setArguments(new Bundle());
        fragment.storeArguments( sizeChartId, styleName, brandName);
        fragment.setStyle(0, R.style.AppTheme);
        return fragment;
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    public void storeArguments( String sizeChartId, String styleName, String brandName) {
        getArguments().putString("SIZE_CHART_ID", sizeChartId);
        getArguments().putString("BRAND_NAME", brandName);
        getArguments().putString("STYLE_NAME", styleName);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Depends on onCreate having built the request; without arguments it stays null.
        presenter.load(request);
        NowAnalytics.getInstance().logScreenView("pdp_fit_guide", null );
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Keeps the existing request unless there is none or its chart id differs from the
            // stored one. Note the constructor's argument order: style, brand, then chart id.
            if(request == null || !request.mSizeChartId.equals(getArguments().getString("SIZE_CHART_ID") )) {
                request = new VelbeVoParams(getArguments().getString("STYLE_NAME"), getArguments().getString("BRAND_NAME"),
                        getArguments().getString("SIZE_CHART_ID"));
            }
        }
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    /**
     * Built in onCreate and passed to the presenter on each bind.
     */
    private VelbeVoParams request;

}
