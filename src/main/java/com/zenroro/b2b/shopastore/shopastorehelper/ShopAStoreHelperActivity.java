/*
 * Hosts the store-locator entry screen. On a fresh start (not restored), onBindView pushes the
 * ShopAStoreHelperPresenter fragment into content_frame and logs a store_locator_clicked analytics
 * event.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;

import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

public class ShopAStoreHelperActivity extends BaseViewActivity<ShopAStoreHelperView> {

    @Override
    public Class<ShopAStoreHelperView> getViewClass() {
        return ShopAStoreHelperView.class;
    }

    @Override
    protected void onBindView() {
        if (!isRestored) {
            showSelectionFragment();
        }
    }

    public void showSelectionFragment() {
        // If exactly one fragment is already on the stack, it is popped first, so calling this
        // again replaces that fragment instead of adding a second copy.
        if (this.getmFragmentManager().getNumFragments() == 1)
            this.getmFragmentManager().pop();
        FragmentTransaction fragmentRequest = new FragmentTransaction();
        fragmentRequest.mFragmentClass = ShopAStoreHelperPresenter.class;
        fragmentRequest.mFrameId = R.id.content_frame;
        this.getmFragmentManager().push(fragmentRequest);
        AppsFlyerManager.logEvent("store_locator_clicked");
    }

}
