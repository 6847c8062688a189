/*
 * Offers the choice of image source and closes itself once either option is picked. While its view
 * is bound it listens for the camera and gallery option events, and it removes both listeners when
 * the view is unbound.
 */
package com.zenroro.b2b.myorder.ratingreview;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import com.zenroro.b2b.core.dialog.MViewDialog;

public class PickImageOptionDialog extends MViewDialog<PickImageOptionView> implements EventListener {

    @Override
    public Class<PickImageOptionView> getViewClass() {
        return PickImageOptionView.class;
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("PICK_CAMERA_OPTION",this);
        APPNucleus.getmDispatcher().addEventListener("PICK_GALLERY_OPTION",this);
    }

    @Override
    public void onEvent(Event event) {
    dismissAllowingStateLoss();
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("PICK_CAMERA_OPTION",this);
        APPNucleus.getmDispatcher().removeEventListener("PICK_GALLERY_OPTION",this);
    }
}
