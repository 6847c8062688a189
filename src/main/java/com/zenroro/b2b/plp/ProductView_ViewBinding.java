/*
 * Wires the optional favourite view of a ProductView to onFavouriteClick through a debouncing
 * click listener, on top of the bindings the parent binding class makes, and removes that wiring
 * in unbind.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import com.nnnow.arvind.R;

public class ProductView_ViewBinding extends AbstractProductView_ViewBinding {
    private ProductView target24;

    private View favouriteView2;

    public ProductView_ViewBinding(final ProductView target, View source) {
        super(target, source);
        this.target24 = target;

        // Layouts without a favourite view are allowed; no listener is set in that case.
        View view = source.findViewById(R.id.favorite);
        if (view != null) {
            favouriteView2 = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFavouriteClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, so each binding can be cleared only once; the listener is
        // cleared before the parent's bindings.
        if (this.target24 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target24 = null;

        if (this.favouriteView2 != null) {
            this.favouriteView2.setOnClickListener(null);
            this.favouriteView2 = null;
        }

        super.unbind();
    }
}
