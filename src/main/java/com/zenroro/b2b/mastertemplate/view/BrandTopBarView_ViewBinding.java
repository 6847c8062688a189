/*
 * Connects the image, favourite and official store fields of a BrandTopBarView to views in a
 * source layout; unbind drops those references.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class BrandTopBarView_ViewBinding implements Unbinder {
    private BrandTopBarView target;

    /**
     * Each id must exist in source with the expected type, or the lookup throws an exception that
     * names the field.
     */
    public BrandTopBarView_ViewBinding(BrandTopBarView target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", AppCompatImageView.class);
        target.officialStore = Utils.findRequiredViewAsType(source, R.id.official_store_text, "field 'officialStore'", CustomTextView.class);

    }

    @Override
    public void unbind() {
        BrandTopBarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.favorite = null;

        target.officialStore = null;
    }
}
