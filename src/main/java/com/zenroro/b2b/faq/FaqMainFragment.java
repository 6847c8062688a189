/*
 * Fragment hosting the top-level FAQ list, wiring `FaqMainView` to `FaqPresenter`. It loads or
 * reuses data on each start and logs a screen view on each resume.
 */
package com.zenroro.b2b.faq;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class FaqMainFragment extends MViewstatePFragment<LoadingViewState, FaqMainView, FaqPresenter> {

    @Override
    public Class<FaqMainView> getViewClass() {
        return FaqMainView.class;
    }

    @Override
    public Class<FaqPresenter> getPresenterClass() {
        return FaqPresenter.class;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start; the presenter fetches only when it has no result yet, so
        // returning to this screen reuses the loaded list.
        presenter.loadIfRequired(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        NowAnalytics.getInstance().logScreenView("faq_menu", null);
    }
}
