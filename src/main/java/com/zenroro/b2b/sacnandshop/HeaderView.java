/*
 * A header base view whose back and help buttons do nothing directly: their click bindings publish
 * close and help events on the app-wide dispatcher. Subclasses may change the close event name and
 * must supply the layout.
 */
package com.zenroro.b2b.sacnandshop;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class HeaderView extends BaseView {
    @BindView(R.id.tool_bar_title)
    protected AppCompatTextView title;

    protected   String getCloseEventName() {
        return "CLOSE_SCAN_EVENT";
    }

    @OnClick(R.id.tool_bar_back_button)
    void onBackClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(getCloseEventName(), null));
    }

    @OnClick(R.id.help_cta)
    protected void onHelpClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("HELP_CTA_EVENT", null));
    }

    protected int getLayout() {
        // Subclasses must override this; calling it on HeaderView itself throws.
        throw new AbstractMethodError();
    }
}
