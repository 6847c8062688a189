/*
 * Vertical list view for FAQ screens, inflating `faq_fragment` and laying items out top to bottom
 * without reversal.
 */
package com.zenroro.b2b.faq;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class FaqMainView extends ProgressiveListView<com.zenroro.b2b.core.views.LinearLayoutManager> {

    @Override
    protected com.zenroro.b2b.core.views.LinearLayoutManager getLayoutManager() {
        // The `false` argument keeps item order unreversed, with the first item at the top.
        return new com.zenroro.b2b.core.views.LinearLayoutManager(getContentView().getContext(),RecyclerView.VERTICAL,false);
    }

    @Override
    protected int getLayout() {
        return R.layout.faq_fragment;
    }
}
