/*
 * Binding for ShopAStoreInfoFragmentView. The constructor looks up the ViewPager with id
 * helper_pager inside the source view, and findRequiredViewAsType throws if that view is missing
 * or is not a ViewPager.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ShopAStoreInfoFragmentView_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }

    public ShopAStoreInfoFragmentView_ViewBinding(final ShopAStoreInfoFragmentView target, View source) {
        final ViewPager pager = Utils.findRequiredViewAsType(source, R.id.helper_pager, "field 'pager'", ViewPager.class);
        throw null;
    }

}
