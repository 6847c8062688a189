package com.zenroro.b2b.returns;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import eventbus.EventBus;
import events.BundleEvent;

public class ReturnView extends BaseView {

    @BindView
    FrameLayout contentFrame;
    @BindView
    AppCompatImageView nextButton;

    @Override
    protected int getLayout() {
        return R.layout.retun_layout;
    }

    @OnClick
    void onBackClick() {
        EventBus.getInstance().post(new BundleEvent("RETUNRS_BACK_CLICK", null));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick
    void onNextClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARGUMENTS", nextButton.isSelected());
        EventBus.getInstance().post(new BundleEvent("RETUNRS_NEXT_CLICK", bundle));
    }
}
