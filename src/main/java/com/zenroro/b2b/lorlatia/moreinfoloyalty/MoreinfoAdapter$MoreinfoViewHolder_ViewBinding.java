/*
 * Connects a tier row's three text views to its view holder and later detaches them. The
 * constructor finds each required TextView by id in the row's root view. unbind nulls them once,
 * after binding.
 */
package com.zenroro.b2b.lorlatia.moreinfoloyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class MoreinfoAdapter$MoreinfoViewHolder_ViewBinding implements Unbinder {
    private MoreinfoAdapter.MoreinfoViewHolder target;

    public MoreinfoAdapter$MoreinfoViewHolder_ViewBinding(MoreinfoAdapter.MoreinfoViewHolder target, View view) {
        this.target = target;

        target.txvTier = Utils.findRequiredViewAsType(view, R.id.txvTier, "field 'txvTier'", TextView.class);
        target.txvUpgradeCriteria = Utils.findRequiredViewAsType(view, R.id.txvUpgradeCriteria, "field 'txvUpgradeCriteria'", TextView.class);
        target.txvEarn = Utils.findRequiredViewAsType(view, R.id.txvEarn, "field 'txvEarn'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreinfoAdapter.MoreinfoViewHolder target = this.target;
        // A repeated unbind sees a null target and throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTier = null;
        target.txvUpgradeCriteria = null;
        target.txvEarn = null;
    }
}
