/*
 * Shows one category's filter values as tiles of a single style, chosen when the adapter is built,
 * and broadcasts each tap as a selection event. A tap flips the item's selected flag, restyles its
 * holder and dispatches FILTER_SELECTION_EVENT with the item through the APPNucleus dispatcher.
 * The first list passed to setDataprovider is copied into originalList. SearchListFilter always
 * narrows that copy and feeds its result back through setDataprovider, so the copy is never
 * replaced. getSpanCount gives the per-row span that the dialog's grid layout manager asks for.
 */
package com.zenroro.b2b.search.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.model.listing.styles.FilterItem;

import app.search.SearchFilter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends AILAdapter.RecyclerAdapter<FilterAdapter.AbstractViewHolder, FilterItem> implements Filterable {

    /**
     * Tile-type codes passed to the constructor; createView has no case for PINCODE, so that type
     * is drawn as a chip tile.
     */
    static final int COLOR = 22;
    static final int LIST = 23;
    static final int PINCODE = 24;
    static final int CHIP = 21;
    public static final String FILTER_SELECTION_EVENT = "FILTER_SELECTION_EVENT";
    /**
     * One type for every row, fixed at construction.
     */
    private int viewType;
    /**
     * Filled once, from the first list the adapter receives; it is the source for every text
     * search.
     */
    private List<FilterItem> originalList;
    /**
     * Built on the first getFilter call and reused after that.
     */
    private SearchListFilter filter;

    public FilterAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case COLOR: {
                return new ColorViewHolder(getLayoutInflater().inflate(R.layout.search_filter_color_tile, parent, false));
            }
            case LIST: {
                return new ListViewHolder(getLayoutInflater().inflate(R.layout.search_filter_list_tile, parent, false));
            }
            case CHIP: {
                return new ChipViewHolder(getLayoutInflater().inflate(R.layout.search_filter_chip_tile, parent, false));
            }
        }
        // Any type without its own case, PINCODE included, gets the chip layout.
        return new ChipViewHolder(getLayoutInflater().inflate(R.layout.search_filter_chip_tile, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so each row in one adapter uses the same holder class.
        return viewType;
    }

    /**
     * Span size for a row, chosen by tile type; chip spans come from the measured width of the
     * row's text.
     */
    public int getSpanCount(int position) {
        int spanCount = 1;
        int type = getItemViewType(position);
        switch (type) {
            case COLOR:
                // Color tiles take 48 spans per density unit, e.g. density 3.0 gives 144.
                spanCount = (int) (APPNucleus.getDeviceDensity() * 48);
                break;
            case LIST:
                // List rows take the whole grid span count, which is the same count the dialog
                // builds its GridLayoutManager with, so each list row fills a full line.
                spanCount = APPNucleus.getGridSpanCount();
                break;
            default:
                Rect bounds = new Rect();
                String text = get(position).getDisplayName();
                Paint textPaint = new Paint();
                textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular)); /* Get Text View Font Here */
                // The Paint size is in raw pixels and is not scaled by density.
                textPaint.setTextSize(16); /* You can put your text font size here*/
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                int width = bounds.width();
                int horizontalPadding = 16 * 2;
                // finalWidth is at least 32 because of the padding, so the branch below is taken
                // only when the text is under 8 pixels wide, including empty text.
                int finalWidth = horizontalPadding + width;

                if (finalWidth < 40) {
                    // Narrow or empty chip text gets a minimum of 56 units, e.g. 112 at density
                    // 2.0.
                    spanCount = (int) (56 * APPNucleus.getDeviceDensity());
                } else {
                    // Example: text 50 px wide gives finalWidth 82, and (16 + 82) × 2.0 gives 196
                    // spans.
                    spanCount = (int) ((16 + finalWidth) * APPNucleus.getDeviceDensity());
                }
                break;
        }
        return spanCount;
    }

    @Override
    public void setDataprovider(List<FilterItem> dataProvider) {
        // Only the first call copies the list; later calls, including those from publishResults,
        // leave originalList unchanged.
        if (originalList == null) {
            originalList = new ArrayList<>();
            originalList.addAll(dataProvider);
        }
        super.setDataprovider(dataProvider);
    }

    @Override
    protected void updateView(AbstractViewHolder holder, final FilterItem item, int position) {
        holder.updateView(item);
        // The listener is set again on every bind, so a recycled view always acts on the item it
        // is showing now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the restyle and the dispatch, so both see the new
                // state.
                item.setSelected(!item.isSelected());
                holder.updateSelection(item.isSelected());
                Bundle bundle = new Bundle();
                // SearchFilterDialog.onEvent reads the item back under the "DATA" key.
                bundle.putParcelable("DATA", item);
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(FILTER_SELECTION_EVENT, bundle));
            }
        });
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SearchListFilter();
        }
        return filter;
    }

    /**
     * Base holder: updateView draws an item and updateSelection restyles for the flag; each
     * subclass's updateView calls updateSelection.
     */
    public abstract class AbstractViewHolder extends AILAdapter.ViewHolder {
        public AbstractViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void updateSelection(boolean selected);

        public abstract void updateView(FilterItem item);
    }

    public class ColorViewHolder extends AbstractViewHolder {

        ImageView imageView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.color_image);
        }

        @Override
        public void updateSelection(boolean selected) {
            // The cast expects the image to sit in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int dimen = (int) getContext().getResources().getDimension(selected ? R.dimen.color_dimen_selected : R.dimen.color_dimen_unselected);
            int margin = (int) getContext().getResources().getDimension(selected ? R.dimen.color_margin_selected : R.dimen.color_margin_unselected);
            // A selected swatch uses the selected square size and margins; an unselected one goes
            // back to the unselected dimensions.
            params.height = params.width = dimen;
            params.rightMargin = params.leftMargin = margin;
            imageView.setLayoutParams(params);
        }

        @Override
        public void updateView(FilterItem item) {
            updateSelection(item.isSelected());
            try {
                // mutate() lets this view's color change without altering other views that share
                // the drawable's state.
                GradientDrawable backGroundDrawable = ((GradientDrawable) imageView.getBackground().mutate());
                backGroundDrawable.setColor(Color.parseColor(item.getColorCode()));
                // White gets a 1 px gray outline. Every other color is set to a zero stroke, which
                // clears an outline left from an earlier bind of the same holder.
                if (item.getValue().equalsIgnoreCase("white")) {
                    backGroundDrawable.setStroke(1, Color.GRAY);
                }else {
                    backGroundDrawable.setStroke(0, Color.TRANSPARENT);
                }
            } catch (Exception e) {
                // Any failure falls back to the multi-color image, e.g. a colorCode that
                // Color.parseColor rejects, a non-gradient background or a null value.
                imageView.setBackgroundResource(R.drawable.ic_multi_color);
            }
        }
    }

    public class ListViewHolder extends AbstractViewHolder {

        AppCompatTextView textView;

        public ListViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(com.facebook.R.id.list_item);
        }

        @Override
        public void updateSelection(boolean selected) {
            // The selection is shown only through the view's selected state.
            textView.setSelected(selected);
        }

        @Override
        public void updateView(FilterItem item) {
            textView.setText(item.getDisplayName());
            updateSelection(item.isSelected());
        }
    }

    public class ChipViewHolder extends AbstractViewHolder {

        Button button;

        public ChipViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.chip_item);
        }

        @Override
        public void updateSelection(boolean selected) {
            button.setSelected(selected);
        }

        @Override
        public void updateView(FilterItem item) {
            button.setText(item.getDisplayName());
            updateSelection(item.isSelected());
        }
    }

    private class SearchListFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null, empty or whitespace-only constraint restores the whole original list, e.g. "
            // " trims to length 0.
            if (constraint != null && constraint.length() >= 1 && constraint.toString().trim().length() != 0) {
                // The search always runs over originalList and never over the rows on screen.
                // Deleting characters from the query can therefore bring back rows that were
                // hidden.
                List<FilterItem> tempList = new SearchFilter<FilterItem>().filter(constraint.toString(), originalList);

                filterResults.values = tempList;
                filterResults.count = tempList.size();
            } else {
                filterResults.values = originalList;
                filterResults.count = originalList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filtered list goes through setDataprovider; originalList is already set, so only
            // the rows shown change.
            setDataprovider((List<FilterItem>) results.values);
        }
    }
}
