/*
 * Binds the header holder's single title text view by id, failing at once if it is missing or is
 * not an AppCompatTextView, and clears it on a one-time unbind.
 */
package com.zenroro.b2b.checkout.promotions.newpromo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public final class CouponAdapter$OfferHeaderViewHolder_ViewBinding implements Unbinder {
    private CouponAdapter.OfferHeaderViewHolder target;

    public CouponAdapter$OfferHeaderViewHolder_ViewBinding(CouponAdapter.OfferHeaderViewHolder target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.promotion_title, "field 'titleView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CouponAdapter.OfferHeaderViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
    }
}
