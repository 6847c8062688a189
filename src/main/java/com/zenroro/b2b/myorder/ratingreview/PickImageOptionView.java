package com.zenroro.b2b.myorder.ratingreview;

import android.view.View;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BottomSheetView;

import eventbus.EventBus;
import events.BundleEvent;

public class PickImageOptionView extends BottomSheetView {
    @Override
    protected int getLayout() {
        return R.layout.pick_image_option_layout;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    protected void init() {
        super.init();
    }

    @OnClick
    void pickCameraClick() {
        EventBus.getInstance().post(new BundleEvent("PICK_CAMERA_OPTION", null));
    }

    @OnClick
    void pickGalleryClick() {
        EventBus.getInstance().post(new BundleEvent("PICK_GALLERY_OPTION", null));
    }
}
