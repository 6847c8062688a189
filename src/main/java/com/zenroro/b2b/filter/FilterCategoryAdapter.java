/*
 * Lists filter categories as selectable rows in a RecyclerView backed by a FilterCategoryHolder.
 * Each row shows a title, and a selection bar that is visible while the category's selected flag
 * is set. The row's tag is the category's filter type, so the shared click listener can tell which
 * category was tapped. updateModel swaps the holder and picks a refresh that matches the size
 * change.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;

public class FilterCategoryAdapter extends RecyclerView.Adapter<FilterCategoryAdapter.CategoryViewHolder> {

  private Context context;
  private FilterCategoryHolder model;
  private View.OnClickListener clickListener;

  public FilterCategoryAdapter(Context context, FilterCategoryHolder model, View.OnClickListener clickListener) {
    this.context = context;
    this.model = model;
    this.clickListener = clickListener;
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, int position) {
    TextView titleView = holder.titleView;
    // FilterCategoryBuilder puts the article type category first when it adds it, and row 0 uses a
    // fixed string resource instead of the category's display name.
    if (position == 0) {
      titleView.setText(R.string.category_for_article_type);
    } else {
      titleView.setText(model.getCategories().get(position).getDisplayName());
    }
    FilterCategory filterCategory = model.getCategories().get(position);
    // INVISIBLE keeps the bar's space reserved, so titles do not shift when the selection moves.
    if (filterCategory.selected) {
      holder.selectionBar.setVisibility(View.VISIBLE);
    } else {
      holder.selectionBar.setVisibility(View.INVISIBLE);
    }
    holder.titleView.setSelected(filterCategory.selected);
    // The click listener reads this tag to find which category was tapped.
    holder.itemView.setTag(filterCategory.getFilterType());
    holder.itemView.setOnClickListener(clickListener);
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =  LayoutInflater.from(context).inflate(R.layout.adapter_style_filter_category, parent, false);
    return new CategoryViewHolder(itemView);
  }

  /**
   * Replaces the model; refreshes the items in place when the size is unchanged, otherwise the whole list.
   */
  public void updateModel(FilterCategoryHolder model) {
    // Both sizes are read before the swap. Equal sizes rebind each row in place, for example rows
    // 0–4 for 5 categories, while different sizes reset the whole list.
    int oldSize = this.model.getCategories().size();
    int newSize = model.getCategories().size();
    this.model = model;
    if (oldSize == newSize) {
      notifyItemRangeChanged(0, model.getCategories().size());
    } else {
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    // A null model gives an empty list.
    if (model != null)
      return model.getCategories().size();
    return 0;
  }

  /**
   * Caches the title and selection bar views, so binding does not repeat findViewById.
   */
  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    View selectionBar;

    public CategoryViewHolder(View v) {
      super(v);
      this.titleView = (TextView) v.findViewById(R.id.filter_category_title);
      this.selectionBar = v.findViewById(R.id.filter_category_selection_bar);
    }
  }
}
