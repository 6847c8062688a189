/*
 * Binds ShopAStoreSelectionFragmentView to its layout. The constructor finds each required view in
 * source, stores it in the target's fields, and attaches debouncing click listeners that call the
 * target's handlers; unbind undoes all of this. Brand, pincode and go get both a field and a
 * handler, while back and info get only a handler. Every view that receives a listener is also
 * kept here, so unbind can detach it later.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ShopAStoreSelectionFragmentView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared on the first unbind; null marks the bindings as released.
     */
    private ShopAStoreSelectionFragmentView target;

    private View brandInputView;

    private View pincodeInputView;

    private View goButtonView;

    private View backButtonView;

    private View infoButtonView;

    public ShopAStoreSelectionFragmentView_ViewBinding(final ShopAStoreSelectionFragmentView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.brand_search_input, "field 'brandInput' and method 'onBrandSearchClick'");
        target.brandInput = Utils.castView(view, R.id.brand_search_input, "field 'brandInput'", AutoCompleteTextView.class);
        brandInputView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its debounce
        // resets, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBrandSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pincode_search_input, "field 'pincodeInput' and method 'onPincodeClick'");
        target.pincodeInput = Utils.castView(view, R.id.pincode_search_input, "field 'pincodeInput'", AutoCompleteTextView.class);
        pincodeInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPincodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.go_button, "field 'goButton' and method 'onGoClick'");
        target.goButton = Utils.castView(view, R.id.go_button, "field 'goButton'", AppCompatImageView.class);
        goButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoClick();
            }
        });
        // These two image views are only stored on the target; they get no listener and so no View
        // field here.
        target.shopIllustration = Utils.findRequiredViewAsType(source, R.id.shop_illustration, "field 'shopIllustration'", ImageView.class);
        target.bottomBand = Utils.findRequiredViewAsType(source, R.id.bottom_band, "field 'bottomBand'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_button, "method 'infoClick'");
        infoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.infoClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopAStoreSelectionFragmentView target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandInput = null;
        target.pincodeInput = null;
        target.goButton = null;

        target.shopIllustration = null;
        target.bottomBand = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the target through the anonymous listeners.
        brandInputView.setOnClickListener(null);
        brandInputView = null;
        pincodeInputView.setOnClickListener(null);
        pincodeInputView = null;
        goButtonView.setOnClickListener(null);
        goButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
    }

}
