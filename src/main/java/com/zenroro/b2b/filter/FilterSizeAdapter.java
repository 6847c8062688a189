/*
 * RecyclerView adapter that shows each FilterItem of the category as a size button. It relies on
 * FilterBaseAdapter's mFilterCategory and mOnClickListener. Binding tags each row with its item
 * value so the shared click listener can find the item. getSpanCount gives a width estimate for
 * each label from its measured text.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;

public class FilterSizeAdapter extends FilterBaseAdapter<FilterSizeAdapter.ViewHolder> {


    public FilterSizeAdapter(Context context, FilterCategory filterCategory, String filterType, View.OnClickListener onClickListener) {
        super(context, filterCategory, filterType, onClickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_filter_size, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton item;

        public ViewHolder(View v) {
            super(v);
            item = (AppCompatButton) v.findViewById(R.id.sizeItem);
        }
    }

    /**
     * Measures the label with a 16px SERIF paint. When width + 32 < 40 (width under 8) it returns
     * 56; otherwise it returns width + 48. For example, width 5 gives 56, and width 10 gives 58.
     */
    public int getSpanCount(int position) {
        Rect bounds = new Rect();
        String text = ((FilterItem) mFilterCategory.getList().get(position)).getDisplayName();
        Paint textPaint = new Paint();
        Typeface typeface = Typeface.SERIF;
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(16);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int toAdd = 32;
        int finalVal =  bounds.width()+toAdd;
        // narrow labels get a fixed minimum width
        if(finalVal < (5*(toAdd/4)))
            return 56;
        else
            return bounds.width() + (toAdd + (toAdd/2));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        FilterItem item = (FilterItem) mFilterCategory.getList().get(position);
        viewHolder.item.setText(item.getDisplayName());
        // The selected state drives the button's selected appearance.
        viewHolder.item.setSelected(item.isSelected());
        // A non-clickable button does not consume taps, so they reach itemView, which carries both
        // the listener and the value tag.
        viewHolder.item.setClickable(false);
        viewHolder.itemView.setTag(item.getValue());
        viewHolder.itemView.setOnClickListener(mOnClickListener);
    }

    /**
     * The id is the position, so it changes when the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
