/*
 * Fills BaseBrandView's mainFab and toolbar from the source view once the superclass binding is
 * done, and clears them again on unbind. A binding can be unbound only once.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class BaseBrandView_ViewBinding extends ProgressiveListView_ViewBinding {
    private BaseBrandView target;

    public BaseBrandView_ViewBinding(BaseBrandView target, View source) {
        super(target, source);

        this.target = target;

        target.mainFab = Utils.findRequiredView(source, R.id.main_fab, "field 'mainFab'");
        // Throws if the layout has no toolbar view, or if that view is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BaseBrandView target = this.target;
        // Because target is cleared right after this check, a second unbind fails here and clears
        // no field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainFab = null;
        target.toolbar = null;

        super.unbind();
    }
}
