package com.zenroro.b2b.faq;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import eventbus.EventBus;
import events.BundleEvent;

public class FaqActivityView extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.activity_faq;
    }

    @OnClick
    void onBackClick() {
        EventBus.getInstance().post(new BundleEvent("CLOSE_EVENT",null));
    }
}
