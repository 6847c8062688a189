/*
 * Shows a list of BottomItems as grid cells. createView inflates the cell layout and wraps it in a
 * holder whose views ButterKnife binds. updateView passes each item to the holder, which copies
 * the description, header text and image into those views.
 */
package com.zenroro.b2b.lorlatia.moreinfoloyalty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.lorlatia.business.BottomItems;

public class BottomItemsAdapter extends AILAdapter.RecyclerAdapter<BottomItemsAdapter.BottomItemsViewHolder, BottomItems> {

    public BottomItemsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BottomItemsViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the cell takes its layout params from the parent, while the
        // RecyclerView still decides when to attach it.
        return new BottomItemsViewHolder(getLayoutInflater().inflate(R.layout.loyalty_grid_loyalty_bottom_item, parent, false));
    }

    @Override
    protected void updateView(BottomItemsViewHolder holder, BottomItems data, int position) {
        holder.update(data);
    }
    public class BottomItemsViewHolder extends BaseViewHolder2<BottomItems> {

        @BindView(R.id.txvCriteriaDescription)
        TextView description;
        @BindView(R.id.imvLoyaltyCriteria)
        ImageView imvLoyaltyCriteria;

        @BindView(R.id.txvLoyaltyCriteria)
        TextView txvLoyaltyCriteria;

        BottomItemsViewHolder(View v) {
            super(v);
            // Fills the @BindView fields through the generated binding before update can use them.
            ButterKnife.bind(this, v);
        }

        @Override
        public void update(BottomItems data) {
            description.setText(data.getDescriptionText());
            // getImage is used as a drawable resource id, not as a bitmap or a URL.
            imvLoyaltyCriteria.setImageResource(data.getImage());
            txvLoyaltyCriteria.setText(data.getHeaderText());
        }
    }
}
