/*
 * Binds a filter category's list into RecyclerView rows, choosing between a checkbox row for
 * ordinary filter values and a tile holding new-arrival and on-sale toggles. getItemViewType reads
 * each element's type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the element and holder to match. Checkbox clicks go to the listener
 * passed to the base class, while tile clicks flip flags on the bound element before calling the
 * separate new-arrival listener. Selection state lives on the list elements, so each bind copies
 * it back onto recycled views.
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

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

public class FilterDefaultAdapter extends FilterBaseAdapter<FilterDefaultAdapter.ViewHolder> {

    public int DEFAULT_VIEW_TYPE = 1;
    public int NEW_ARRIVAL_VIEW_TYPE = 2;
    /**
     * Set only by the five-argument constructor; the four-argument one leaves it null.
     */
    View.OnClickListener mNewArrivalListener;

    public FilterDefaultAdapter(Context context, FilterCategory mFilterCategory, String referralPage, View.OnClickListener onClickListener) {
        super(context, mFilterCategory, referralPage, onClickListener);
    }

    public FilterDefaultAdapter(Context context, FilterCategory mFilterCategory, String referralPage, View.OnClickListener onClickListener, View.OnClickListener mNewArrivalListener) {
        super(context, mFilterCategory, referralPage, onClickListener);
        this.mNewArrivalListener = mNewArrivalListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every element is cast to FilterSubCategoryBase; only type 2 gets the tile layout, and
        // any other type value falls back to the checkbox row.
        if (((FilterSubCategoryBase) mFilterCategory.getList().get(position)).getType() == 2)
            return NEW_ARRIVAL_VIEW_TYPE;
        else
            return DEFAULT_VIEW_TYPE;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        ViewHolder baseViewHolder;
        // The viewType compared here is whatever getItemViewType returned, so the two methods must
        // agree on these constants.
        if (viewType == DEFAULT_VIEW_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_style_filter_subcategory, parent, false);
            baseViewHolder = new FilterDefaultAdapter.DefaultViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_filter_newarrival_tile, parent, false);
            baseViewHolder = new FilterDefaultAdapter.NewArrivalViewHolder(view);
        }
        return baseViewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder baseViewHolder, final int position) {
        FilterItem filterItem;
        if (getItemViewType(position) == DEFAULT_VIEW_TYPE) {
            final FilterDefaultAdapter.DefaultViewHolder viewHolder = (FilterDefaultAdapter.DefaultViewHolder) baseViewHolder;
            // recycled holders may have been hidden by an earlier bind
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the row's space in the list while showing nothing, unlike the GONE
            // used below for a missing display name.
            if (!(mFilterCategory.getList().get(position) instanceof FilterItem)) {
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            filterItem = (FilterItem) mFilterCategory.getList().get(position);
            // With no display type, only the "Price" filter type shows a range, and it shows no
            // count.
            if(mFilterCategory.getDisplayType() == null){
                if(mFilterCategory.getFilterType().equals("Price")) {
                    viewHolder.checkBox.setText(getPriceRange(filterItem.getMin(), filterItem.getMax()));
                    // The tag is the per-item data attached to the checkbox that the shared
                    // mOnClickListener receives: the minimum as text for price rows, the item
                    // value otherwise.
                    viewHolder.checkBox.setTag(String.valueOf(filterItem.getMin()));
                } else {
                    viewHolder.checkBox.setText(filterItem.getDisplayName());
                    viewHolder.checkBox.setTag(filterItem.getValue());
                }
            } else if (mFilterCategory.getDisplayType().equals("minMaxRange")) {
                viewHolder.checkBox.setText(getPriceRange(filterItem.getMin(), filterItem.getMax()) + " (" + filterItem.getCount() + ")");
                viewHolder.checkBox.setTag(String.valueOf(filterItem.getMin()));
            } else {
                if (filterItem.getDisplayName() == null) {
                    viewHolder.itemView.setVisibility(View.GONE);
                    return;
                }
                viewHolder.checkBox.setText(filterItem.getDisplayName() + " (" + filterItem.getCount() + ")");
                viewHolder.checkBox.setTag(filterItem.getValue());
            }
            // Checked state is restored from the model on every bind so a recycled checkbox does
            // not keep a previous row's tick.
            viewHolder.checkBox.setChecked(filterItem.isSelected());

            viewHolder.checkBox.setOnClickListener(mOnClickListener);
        } else {
            // Type-2 elements are assumed to be FilterNewArrivalsVO instances; the cast fails for
            // any other class.
            final FilterNewArrivalsVO filterNewArrivalsVO = (FilterNewArrivalsVO) mFilterCategory.getList().get(position);
            final FilterDefaultAdapter.NewArrivalViewHolder viewHolder = (FilterDefaultAdapter.NewArrivalViewHolder) baseViewHolder;

            // Listeners are reattached each bind so they capture this position's element rather
            // than one from an earlier bind.
            viewHolder.newArrivalItem.setOnClickListener(view -> {
                // Both lines negate the old flag, so the view is set to the new state before the
                // model flips to match it.
                viewHolder.newArrivalItem.setSelected(!filterNewArrivalsVO.isNewArrivalSelected());
                filterNewArrivalsVO.setNewArrivalSelected(!filterNewArrivalsVO.isNewArrivalSelected());
                mNewArrivalListener.onClick(view);
            });

            viewHolder.onSaleItem.setOnClickListener(view -> {
                viewHolder.onSaleItem.setSelected(!filterNewArrivalsVO.isOnSaleSelected());
                filterNewArrivalsVO.setOnSaleSelected(!filterNewArrivalsVO.isOnSaleSelected());
                mNewArrivalListener.onClick(view);
            });

            viewHolder.newArrivalItem.setVisibility(filterNewArrivalsVO.newArrivalVisibility);
            viewHolder.newArrivalItem.setText(filterNewArrivalsVO.newArrivalCount);
            viewHolder.onSaleItem.setVisibility(filterNewArrivalsVO.onSaleVisibility);
            viewHolder.onSaleItem.setText(filterNewArrivalsVO.onSaleCount);
            // Selection is copied from the model after the texts are set, so recycled tiles show
            // this element's state.
            viewHolder.onSaleItem.setSelected(filterNewArrivalsVO.isOnSaleSelected());
            viewHolder.newArrivalItem.setSelected(filterNewArrivalsVO.isNewArrivalSelected());
            viewHolder.newArrivalContainer.setVisibility(filterNewArrivalsVO.containerVisibility);
        }
    }

    /**
     * Zero means an open bound: min 0 and max 500 gives "Below 500", min 1000 and max 0 gives
     * "Above 1000", and both zero gives "Below 0".
     */
    private String getPriceRange(int min, int max) {
        if (min == 0) {
            return "Below " + max;
        } else if (max == 0) {
            return "Above " + min;
        } else {
            // The unary plus leaves min as an int, and adding " - " turns the expression into a
            // string, so 200 and 500 give "200 - 500".
            return + min + " - " + max;
        }
    }

    public class DefaultViewHolder extends ViewHolder {
        CheckBox checkBox;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Common holder type that fills the adapter's generic parameter, so onCreateViewHolder can
     * return either subclass.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    public class NewArrivalViewHolder extends ViewHolder {
        LinearLayout newArrivalContainer;
        TextView newArrivalItem;
        TextView onSaleItem;

        public NewArrivalViewHolder(View itemView) {
            super(itemView);
            newArrivalContainer = itemView.findViewById(R.id.category_new_arrivals_container);
            newArrivalItem = (TextView) itemView.findViewById(R.id.new_arrivals_filter);
            onSaleItem = (TextView) itemView.findViewById(R.id.on_sale_filter);
        }
    }
}
