/*
 * Connects a LoyaltyTransactionViewHolder's five view fields to the child views of its row layout,
 * and disconnects them again. The constructor looks up each view by id and assigns it to the
 * matching holder field. unbind reverses that by nulling the same fields, and it may run only once
 * per binding.
 */
package com.zenroro.b2b.lorlatia.loyaltytransaction;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class LoyaltyTransactionAdapter$LoyaltyTransactionViewHolder_ViewBinding implements Unbinder {
    private LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder target;

    public LoyaltyTransactionAdapter$LoyaltyTransactionViewHolder_ViewBinding(LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // requested type; the quoted text names the field in that error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.loyalty_transaction_icon, "field 'icon'", AppCompatImageView.class);
        target.purchasedFrom = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'purchasedFrom'", AppCompatTextView.class);
        target.billingDate = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'billingDate'", AppCompatTextView.class);
        target.earnedBurnedAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_earned_burned, "field 'earnedBurnedAmount'", AppCompatTextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balance'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind hits the guard above.
        this.target = null;

        target.icon = null;
        target.purchasedFrom = null;
        target.billingDate = null;
        target.earnedBurnedAmount = null;
        target.balance = null;
    }
}
