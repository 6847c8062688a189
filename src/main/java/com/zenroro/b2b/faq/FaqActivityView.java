/*
 * Inflates the FAQ activity layout. A tap on the toolbar back button becomes a CLOSE_EVENT on the
 * shared dispatcher, which FaqActivity handles like a back press.
 */
package com.zenroro.b2b.faq;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class FaqActivityView extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.activity_faq;
    }

    @OnClick
    void onBackClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT",null));
    }
}
