/*
 * Binds the optional secondary image of a ProductLookImageView on top of the ProductView bindings,
 * and makes tapping it call onProductClick.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.nnnow.arvind.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductLookImageView_ViewBinding extends ProductView_ViewBinding {

    private ProductLookImageView target;

    private View secondaryImage;

    public ProductLookImageView_ViewBinding(ProductLookImageView target, View source) {
        super(target, source);
        this.target = target;

        // findViewById may return null here. The field is then left null and no listener is set,
        // so layouts without a secondary image still bind.
        View view = source.findViewById(R.id.secondary_image);
        target.secondaryImage = Utils.castView(view, R.id.secondary_image, "field 'secondaryImage'", AppCompatImageView.class);
        if (view != null) {
            secondaryImage = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onProductClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        ProductLookImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.secondaryImage = null;
        // The listener is removed only if one was attached. This binding's own fields are cleared
        // before super.unbind.
        if (this.secondaryImage != null) {
            this.secondaryImage.setOnClickListener(null);
            this.secondaryImage = null;
        }
        super.unbind();
    }
}
