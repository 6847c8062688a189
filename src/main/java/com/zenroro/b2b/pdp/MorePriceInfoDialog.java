/*
 * Shows a bottom-sheet dialog with price details for a product passed as a parcelable under the
 * "ARGUMENTS" key, and closes itself on any event it is handed.
 */
package com.zenroro.b2b.pdp;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

public class MorePriceInfoDialog extends MViewDialog<MorePriceInfoView> implements EventListener {

    public static final String MORE_INFO_CLICK = "MORE_INFO_CLICK";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 keeps the normal dialog frame, and the bottom-sheet theme sets its look.
        setStyle(0, R.style.BottomSheetDialog);
    }

    @Override
    public Class<MorePriceInfoView> getViewClass() {
        return MorePriceInfoView.class;
    }

    @Override
    protected void onBindView() {
        getview().bindPriceInfo(getArguments().<ProductVOTransform>getParcelable("ARGUMENTS"));
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onEvent(Event event) {
        // Every event closes the dialog; allowing state loss lets it dismiss even after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }
}
