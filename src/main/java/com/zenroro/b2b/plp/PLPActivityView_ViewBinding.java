/*
 * Binds the header container and floating button onto a PLPActivityView on top of the toolbar
 * bindings, and clears them in unbind.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.ToolBarView_ViewBinding;

import butterknife.internal.Utils;

public class PLPActivityView_ViewBinding extends ToolBarView_ViewBinding {

    private PLPActivityView target;

    public PLPActivityView_ViewBinding(PLPActivityView target, View view) {
        super(target, view);
        this.target = target;
        target.headerContainer = Utils.findRequiredView(view, R.id.plp_header_container, "field 'headerContainer'");
        target.mainFab = Utils.findRequiredView(view, R.id.main_fab, "field 'mainFab'");
    }

    @Override
    public void unbind() {
        PLPActivityView target = this.target;
        // A second unbind throws. This binding's fields are cleared before the parent's, so
        // teardown runs from subclass to base.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerContainer = null;
        target.mainFab = null;
        super.unbind();
    }
}
