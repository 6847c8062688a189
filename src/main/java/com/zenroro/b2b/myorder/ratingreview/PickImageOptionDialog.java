package com.zenroro.b2b.myorder.ratingreview;

import bus.EventBus;

import events.BusEvent;
import events.EventListener;

import com.zenroro.b2b.core.dialog.BaseBottomSheetDialog;

public class PickImageOptionDialog extends BaseBottomSheetDialog<PickImageOptionView> implements EventListener {

    @Override
    public Class<PickImageOptionView> getViewClass() {
        return PickImageOptionView.class;
    }

    @Override
    protected void onBindView() {
        EventBus.getDispatcher().register("PICK_CAMERA_OPTION",this);
        EventBus.getDispatcher().register("PICK_GALLERY_OPTION",this);
    }

    @Override
    public void onEvent(BusEvent event) {
    dismissAllowingStateLoss();
    }

    @Override
    protected void onUnbindView() {
        EventBus.getDispatcher().unregister("PICK_CAMERA_OPTION",this);
        EventBus.getDispatcher().unregister("PICK_GALLERY_OPTION",this);
    }
}
