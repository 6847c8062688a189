package com.zenroro.b2b.dialogs;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import common.EventBus;
import events.BundleEvent;

public class NoNetworkView extends BaseView {

    @BindView
    AppCompatTextView statusText;

    @Override
    protected int getLayout() {
        return R.layout.no_network_layout;
    }

    @OnClick
    void onRetry() {
        EventBus.getDefault().post(new BundleEvent("NETWORK_RETRY", null));
    }

}
