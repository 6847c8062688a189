/*
 * Binds the header row's count text view from count_text after the tile binding has bound the
 * shared description view, and clears both on unbind.
 */
package com.zenroro.b2b.deliverycharges;

import android.view.View;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public final class DeliveryChargesAdapter$DeliveryChargeHeader_ViewBinding extends DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding {
    private DeliveryChargesAdapter.DeliveryChargeHeader target;

    public DeliveryChargesAdapter$DeliveryChargeHeader_ViewBinding(DeliveryChargesAdapter.DeliveryChargeHeader target, View source) {
        super(target, source);
        this.target = target;

        target.count = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'count'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        DeliveryChargesAdapter.DeliveryChargeHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clears its own field first, then lets the tile binding clear value; calling unbind
            // twice throws.
            this.target = null;
            target.count = null;
            super.unbind();
        }
    }
}
