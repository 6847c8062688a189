/*
 * Inflates the force-update layout. A click on its update button becomes a TOOL_BAR_EVENT whose
 * TYPE extra is the rate menu id, and the hosting AppUpdateActivity reacts by opening the store
 * page.
 */
package com.zenroro.b2b.forceupdate;

import android.os.Bundle;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * @description view for forceupdate activity
 */

public class ForceUpdateView extends BaseView {
    @Override
    protected int getLayout() {
        return R.layout.force_update_layout;
    }

    @OnClick
    void onClick() {
        CoreEvent event = new CoreEvent("TOOL_BAR_EVENT", new Bundle());
        event.getmExtra().putInt("TYPE", R.id.menu_rate_nnnow);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }
}
