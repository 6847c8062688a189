/*
 * Binds a delivery charge tile's value field to the description view, cast to CustomTextView, and
 * clears it on unbind.
 */
package com.zenroro.b2b.deliverycharges;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding implements Unbinder {
    private DeliveryChargesAdapter.DeliveryChargeTile target;

    public DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding(DeliveryChargesAdapter.DeliveryChargeTile target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a CustomTextView.
        target.value = Utils.findRequiredViewAsType(source, R.id.description, "field 'value'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        DeliveryChargesAdapter.DeliveryChargeTile target = this.target;
        // target is cleared after the first unbind, so a repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.value = null;
        }
    }
}
