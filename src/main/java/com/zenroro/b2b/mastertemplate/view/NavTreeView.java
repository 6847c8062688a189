/*
 * Titled horizontal list of navigation tree roots. The constructor attaches one NavTreeAdapter.
 * Each bindNavTree call replaces the title, the root list and the analytics position.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;


public class NavTreeView extends BaseView {

    NavTreeAdapter adapter;

    /**
     * Touches recyclerView right after super(view), so the fields must already be bound when the
     * superclass constructor returns. The adapter created here is kept for the life of the view.
     */
    public NavTreeView(View view) {
        super(view);
        recyclerView.setLayoutManager(new com.zenroro.b2b.core.views.LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new NavTreeAdapter(view.getContext());
        recyclerView.setAdapter(adapter);
    }

    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(com.nnnow.arvind.R.id.title)
    CustomTextView title;

    public void bindNavTree(NavTreeTransform navTreeTransform) {
        title.setText(navTreeTransform.getTitle());

        adapter.setDataprovider(navTreeTransform.getRootList());
        adapter.setAnalyticsPosition(navTreeTransform.getPosition());
    }

    @Override
    protected int getLayout() {
        return 0;
    }

}
