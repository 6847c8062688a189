/*
 * Shows a list under the closable title view's header, using the RecyclerView from
 * list_layout_with_header.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

public class BanksListView extends ClosableTitleView {

    @BindView(R.id.list)
    RecyclerView listView;

    @Override
    protected int getLayout() {
        return R.layout.list_layout_with_header;
    }

    @Override
    protected void init() {
        // Base setup runs first. The list then gets a vertical linear layout manager, because a
        // RecyclerView with no layout manager shows no items.
        super.init();

        listView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }
}
