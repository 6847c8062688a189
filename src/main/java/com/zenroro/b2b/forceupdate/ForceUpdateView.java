package com.zenroro.b2b.forceupdate;

import android.os.Bundle;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import bus.EventBus;
import events.BundleEvent;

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
        BundleEvent event = new BundleEvent("TOOL_BAR_EVENT", new Bundle());
        event.getBundle().putInt("TYPE", R.id.menu_rate_nnnow);
        EventBus.getInstance().post(event);
    }
}
