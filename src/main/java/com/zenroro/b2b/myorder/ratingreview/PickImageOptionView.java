/*
 * Bottom sheet with two choices for adding a review photo. Picking camera or gallery dispatches
 * PICK_CAMERA_OPTION or PICK_GALLERY_OPTION with no payload, and PickImageOptionView_ViewBinding
 * ties these handlers to the select_camera and select_gallery views.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.view.View;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BottomSheetView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class PickImageOptionView extends BottomSheetView {
    @Override
    protected int getLayout() {
        return R.layout.pick_image_option_layout;
    }

    /**
     * Returns the view field inherited from BottomSheetView.
     */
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
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PICK_CAMERA_OPTION", null));
    }

    @OnClick
    void pickGalleryClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PICK_GALLERY_OPTION", null));
    }
}
