/*
 * Offline screen view built from its layout; a retry tap broadcasts a NETWORK_RETRY core event
 * through the app dispatcher to whoever listens for it.
 */
package com.zenroro.b2b.dialogs;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class NoNetworkView extends BaseView {

    @BindView(R.id.connection_status_text)
    AppCompatTextView statusText;

    @Override
    protected int getLayout() {
        return R.layout.no_network_layout;
    }

    /**
     * The generated binding class attaches this handler to the retry button.
     */
    @OnClick
    void onRetry() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NETWORK_RETRY", null));
    }

}
