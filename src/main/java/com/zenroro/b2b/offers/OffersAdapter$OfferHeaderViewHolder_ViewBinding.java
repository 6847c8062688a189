/*
 * Binds the offer header row's title text view from the inflated row and clears it again on
 * unbind.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public final class OffersAdapter$OfferHeaderViewHolder_ViewBinding implements Unbinder {
    private OffersAdapter.OfferHeaderViewHolder target;

    public OffersAdapter$OfferHeaderViewHolder_ViewBinding(OffersAdapter.OfferHeaderViewHolder target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.promotion_title, "field 'titleView'", androidx.appcompat.widget.AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        OffersAdapter.OfferHeaderViewHolder target = this.target;
        // A second unbind finds the target already nulled and throws, so each binding may be
        // cleared only once.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.titleView = null;
    }
}
