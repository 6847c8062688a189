/*
 * Connects the title, description, view-all button and list of a MasterNewArrivalView to a source
 * layout; unbind releases them.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.views.CustomTextView;

public class MasterNewArrivalView_ViewBinding implements Unbinder {
    private MasterNewArrivalView target;

    /**
     * All four ids must be present in source with the stated types, or the lookup throws an
     * exception naming the field.
     */
    public MasterNewArrivalView_ViewBinding(MasterNewArrivalView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.description = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.description, "field 'description'", CustomTextView.class);
        target.viewAll = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.view_all_button, "field 'viewAll'", CustomTextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MasterNewArrivalView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.description = null;
        target.viewAll = null;
        target.recyclerView = null;
    }
}
