/*
 * Hosts a vertical list of colour choices inside a bottom sheet. getLayout supplies the layout,
 * and once the base class has bound the views, init gives the list a linear layout manager.
 */
package com.zenroro.b2b.pdp;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

public class ColorSelectionDialogView extends BaseView {
    @BindView(R.id.color_section_list)
    RecyclerView list;

    @Override
    protected int getLayout() {
        return R.layout.color_selection_bottom_sheet_view;
    }

    @Override
    protected void init() {
        super.init();
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }
}
