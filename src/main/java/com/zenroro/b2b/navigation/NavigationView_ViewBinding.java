/*
 * Binds the list, progress bar and floating button of a NavigationView after the toolbar binding
 * of its parent class. delightMenu is left alone. unbind clears these three fields, then lets the
 * parent clear its own. A second unbind throws.
 */
package com.zenroro.b2b.navigation;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.ToolBarView_ViewBinding;

public class NavigationView_ViewBinding extends ToolBarView_ViewBinding {
    private NavigationView target22;

    public NavigationView_ViewBinding(final NavigationView target22, View source) {
        super(target22, source);

        this.target22 = target22;

        target22.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target22.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target22.fab = Utils.findRequiredView(source, R.id.main_fab, "field 'fab'");
    }

    @Override
    public void unbind() {
        NavigationView target22 = this.target22;
        if (target22 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target22 first makes a repeated unbind throw before the parent is reached.
            this.target22 = null;
            target22.recyclerView = null;
            target22.progressBar = null;
            target22.fab = null;

            // The parent fields are cleared last, after this class's own fields.
            super.unbind();
        }
    }
}
