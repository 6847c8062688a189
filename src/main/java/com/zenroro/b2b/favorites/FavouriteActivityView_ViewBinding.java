/*
 * Binds the pager and tab layout of FavouriteActivityView on top of the parent's toolbar bindings,
 * and clears them again on unbind.
 */
package com.zenroro.b2b.favorites;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;

public class FavouriteActivityView_ViewBinding extends ToolBarProgressView_ViewBinding {
    private FavouriteActivityView target;

    public FavouriteActivityView_ViewBinding(FavouriteActivityView target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails at once, naming the field, if the id is missing or the view has the
        // wrong type.
        target.favouritePager = Utils.findRequiredViewAsType(source, R.id.favourite_pager, "field 'favouritePager'",  ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.favourites_tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        FavouriteActivityView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.favouritePager = null;
        target.tabLayout = null;
        super.unbind();
    }
}
