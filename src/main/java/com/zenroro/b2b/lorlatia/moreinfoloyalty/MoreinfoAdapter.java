/*
 * Shows TierLoyalty entries as rows in a RecyclerView. createView inflates the row layout into a
 * holder whose three text views ButterKnife binds. updateView passes each entry to the holder,
 * which writes the tier type, criteria and earn text into those views.
 */
package com.zenroro.b2b.lorlatia.moreinfoloyalty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.lorlatia.business.TierLoyalty;

public class MoreinfoAdapter extends AILAdapter.RecyclerAdapter<MoreinfoAdapter.MoreinfoViewHolder, TierLoyalty> {

    public MoreinfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected MoreinfoViewHolder createView(ViewGroup parent, int viewType) {
        // Inflates without attaching, so the RecyclerView keeps control of adding the row while
        // layout params still come from the parent.
        return new MoreinfoViewHolder(getLayoutInflater().inflate(R.layout.brandloyalty_detail_item, parent, false));
    }

    @Override
    protected void updateView(MoreinfoViewHolder holder, TierLoyalty data, int position) {
        holder.update(data);
    }

    /**
     * Inner, non-static holder; it can only be created through an adapter instance, as createView
     * does.
     */
    class MoreinfoViewHolder extends BaseViewHolder2<TierLoyalty> {

        @BindView(R.id.txvTier)
        TextView txvTier;

        @BindView(R.id.txvUpgradeCriteria)
        TextView txvUpgradeCriteria;

        @BindView(R.id.txvEarn)
        TextView txvEarn;

        MoreinfoViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }

        @Override
        public void update(TierLoyalty data) {
            // Each text is set straight from the getter, so the row shows whatever strings the
            // entry holds.
            txvTier.setText(data.getType());
            txvUpgradeCriteria.setText(data.getCriteria());
            txvEarn.setText(data.getEarn());

        }
    }
}
