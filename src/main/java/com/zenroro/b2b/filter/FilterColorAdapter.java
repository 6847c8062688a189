/*
 * Binds the rows of the color filter category, each showing a color swatch, a label with its count
 * and a checkbox. The entries come from the search-filtered displayCategory kept by
 * FilterListAdapter, and each one is cast to FilterItem. Each row's tag is the item's value, which
 * the shared click listener uses to tell which color was tapped.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

public class FilterColorAdapter extends FilterListAdapter<FilterColorAdapter.ColorViewHolder> {

  public FilterColorAdapter(Context context, FilterCategory category, String filterValue, View.OnClickListener clickListener) {
    super(context, category, filterValue, clickListener);
  }

  @Override
  public void onBindViewHolder(ColorViewHolder holder, int position) {
    FilterSubCategoryBase filterSubCategoryBase = displayCategory.getList().get(position);
    // Every entry in the list must be a FilterItem, otherwise this cast throws ClassCastException.
    FilterItem filterItem = (FilterItem) filterSubCategoryBase;
    // A positive count is appended, as in "Red (12)", and a zero count shows the name alone.
    if (filterItem.getCount() > 0) {
      holder.labelView.setText(filterItem.getDisplayName() + " (" + filterItem.getCount() + ")");
    } else {
      holder.labelView.setText(filterItem.getDisplayName());
    }
    try {
      // mutate() gives this row its own drawable state, so setting the color does not change the
      // shared background used by other rows.
      GradientDrawable shape =  (GradientDrawable)holder.swatchView.getBackground().mutate();
      // A non-empty color code fills the swatch and clears any icon. An empty or missing code
      // shows the multi-color icon instead.
      if (filterItem.getColorCode() != null && !filterItem.getColorCode().isEmpty()) {
        shape.setColor(Color.parseColor(filterItem.getColorCode()));
        holder.swatchView.setImageDrawable(null);
      } else {
        holder.swatchView.setImageResource(R.drawable.ic_multi_color);
      }
      holder.checkBox.setChecked(filterItem.isSelected());
    }catch (Exception e){
      holder.swatchView.setImageResource(R.drawable.ic_multi_color);
      holder.checkBox.setChecked(filterItem.isSelected());
    }
    // The click listener reads this value to know which color was tapped.
    holder.itemView.setTag(filterItem.getValue());
    holder.itemView.setOnClickListener(clickListener);
  }

  @Override
  public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =  LayoutInflater.from(context).inflate(R.layout.adapter_style_filter_color, parent, false);
    return new ColorViewHolder(itemView);
  }

  public class ColorViewHolder extends RecyclerView.ViewHolder {

    ImageView swatchView;
    TextView labelView;
    CheckBox checkBox;

    public ColorViewHolder(View v) {
      super(v);
      swatchView = (ImageView) v.findViewById(R.id.colorItem);
      labelView = (TextView) v.findViewById(R.id.colorText);
      checkBox = (CheckBox)v.findViewById(R.id.color_selection);
    }
  }
}
