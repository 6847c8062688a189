/*
 * Adapter that shows size filter items as buttons and works out how wide each one should be. The
 * button shows the item's selected state but does not handle taps itself. Taps go to the row view,
 * whose tag holds the item value, through the shared click listener. getSpanCount measures each
 * label so a layout manager can size the cells.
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

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;

public class SizeFilterAdapter extends FilterListAdapter<SizeFilterAdapter.SizeViewHolder> {


    public SizeFilterAdapter(Context context, FilterCategory category, String searchTerm, View.OnClickListener clickListener) {
        super(context, category, searchTerm, clickListener);

    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        // Items come from the list the base adapter is currently showing, and each one is cast to
        // FilterItem.
        FilterItem item = (FilterItem) displayCategory.getList().get(position);
        holder.sizeButton.setText(item.getDisplayName());
        holder.sizeButton.setSelected(item.isSelected());
        // Making the button not clickable lets taps reach itemView, which carries the value tag
        // that the listener reads.
        holder.sizeButton.setClickable(false);
        holder.itemView.setTag(item.getValue());
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_filter_size, parent, false);
        return new SizeViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Measures the label in serif text at size 16 and adds padding. Narrow labels get a fixed 56:
     * a 5-wide label gives 5 + 32 = 37, which is under 40, so the result is 56. Wider labels get
     * width + 48, so a 30-wide label gives 78.
     */
    public int getSpanCount(int position) {
        Rect bounds = new Rect();
        String string = ((FilterItem) displayCategory.getList().get(position)).getDisplayName();
        Paint textPaint = new Paint();
        textPaint.setTypeface(Typeface.SERIF);
        textPaint.setTextSize(16);
        textPaint.getTextBounds(string, 0, string.length(), bounds);
        int width = bounds.width();
        if (width + 32  < 40) {
            return 56;
        } else {
            return width + 48;
        }
    }

    public class SizeViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton sizeButton;

        public SizeViewHolder(View itemView) {
            super(itemView);
            sizeButton = (AppCompatButton) itemView.findViewById(R.id.sizeItem);
        }
    }
}
