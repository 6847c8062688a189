package com.zenroro.b2b.shopastore.shopastorehelper;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;

import navigation.FragmentRequest;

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
        if (this.getmFragmentManager().getBackStackCount() == 1)
            this.getmFragmentManager().popBackStack();
        FragmentRequest fragmentRequest = new FragmentRequest();
        fragmentRequest.fragmentClass = ShopAStoreHelperPresenter.class;
        fragmentRequest.containerId = R.id.content_frame;
        this.getmFragmentManager().showFragment(fragmentRequest, false);
        AppsFlyerManager.logEvent("store_locator_clicked");
    }

}
