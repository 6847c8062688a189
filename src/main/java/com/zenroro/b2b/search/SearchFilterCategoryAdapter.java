/*
 * Shows search entries as colored tiles, using each entry's viewType both to pick the layout and
 * to choose between a recent-search tile and a filter category tile with an icon. Backgrounds
 * cycle through fixed color lists by position, and a tap dispatches the entry at that position as
 * an "ADAPTER_EVENT" with the item under "DATA".
 */
package com.zenroro.b2b.search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import java.util.List;

public class SearchFilterCategoryAdapter extends AILAdapter.RecyclerAdapter<SearchFilterCategoryAdapter.ViewHolder, SearchVO> {

    public SearchFilterCategoryAdapter(Context context) {
        super(context);
        // Stable ids are on while getItemId returns the position itself, so an id belongs to a
        // slot, not to an entry.
        setHasStableIds(true);
    }

    @Override
    protected ViewHolder createView(ViewGroup view, int index) {
        // 68 is the filter category view type; anything else is a recent search tile
        if (index != 68) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.search_recent_query_tile, view, false));
        } else {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.search_filter_category_tile, view, false));
        }
    }

    @Override
    public void setDataprovider(List<SearchVO> dataprovider) {
        super.setDataprovider(dataprovider);
        // Reports every item of the new list as inserted from position 0; nothing is reported as
        // removed.
        notifyItemRangeInserted(0, getItemCount());
    }

    @Override
    protected void updateView(ViewHolder viewHolder, final SearchVO data, int index) {
        if (data.viewType != 68) {
            // mutate() gives this tile its own background drawable, so the color set next does not
            // tint other tiles that share the resource; the background must be a GradientDrawable
            // or the cast throws.
            GradientDrawable background = (GradientDrawable) viewHolder.backgroundImage.getBackground().mutate();
            background.setColor(ContextCompat.getColor(getContext(), getRecentBackground(viewHolder.getCurrentPosition())));
        } else {
            // The icon's selected state is the inverse of the entry's, so a selected entry shows
            // the icon's unselected look.
            viewHolder.icon.setSelected(!data.isSelected());
            // Types not listed keep whatever icon the recycled view already shows; "delivery_time"
            // reuses the brand icon.
            switch (data.getFilterType()) {
                case "Brand":
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_brand_icon));
                    break;
                case "Color":
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_colors_icon));
                    break;
                case "delivery_time":
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_brand_icon));
                    break;
                case "Occasion":
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_ocassion_icon));
                    break;
                case "Price":
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_price_icon));
                    break;
            }
            GradientDrawable background = (GradientDrawable) viewHolder.backgroundImage.getBackground().mutate();
            background.setColor(ContextCompat.getColor(getContext(), getCategoryBackground(viewHolder.getCurrentPosition())));
        }
        viewHolder.textView.setText(data.displayName);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The item is fetched again by the holder's position at click time rather than
                // taken from the bound data, so the event carries whatever entry sits in that slot
                // when tapped.
                bundle.putParcelable("DATA", get(viewHolder.getCurrentPosition()));
                CoreEvent event = new CoreEvent("ADAPTER_EVENT", bundle);
                APPNucleus.getmDispatcher().dispatchEvent(event);

            }
        });
    }

    private int getRecentBackground(int position) {
        int[] colors = {R.color.nnnow_violet, R.color.colorAccent, R.color.nnnow_blue, R.color.nnnow_green};
        // Colors repeat every four positions: position 5 gives 5 % 4 = 1, the second color.
        return colors[position % colors.length];
    }

    private int getCategoryBackground(int position) {
        int[] colors = {R.color.brand, R.color.color, R.color.price, R.color.occasion, R.color.delivery, R.color.base_color};
        // There are six colors, so position 7 gives 7 % 6 = 1, the second color.
        return colors[position % colors.length];
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).viewType;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends AILAdapter.ViewHolder {

        ImageView backgroundImage;
        TextView textView;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            backgroundImage = (ImageView) itemView.findViewById(R.id.tile_background);
            icon = (ImageView) itemView.findViewById(R.id.tile_icon);
            textView = (TextView) itemView.findViewById(R.id.tile_title);
        }
    }
}
