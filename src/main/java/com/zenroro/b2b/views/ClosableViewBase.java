package com.zenroro.b2b.views;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import bus.EventBus;
import events.BundleEvent;

public class ClosableViewBase extends BaseView{

    @BindView
    AppCompatTextView header;

    public void setHeaderText(String header) {
        this.header.setText(header);
    }

    @Override
    protected int getLayout() {
        throw new AbstractMethodError();
    }

    @OnClick
    void onCloseClick() {
        EventBus.getInstance().post(new BundleEvent("CLOSE_EVENT", null));
    }
}
