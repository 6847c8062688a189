/*
 * Feeds LoyaltyTransactionItem rows into a RecyclerView through the AILAdapter.RecyclerAdapter
 * base. The base calls createView to inflate a row and wrap it in a LoyaltyTransactionViewHolder,
 * whose constructor binds its view fields. It later calls updateView, which hands the item to the
 * holder's update to copy each value into a view.
 */
package com.zenroro.b2b.lorlatia.loyaltytransaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionItem;

public class LoyaltyTransactionAdapter extends AILAdapter.RecyclerAdapter<LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder, LoyaltyTransactionItem> {

    public LoyaltyTransactionAdapter(Context context) {
        super(context);
    }

    @Override
    protected LoyaltyTransactionViewHolder createView(ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets its layout params, but with attachToRoot false
        // because the RecyclerView attaches the row itself.
        return new LoyaltyTransactionViewHolder(getLayoutInflater().inflate(R.layout.loyalty_transaction_item_layout, parent, false));
    }

    @Override
    protected void updateView(LoyaltyTransactionViewHolder viewHolder, LoyaltyTransactionItem item, int index) {
        viewHolder.update(item);
    }

    class LoyaltyTransactionViewHolder extends BaseViewHolder2<LoyaltyTransactionItem> {
        @BindView(R.id.tv_brand_name)
        AppCompatTextView purchasedFrom;
        @BindView(R.id.tv_date_time)
        AppCompatTextView billingDate;
        @BindView(R.id.tv_amount_earned_burned)
        AppCompatTextView earnedBurnedAmount;
        @BindView(R.id.tv_balance)
        AppCompatTextView balance;
        @BindView(R.id.loyalty_transaction_icon)
        AppCompatImageView icon;

        public LoyaltyTransactionViewHolder(View view) {
            super(view);
            // Binding must happen here in the constructor, before update runs, or the view fields
            // are still null.
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(LoyaltyTransactionItem item) {
            purchasedFrom.setText(item.getPurchasedFrom());
            // The Spannable values are passed as CharSequence, so the styling set up in the item
            // is kept.
            billingDate.setText(item.getBillingDate());
            earnedBurnedAmount.setText(item.getEarnedBurnedPoints());
            balance.setText(item.getLoyaltyBalance());
            icon.setImageResource(item.getImageResourceId());
        }
    }
}
