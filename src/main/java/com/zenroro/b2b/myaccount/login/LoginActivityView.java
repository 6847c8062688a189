/*
 * Root view of the login activity: it inflates login_activity_layout and hands its content_frame
 * FrameLayout to ProgressView as the content area, starting from a LoadingViewState built in the
 * constructor.
 */
package com.zenroro.b2b.myaccount.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class LoginActivityView extends ProgressView<View> {

    @BindView(R.id.content_frame)
    FrameLayout contentView;

    public LoginActivityView() {
        viewState = new LoadingViewState(4);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.login_activity_layout;
    }
}
