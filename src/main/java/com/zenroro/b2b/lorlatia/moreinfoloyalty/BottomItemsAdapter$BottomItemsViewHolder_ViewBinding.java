/*
 * Connects the three views of one bottom-grid cell to its view holder and later detaches them. The
 * constructor looks up each required view by id in the cell's root view and stores it on the
 * holder's fields. unbind must come after construction and may run only once.
 */
package com.zenroro.b2b.lorlatia.moreinfoloyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class BottomItemsAdapter$BottomItemsViewHolder_ViewBinding implements Unbinder {
    private BottomItemsAdapter.BottomItemsViewHolder target;

    public BottomItemsAdapter$BottomItemsViewHolder_ViewBinding(BottomItemsAdapter.BottomItemsViewHolder target, View view) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a
        // different class, and uses the quoted field name in that error.
        target.description = Utils.findRequiredViewAsType(view, R.id.txvCriteriaDescription, "field 'description'", TextView.class);
        target.imvLoyaltyCriteria = Utils.findRequiredViewAsType(view, R.id.imvLoyaltyCriteria, "field 'imvLoyaltyCriteria'", ImageView.class);
        target.txvLoyaltyCriteria = Utils.findRequiredViewAsType(view, R.id.txvLoyaltyCriteria, "field 'txvLoyaltyCriteria'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomItemsAdapter.BottomItemsViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.imvLoyaltyCriteria = null;
        target.txvLoyaltyCriteria = null;
    }
}
