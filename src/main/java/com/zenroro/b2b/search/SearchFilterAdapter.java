/*
 * Renders the mixed search lists, meaning suggestions, recent and popular entries, a product
 * carousel, headers and spacers, in one RecyclerView adapter keyed on each item's own view type.
 * Text rows do not act on taps themselves: they dispatch an ADAPTER_EVENT carrying their bound
 * position and type, which SearchActivity resolves back to the item in the right adapter.
 * SearchPresenter uses this same class for both the main grid and the popular list.
 */
package com.zenroro.b2b.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zenroro.b2b.core.APPNucleus;
import app.core.AppUtils;
import com.zenroro.b2b.core.events.CoreEvent;
import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.core.mvp.view.IViewType;

public class SearchFilterAdapter extends AILAdapter.RecyclerAdapter<BaseViewHolder2, IViewType> {

    /**
     * Bundle keys written by RecentlyViewHolder and read back in SearchActivity.onEvent.
     */
    public static final String PARAM_POSITION = "POSITION";
    public static final String PARAM_TYPE = "TYPE";

    public SearchFilterAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createView(ViewGroup parent, int viewType) {
        // Codes match SearchActivity's constants: 1, 3 and 4 share the text-row layout, 2 is the
        // product carousel, 5 a header and 6 padding; any other code returns null, so data items
        // must report one of these.
        switch (viewType) {
            case 1:
            case 3:
            case 4:
                return new RecentlyViewHolder(getLayoutInflater().inflate(R.layout.search_recent_item_layout, parent, false));
            case 2:
                return new RelevantProductViewHolder(getLayoutInflater().inflate(R.layout.relevant_product_item_layout, parent, false));
            case 5:
                return new HeaderViewHolder(getLayoutInflater().inflate(R.layout.search_header_item_layout, parent, false));
            case 6:
                return new PaddingViewHolder(getLayoutInflater().inflate(R.layout.padding_item_layout, parent, false));
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so the data list decides which holder createView
        // builds.
        return getDataprovider().get(position).getViewType();
    }

    @Override
    protected void updateView(BaseViewHolder2 holder, IViewType viewTyped, int position) {
        holder.update(viewTyped);
    }

    public static class RecentlyViewHolder extends BaseViewHolder2<SearchTransform.SearchItem> {

        private AppCompatTextView textView;

        public RecentlyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void update(SearchTransform.SearchItem object) {
            textView.setText(object.getValue());
            Typeface robotoBoldFont = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold);
            Typeface robotoRegular = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular);
            // Suggestions (type 1) are drawn bold and passed to AppUtils.highlightMatches with the
            // search term and the regular font; recent and popular rows stay regular.
            if (object.getViewType() == 1) {
                textView.setTypeface(robotoBoldFont);
                AppUtils.highlightMatches(textView, object.getSearchTerm(), robotoRegular);
            } else {
                textView.setTypeface(robotoRegular);
            }
            // Position and type are captured at bind time, so the dispatched event refers to where
            // the row sat when it was last bound.
            Bundle b = new Bundle();
            b.putInt(PARAM_POSITION, getCurrentPosition());
            b.putInt(PARAM_TYPE, object.getViewType());
            textView.setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(SearchPresenter.ADAPTER_EVENT, b)));

        }
    }

    public static class RelevantProductViewHolder extends BaseViewHolder2<ProductResult> {

        private RelevantProductView relevantProductView;

        public RelevantProductViewHolder(View itemView) {
            super(itemView);
            relevantProductView = new RelevantProductView(itemView);
        }

        @Override
        public void update(ProductResult object) {
            relevantProductView.update(object);
            // updateFavourite is set by SearchActivity.onActivityResult; when true the inner
            // carousel adapter is notified using its first and last visible positions.
            if (object.updateFavourite) {
                relevantProductView.getAdapter().notifyItemRangeChanged(relevantProductView.getFirstVisibleItem(),relevantProductView.getLastVisibleItem());
            }
        }


    }

    public static class HeaderViewHolder extends BaseViewHolder2<HeaderTransform> {

        private AppCompatTextView textView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void update(HeaderTransform object) {
            textView.setText(object.getHeaderName());
        }
    }

    class PaddingViewHolder extends BaseViewHolder2<PaddingTransform> {

        private View view;

        public PaddingViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.padding_view);
        }

        @Override
        public void update(PaddingTransform object) {
            // Resizes the spacer through its existing layout params to the item's height value.
            view.getLayoutParams().height = object.height;
        }
    }
}
