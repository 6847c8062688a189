/*
 * Binds a category's options into a RecyclerView with two row kinds: checkbox rows for ordinary
 * filter items, and a tile with new-arrival and on-sale toggles. The base FilterListAdapter
 * supplies the context, the displayed category and the main click listener. Each checkbox's tag is
 * the value the fragment's listener uses to find the item again. Tile taps flip the state held by
 * the row's FilterNewArrivalsVO and then forward the view to the second listener, which switches
 * on the view id.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

public class FilterItemAdapter extends FilterListAdapter<FilterItemAdapter.BaseViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public int subCategoryViewType = 1;

    public int newArrivalViewType = 2;

    /**
     * Receives tile clicks. Only the five-argument constructor sets it.
     */
    View.OnClickListener clickListener2;

    public FilterItemAdapter(Context mContext, FilterCategory category, String query, View.OnClickListener clickListener) {
        super(mContext, category, query, clickListener);
    }

    public FilterItemAdapter(Context mContext, FilterCategory category, String query, View.OnClickListener clickListener,
                             View.OnClickListener clickListener2) {
        super(mContext, category, query, clickListener);
        this.clickListener2 = clickListener2;
    }

    /**
     * A zero bound means open-ended: (0, 500) gives "Below 500", (2000, 0) gives "Above 2000", and
     * (500, 1000) gives "500 - 1000". The min check runs first, so (0, 0) gives "Below 0".
     */
    private String formatRange(int min, int max) {
        if (min == 0) {
            return "Below " + max;
        }
        if (max == 0) {
            return "Above " + min;
        }
        return min + " - " + max;
    }

    /**
     * The view is set to the opposite of the stored flag before the flag itself flips, so both end
     * up with the same new value. The view is then passed on so the listener can read its id.
     */
    private void toggleNewArrival(NewArrivalViewHolder holder, FilterNewArrivalsVO newArrival, View v) {
        holder.newArrivalsView.setSelected(!newArrival.isNewArrivalSelected());
        newArrival.setNewArrivalSelected(!newArrival.isNewArrivalSelected());
        clickListener2.onClick(v);
    }

    private void toggleOnSale(NewArrivalViewHolder holder, FilterNewArrivalsVO newArrival, View v) {
        holder.onSaleView.setSelected(!newArrival.isOnSaleSelected());
        newArrival.setOnSaleSelected(!newArrival.isOnSaleSelected());
        clickListener2.onClick(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Elements whose type is 2 become tiles. Every element must be a FilterSubCategoryBase for
        // this cast to succeed.
        if (((FilterSubCategoryBase) displayCategory.getList().get(position)).getType() == 2) {
            return newArrivalViewType;
        }
        return subCategoryViewType;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (getItemViewType(position) == subCategoryViewType) {
            CheckBoxViewHolder checkBoxHolder = (CheckBoxViewHolder) holder;
            // Visibility is reset first because a recycled row may have been hidden by an earlier
            // bind.
            checkBoxHolder.itemView.setVisibility(View.VISIBLE);
            if (displayCategory.getList().get(position) instanceof FilterItem) {
                FilterItem item = (FilterItem) displayCategory.getList().get(position);
                // With no display type, the filter type decides the label: "Price" rows show a
                // range and use the minimum as their tag, while other rows show the name and use
                // the value.
                if (displayCategory.getDisplayType() == null) {
                    if (!displayCategory.getFilterType().equals("Price")) {
                        checkBoxHolder.checkBox.setText(item.getDisplayName());
                        checkBoxHolder.checkBox.setTag(item.getValue());
                    } else {
                        checkBoxHolder.checkBox.setText(formatRange(item.getMin(), item.getMax()));
                        checkBoxHolder.checkBox.setTag(String.valueOf(item.getMin()));
                    }
                    checkBoxHolder.checkBox.setChecked(item.isSelected());
                    checkBoxHolder.checkBox.setOnClickListener(clickListener);
                } else if (displayCategory.getDisplayType().equals("minMaxRange")) {
                    // Range rows add the item count and also use the minimum as the tag, which the
                    // fragment resolves with getPositionForValue.
                    checkBoxHolder.checkBox.setText(formatRange(item.getMin(), item.getMax()) + " (" + item.getCount() + ")");
                    checkBoxHolder.checkBox.setTag(String.valueOf(item.getMin()));
                    checkBoxHolder.checkBox.setChecked(item.isSelected());
                    checkBoxHolder.checkBox.setOnClickListener(clickListener);
                }

                else {
                    // Items without a display name are removed from the layout entirely.
                    if (item.getDisplayName() != null) {
                        checkBoxHolder.checkBox.setText(item.getDisplayName() + " (" + item.getCount() + ")");
                        checkBoxHolder.checkBox.setTag(item.getValue());
                        checkBoxHolder.checkBox.setChecked(item.isSelected());
                        checkBoxHolder.checkBox.setOnClickListener(clickListener);
                    } else {
                        checkBoxHolder.itemView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Elements that are not FilterItems keep their space but are not drawn.
                checkBoxHolder.itemView.setVisibility(View.INVISIBLE);
            }
        } else {
            FilterNewArrivalsVO newArrival = (FilterNewArrivalsVO) displayCategory.getList().get(position);
            NewArrivalViewHolder newArrivalviewHolder = (NewArrivalViewHolder) holder;
            // Listeners are rebound on every bind so they capture the element now at this
            // position, not one from an earlier bind of the recycled holder.
            newArrivalviewHolder.newArrivalsView.setOnClickListener(v -> toggleNewArrival(newArrivalviewHolder, newArrival, v));

            newArrivalviewHolder.onSaleView.setOnClickListener(v -> toggleOnSale(newArrivalviewHolder, newArrival, v));

            newArrivalviewHolder.newArrivalsView.setVisibility(newArrival.newArrivalVisibility);
            newArrivalviewHolder.newArrivalsView.setText(newArrival.newArrivalCount);

            newArrivalviewHolder.onSaleView.setVisibility(newArrival.onSaleVisibility);
            newArrivalviewHolder.onSaleView.setText(newArrival.onSaleCount);
            // Selected states are restored from the element so recycled tiles show the right
            // state.
            newArrivalviewHolder.onSaleView.setSelected(newArrival.isOnSaleSelected());
            newArrivalviewHolder.newArrivalsView.setSelected(newArrival.isNewArrivalSelected());
            newArrivalviewHolder.container.setVisibility(newArrival.containerVisibility);
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than subCategoryViewType inflates the tile layout.
        if (viewType == subCategoryViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_style_filter_subcategory, parent, false);
            return new CheckBoxViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_filter_newarrival_tile, parent, false);
        return new NewArrivalViewHolder(view);
    }

    /**
     * Common holder type so one adapter can return both row kinds.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }

    }

    public class CheckBoxViewHolder extends BaseViewHolder {

        CheckBox checkBox;

        public CheckBoxViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(com.facebook.R.id.checkbox);
        }
    }

    public class NewArrivalViewHolder extends BaseViewHolder {
        LinearLayout container;
        TextView newArrivalsView;
        TextView onSaleView;

        public NewArrivalViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.category_new_arrivals_container);
            newArrivalsView = view.findViewById(R.id.new_arrivals_filter);
            onSaleView = view.findViewById(R.id.on_sale_filter);
        }
    }
}
