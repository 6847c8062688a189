/*
 * Base RecyclerView adapter for one filter category whose shown items are a search-filtered subset
 * of an original category. The constructor copies the category's metadata into an empty working
 * category and starts filtering with the query. The Filter runs LocalSearch against the original
 * list and publishes the matches into the working list, which drives getItemCount.
 * updateDataSource swaps in a new original category and filters again.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.localsearch.LocalSearch;
import com.zenroro.b2b.model.listing.styles.FilterCategory;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {
    protected Filter defaultFilter;
    protected FilterCategory mFilterCategory;
    protected Context mContext;
    protected View.OnClickListener mOnClickListener;
    /**
     * Source list for every filtering pass. The working category holds its own ArrayList, so
     * clearing the working list never empties this one.
     */
    private FilterCategory originalFilterCategory;

    public FilterBaseAdapter(Context context, FilterCategory originalFilterCategory, String query, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.originalFilterCategory = originalFilterCategory;
        this.mOnClickListener = onClickListener;

        mFilterCategory = new FilterCategory();
        mFilterCategory.setFilterType(originalFilterCategory.getFilterType());
        mFilterCategory.setDisplayName(originalFilterCategory.getDisplayName());
        mFilterCategory.setDisplayType(originalFilterCategory.getDisplayType());
        mFilterCategory.setDisplayOrder(originalFilterCategory.getDisplayOrder());
        mFilterCategory.setList(new ArrayList<>());

        // Filter results are published later rather than during this call, so the adapter reports
        // zero items until the first results arrive.
        getFilter().filter(query);
    }

    public void updateDataSource(FilterCategory colorFilterCategory, String query) {
        // Example: going from 10 to 12 items triggers a full refresh, while keeping 10 items only
        // marks positions 0 to 9 changed. Either way the filter reruns with the query and
        // publishes its own full refresh.
        if (originalFilterCategory.getList().size() != colorFilterCategory.getList().size()) {
            this.originalFilterCategory = colorFilterCategory;
            notifyDataSetChanged();
            getFilter().filter(query);
        } else {
            this.originalFilterCategory = colorFilterCategory;
            notifyItemRangeChanged(0, colorFilterCategory.getList().size());
            getFilter().filter(query);
        }
    }


    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
    }

    public String getFilterType() {
        if (mFilterCategory != null) {
            return mFilterCategory.getFilterType();
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then cached, so the constructor's call and every later call share one
        // filter instance.
        if (defaultFilter == null) {
            defaultFilter = new ListingDefaultFilter();
        }
        return defaultFilter;
    }

    @Override
    public int getItemCount() {
        if (mFilterCategory != null && mFilterCategory.getList() != null) {
            return mFilterCategory.getList().size();
        }
        return 0;
    }

    private class ListingDefaultFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query matches everything and hands back the original list itself.
            if (constraint == null || constraint.length() < 1) {
                results.values = originalFilterCategory.getList();
                results.count = originalFilterCategory.getList().size();
                return results;
            }
            LocalSearch localSearch = new LocalSearch();
            List filterItems = localSearch.performFilter(constraint.toString(), originalFilterCategory.getList());
            results.values = filterItems;
            results.count = filterItems.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The working list is cleared, or created, before copying, so results from the
            // previous query never remain.
            if (mFilterCategory != null) {
                if (mFilterCategory.getList() != null) {
                    mFilterCategory.getList().clear();
                } else {
                    mFilterCategory.setList(new ArrayList<>());
                }
            } else {
                mFilterCategory = new FilterCategory();
                mFilterCategory.setList(new ArrayList<>());
            }
            // addAll copies the results into the working list, which matters when the results are
            // the original list returned for an empty query.
            if (results.count > 0) {
                mFilterCategory.getList().addAll((List) results.values);
            } else {
                mFilterCategory.getList().clear();
            }
            notifyDataSetChanged();
        }
    }
}
