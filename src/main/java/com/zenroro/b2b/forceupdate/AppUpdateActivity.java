package com.zenroro.b2b.forceupdate;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.activity.BaseViewActivity;

/**
 * @description app update activity
 */

public class AppUpdateActivity extends BaseViewActivity<ForceUpdateView> {


    @Override
    public Class<ForceUpdateView> getViewClass() {
        return ForceUpdateView.class;
    }


    @Override
    protected void onUnbindView() {
        super.onUnbindView();

    }

    @Override
    protected void onBindView() {
        NowAnalytics.getInstance().logScreenView(54, null);

    }
}
