package com.zenroro.b2b.sacnandshop;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import bus.EventBus;
import events.BundleEvent;

public class HeaderView extends BaseView {
    @BindView(R.id.tool_bar_title)
    protected AppCompatTextView title;

    protected   String getCloseEventName() {
        return "CLOSE_SCAN_EVENT";
    }

    @OnClick(R.id.tool_bar_back_button)
    void onBackClick() {
        EventBus.getInstance().post(new BundleEvent(getCloseEventName(), null));
    }

    @OnClick(R.id.help_cta)
    protected void onHelpClick() {
        EventBus.getInstance().post(new BundleEvent("HELP_CTA_EVENT", null));
    }

    protected int getLayout() {
        throw new AbstractMethodError();
    }
}
