package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.views.CustomTextView;

/**
 * Connects the title and list fields of a NavTreeView to a source layout, and releases them in
 * unbind.
 */
public class NavTreeView_ViewBinding implements Unbinder {

    private NavTreeView target;

    /**
     * Both lookups throw with the field name when the id is missing from source or the view has
     * another type.
     */
    public NavTreeView_ViewBinding(NavTreeView target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NavTreeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        target.recyclerView = null;
    }
}
