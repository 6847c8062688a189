/*
 * Binds BrandView's mainFab and toolbar from the source view after the base binding sets up the
 * list's own fields. Both views are required. unbind clears this class's fields before delegating
 * to the base, and a second call throws because target is already null.
 */
package com.zenroro.b2b.mastertemplate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class BrandView_ViewBinding extends ProgressiveListView_ViewBinding {
    private BrandView target;

    public BrandView_ViewBinding(BrandView target, View source) {
        super(target, source);

        this.target = target;

        target.mainFab = Utils.findRequiredView(source, R.id.main_fab, "field 'mainFab'");
        // Looked up with a type check, so a view with this id that is not a Toolbar fails at bind
        // time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BrandView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainFab = null;
        target.toolbar = null;

        super.unbind();
    }
}
