/*
 * Help dialog opened from the scan screen; it names its view class and does nothing when binding
 * or unbinding.
 */
package com.zenroro.b2b.sacnandshop;

import com.zenroro.b2b.core.dialog.MViewDialog;

public class HelperFragment extends MViewDialog<BarCodeHelperFragmentView> {
    @Override
    public Class<BarCodeHelperFragmentView> getViewClass() {
        return BarCodeHelperFragmentView.class;
    }

    @Override
    protected void onBindView() {

    }

    @Override
    protected void onUnbindView() {

    }
}
