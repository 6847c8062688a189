/*
 * Binds the delivery charge dialog's close button to onCloseClick on top of the base list
 * bindings, and undoes both in unbind.
 */
package com.zenroro.b2b.deliverycharges;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class DeliveryChargeDialogView_ViewBinding extends ProgressiveListView_ViewBinding {
    private DeliveryChargeDialogView target;
    private View viewCloseButton;

    public DeliveryChargeDialogView_ViewBinding(DeliveryChargeDialogView target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView throws if the layout has no close_button, so the layout must contain
        // one.
        View closeButton = Utils.findRequiredView(view, R.id.close_button, "method 'onCloseClick'");
        this.viewCloseButton = closeButton;
        // The debouncing listener drops rapid repeat clicks, so one tap closes once.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        DeliveryChargeDialogView target = this.target;
        // A second unbind throws, since target is cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.viewCloseButton.setOnClickListener(null);
        this.viewCloseButton = null;

        super.unbind();
    }
}
