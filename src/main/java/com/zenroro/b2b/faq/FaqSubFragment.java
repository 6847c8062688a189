/*
 * Shows the entries of one FAQ section, taken from the `FaqMainListItem` passed in the arguments,
 * using the same list view as the main FAQ screen. The data is already local, so it binds directly
 * to an adapter with no loading step.
 */
package com.zenroro.b2b.faq;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.faq.transforms.FaqMainListItem;

public class FaqSubFragment extends MVFragment<FaqMainView> {

    FaqMainListItem argument;
    FaqAdapter adapter;

    @Override
    public Class<FaqMainView> getViewClass() {
        return FaqMainView.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requires arguments holding a `FaqMainListItem` under "ARGUMENTS"; `onBindView` uses it
        // without a null check.
        argument=getArguments().getParcelable("ARGUMENTS");
        // The adapter is recreated here after `onDestroy` clears it.
        if(adapter==null){
            adapter=new FaqAdapter(getContext());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindView() {
        getview().getContentView().setAdapter(adapter);
        getview().getContentView().setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter.setDataprovider(argument.getBody());
        // Hides the progress indicator because the content is already in hand and no fetch is
        // made.
        getview().getProgressLayout().setVisibility(View.GONE);
        NowAnalytics.getInstance().logScreenView("faq", argument.getTitle(), true);
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter so a later `onCreate` builds a fresh one.
        adapter=null;
    }
}
