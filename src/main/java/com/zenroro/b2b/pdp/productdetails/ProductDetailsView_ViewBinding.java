/*
 * Binds a ProductDetailsView to its layout: the constructor looks up six views under source by id
 * and stores them in the target's fields, and unbind() hands them back by setting each field to
 * null. Construction has to happen before the view reads those fields. Calling unbind() a second
 * time throws, because the first call already dropped the target.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

/**
 * The view binding of {@link ProductDetailsView}, as ButterKnife's processor writes it for its bound fields.
 */
public class ProductDetailsView_ViewBinding implements Unbinder {
    private ProductDetailsView target;

    public ProductDetailsView_ViewBinding(ProductDetailsView target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if its id is absent from source, and the message
        // names the field that could not be bound. The typed variant also checks the view's class.
        target.galleryHolder = Utils.findRequiredViewAsType(source, R.id.gallery_holder, "field 'galleryHolder'", RelativeLayout.class);
        target.otherColors = Utils.findRequiredViewAsType(source, R.id.other_colors, "field 'otherColors'", AppCompatTextView.class);
        target.outOfStockView = Utils.findRequiredView(source, R.id.out_of_stock_view, "field 'outOfStockView'");
        target.productInfoContainer = Utils.findRequiredView(source, R.id.product_info_container, "field 'productInfoContainer'");
        target.rallerelContainer = Utils.findRequiredView(source, R.id.rallerel_container, "field 'rallerelContainer'");
        target.colorContainer = Utils.findRequiredView(source, R.id.color_container, "field 'colorContainer'");
    }

    @Override
    public void unbind() {
        ProductDetailsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes a repeated unbind() reach the
        // IllegalStateException above.
        this.target = null;

        target.galleryHolder = null;
        target.otherColors = null;
        target.outOfStockView = null;
        target.productInfoContainer = null;
        target.rallerelContainer = null;
        target.colorContainer = null;
    }
}
