/*
 * Connects MoreInfoLoyaltyView's seven view fields to views in its inflated layout and later
 * detaches them. The constructor looks up each one by id and checks its class. unbind clears the
 * same fields so the layout is no longer held through them. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.zenroro.b2b.lorlatia.moreinfoloyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class MoreInfoLoyaltyView_ViewBinding implements Unbinder {
    private MoreInfoLoyaltyView target;

    public MoreInfoLoyaltyView_ViewBinding(MoreInfoLoyaltyView target, View view) {
        this.target = target;

        // Throws at bind time if a view is absent or of the wrong class, rather than failing later
        // when the view first uses the field.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_brand_loyalty, "field 'recyclerView'", RecyclerView.class);
        target.txvTier = Utils.findRequiredViewAsType(view, R.id.txvTier, "field 'txvTier'", TextView.class);
        target.txvUpgradeCriteria = Utils.findRequiredViewAsType(view, R.id.txvUpgradeCriteria, "field 'txvUpgradeCriteria'", TextView.class);
        target.txvEarn = Utils.findRequiredViewAsType(view, R.id.txvEarn, "field 'txvEarn'", TextView.class);
        target.txvBrandLoyaltyTitle = Utils.findRequiredViewAsType(view, R.id.txvBrandLoyaltyTitle, "field 'txvBrandLoyaltyTitle'", TextView.class);
        target.bottomRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_bottom_items, "field 'bottomRecyclerView'", RecyclerView.class);
        target.close = Utils.findRequiredViewAsType(view, R.id.imvClose, "field 'close'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoreInfoLoyaltyView target = this.target;
        // Clearing this.target first makes a repeated unbind throw, so each field is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor; a new @BindView field needs a matching line in
        // both places.
        target.recyclerView = null;
        target.txvTier = null;
        target.txvUpgradeCriteria = null;
        target.txvEarn = null;
        target.txvBrandLoyaltyTitle = null;
        target.bottomRecyclerView = null;
        target.close = null;
    }
}
