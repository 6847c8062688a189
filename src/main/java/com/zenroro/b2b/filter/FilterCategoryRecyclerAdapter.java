/*
 * Lists filter categories from a FilterVO, one row per category. It marks the selected ones with
 * an indicator bar and tags each row with its filter type for the shared click listener.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;

public class FilterCategoryRecyclerAdapter extends RecyclerView.Adapter<FilterCategoryRecyclerAdapter.ViewHolder> {
    private FilterVO mFilter;
    private Context mContext;
    private View.OnClickListener mOnClickListener;

    public FilterCategoryRecyclerAdapter(Context context, FilterVO list, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mFilter = list;
        this.mOnClickListener = onClickListener;
    }

    public void updateDataSet(FilterVO list) {
        // Equal sizes only mark the existing rows changed, while a different size forces a full
        // refresh. mFilter must already be non-null here, since its list is read first.
        if (mFilter.getList().size() == list.getList().size()) {
            this.mFilter = list;
            notifyItemRangeChanged(0, list.getList().size());
        } else {
            this.mFilter = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_style_filter_category, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The first row always shows a fixed string resource instead of the category's display
        // name, but it still takes its selection and tag from its own category.
        if (i == 0) {
            viewHolder.tilte.setText(R.string.category_for_article_type);
        } else {
            viewHolder.tilte.setText(((FilterCategory) mFilter.getList().get(i)).getDisplayName());
        }
        FilterCategory filterModel = (FilterCategory) mFilter.getList().get(i);
        viewHolder.selectionIndicator.setVisibility(filterModel.selected ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tilte.setSelected(filterModel.selected);
        // All rows share one listener, and the filter type tag is the only per-row data attached
        // to the clicked view.
        viewHolder.itemView.setTag(filterModel.getFilterType());
        viewHolder.itemView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        // A null FilterVO yields zero rows; its list is expected to be non-null.
        if (mFilter != null) {
            return mFilter.getList().size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tilte;
        View selectionIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            tilte = (TextView) itemView.findViewById(R.id.filter_category_title);
            selectionIndicator = itemView.findViewById(R.id.filter_category_selection_bar);
        }
    }
}
