/*
 * Binds the offers list RecyclerView into OffersView and clears that field on unbind.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class OffersView_ViewBinding implements Unbinder {
    private OffersView target;

    public OffersView_ViewBinding(OffersView target, View source) {
        this.target = target;

        target.promotionsList = Utils.findRequiredViewAsType(source, R.id.promotions_list, "field 'promotionsList'", androidx.recyclerview.widget.RecyclerView.class);
    }

    @Override
    public void unbind() {
        OffersView target = this.target;
        // Nulling the target before clearing fields means a repeated unbind throws rather than
        // silently running twice.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.promotionsList = null;
    }
}
