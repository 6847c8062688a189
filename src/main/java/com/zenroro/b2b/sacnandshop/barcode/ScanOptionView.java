package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class ScanOptionView extends BaseView {

    @BindView
    AppCompatImageView cameraImage;
    @BindView
    CustomTextView cameraText;
    @BindView
    LinearLayout cameraScan;
    @BindView
    LinearLayout manualScan;
    @BindView
    AppCompatImageView manualImage;
    @BindView
    CustomTextView manualText;

    public ScanOptionView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
