/*
 * Binds LoyaltyTransactionView's close button to its onClick on top of the base
 * ProgressiveListView binding, and undoes both on unbind.
 */
package com.zenroro.b2b.lorlatia.loyaltytransaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class LoyaltyTransactionView_ViewBinding extends ProgressiveListView_ViewBinding {
    private LoyaltyTransactionView target20;
    private View closeButton;

    public LoyaltyTransactionView_ViewBinding(final LoyaltyTransactionView target, View view) {
        super(target, view);
        this.target20 = target;
        this.closeButton = Utils.findRequiredView(view, R.id.close_button, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a rapid
        // double tap sends one POP_EVENT.
        this.closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        }
        );
    }

    @Override
    public void unbind() {
        if (this.target20 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target20 = null;

        this.closeButton.setOnClickListener(null);
        this.closeButton = null;

        // This class's own listener and references are cleared before super.unbind releases the
        // base bindings.
        super.unbind();
    }
}
