/*
 * Hosts the FAQ menu: it wires FaqMenuPresenter to FaqMenuView, logs a screen view on each resume
 * and asks for data on each start.
 */
package app.faq;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.state.LoadingViewState;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;

public class FaqMenuScreen extends MViewstatePFragment<LoadingViewState, FaqMenuView, FaqMenuPresenter> {
    @Override
    public Class<FaqMenuPresenter> getPresenterClass() {
        return FaqMenuPresenter.class;
    }

    @Override
    public Class<FaqMenuView> getViewClass() {
        return FaqMenuView.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        NowAnalytics.getInstance().logScreenView("faq_menu", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This fetches only while the presenter holds no result; later starts reuse the one it
        // has.
        presenter.loadIfAbsent(null);
    }
}
