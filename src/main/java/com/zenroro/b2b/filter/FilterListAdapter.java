/*
 * Base adapter for filter item lists that can be narrowed by search text using
 * android.widget.Filter. It keeps the full sourceCategory and a separate displayCategory that
 * holds only the matching entries, and subclasses bind their rows from displayCategory. Both the
 * constructor and updateCategory run the filter with the current text. publishResults then refills
 * displayCategory and refreshes the list.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

import app.search.SearchFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FilterListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {

    /**
     * Holds only the entries currently shown. It has its own list, so clearing it never empties
     * the source category.
     */
    protected FilterCategory displayCategory;
    protected Context context;
    protected View.OnClickListener clickListener;
    protected Filter filter;
    /**
     * The full, unfiltered category that every search reads from.
     */
    private FilterCategory sourceCategory;

    public FilterListAdapter(Context context, FilterCategory category, String filterValue, View.OnClickListener clickListener) {
        this.context = context;
        this.sourceCategory = category;
        this.clickListener = clickListener;
        // Copies only the category metadata, and the list starts empty until the filter publishes
        // its results.
        displayCategory = new FilterCategory();
        displayCategory.setFilterType(category.getFilterType());
        displayCategory.setDisplayName(category.getDisplayName());
        displayCategory.setDisplayType(category.getDisplayType());
        displayCategory.setDisplayOrder(category.getDisplayOrder());
        displayCategory.setList(new ArrayList<>());
        // Filtering runs performFiltering off the main thread and publishResults back on it, so
        // the list stays empty for a moment after construction.
        getFilter().filter(filterValue);
    }

    public String getFilterType() {
        if (displayCategory != null) {
            return displayCategory.getFilterType();
        }
        return null;
    }

    /**
     * Swaps in the new source, notifies by comparing sizes, then refilters. The refilter ends in a
     * full data-set refresh once its results are published.
     */
    public void updateCategory(FilterCategory filterCategory, String filterValue) {
        int itemCount = sourceCategory.getList().size();
        int newItemCount = filterCategory.getList().size();
        this.sourceCategory = filterCategory;
        if (itemCount != newItemCount) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, filterCategory.getList().size());
        }
        getFilter().filter(filterValue);
    }

    /**
     * The filter is created lazily and reused for every later search.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        if (displayCategory != null && displayCategory.getList() != null) {
            return displayCategory.getList().size();
        }
        return 0;
    }

    private class ItemFilter extends Filter {

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Empties the display list, creating the category or the list first if either is
            // missing.
            if (displayCategory != null) {
                if (displayCategory.getList() != null) {
                    displayCategory.getList().clear();
                } else {
                    displayCategory.setList(new ArrayList<FilterSubCategoryBase>());
                }
            } else {
                displayCategory = new FilterCategory();
                displayCategory.setList(new ArrayList<FilterSubCategoryBase>());
            }

            if (filterResults.count > 0) {
                // With no search text, values is the source list itself, and addAll copies its
                // references into the display category's separate list.
                displayCategory.getList().addAll((Collection<? extends FilterSubCategoryBase>) filterResults.values);
            } else {
                displayCategory.getList().clear();
            }

            notifyDataSetChanged();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            List<FilterSubCategoryBase> filteredResultList;

            // Null or empty text selects the whole source list, while any other text is matched
            // against the source entries by SearchFilter.
            if (charSequence != null && charSequence.length() >= 1) {
                filteredResultList = new SearchFilter<FilterSubCategoryBase>().filter(charSequence.toString(), sourceCategory.getList());
                results.values = filteredResultList;
            } else {
                results.values = sourceCategory.getList();
                filteredResultList = sourceCategory.getList();
            }

            // The count taken from the list size decides whether publishResults adds anything.
            results.count = filteredResultList.size();
            return results;
        }
    }
}
