/*
 * Screen that hosts the sign-in view and presenter. When the view is bound, it hides the progress
 * indicator, logs a "login" screen view, fills the email field from an optional "EMAIL" argument
 * and picks a back or close icon. On resume it focuses the email field and opens the keyboard.
 */
package com.zenroro.b2b.myaccount.login.signin;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class SignInFragment extends MViewstatePFragment<LoadingViewState, SignInView, SignInPresenter> {

    @Override
    public Class<SignInView> getViewClass() {
        return SignInView.class;
    }

    @Override
    public Class<SignInPresenter> getPresenterClass() {
        return SignInPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        NowAnalytics.getInstance().logScreenView("login", null);
        // The back icon is used when more than one entry is on the back stack, for example two
        // entries; otherwise the close icon is shown.
        if (getArguments() != null)
            ((SignInView) getview()).emailField.getEditText().setText(getArguments().getString("EMAIL"));
        ((SignInView) getview()).closeButton.setImageResource(getFragmentManager().getBackStackEntryCount() > 1 ? R.drawable.icon_back : R.drawable.icon_close);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SignInView) getview()).emailField.getEditText().requestFocus();
        // showKeyBoard runs 1000 ms after resume, posted on the fragment view's message queue.
        getView().postDelayed(() -> showKeyBoard(), 1000);

    }
}
