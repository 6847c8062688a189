/*
 * Wraps an option bar view passed to its constructor and exposes the containers, images and labels
 * of the camera and manual options, so that each scan screen can mark its own option as selected.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import com.nnnow.arvind.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class ScanOptionView extends BaseView {

    @BindView(R.id.scan_camera_image)
    AppCompatImageView cameraImage;
    @BindView(R.id.scan_camera_text)
    CustomTextView cameraText;
    @BindView(R.id.scan_camera)
    LinearLayout cameraScan;
    @BindView(R.id.scan_manual)
    LinearLayout manualScan;
    @BindView(R.id.scan_manual_image)
    AppCompatImageView manualImage;
    @BindView(R.id.scan_manual_text)
    CustomTextView manualText;

    public ScanOptionView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        // Returns 0 because this view wraps the view given to its constructor instead of naming a
        // layout of its own.
        return 0;
    }
}
