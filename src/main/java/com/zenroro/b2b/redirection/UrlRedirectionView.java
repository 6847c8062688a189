/*
 * Dialog view for the redirection fragment. It supplies the layout and the progress bar that the
 * fragment hides when the loader is turned off.
 */
package com.zenroro.b2b.redirection;

import android.widget.ProgressBar;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

public class UrlRedirectionView extends BaseView {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected int getLayout() {
        return R.layout.url_redirection_dialog;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
}
