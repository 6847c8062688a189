package com.zenroro.b2b.forceupdate;

import android.content.Intent;
import android.net.Uri;

import com.nnnow.arvind.R;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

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
        // The screen view is logged each time the view is bound, with no extra data.
        NowAnalytics.getInstance().logScreenView(54, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the listener is registered once per foreground
        // period.
        APPNucleus.getmDispatcher().addEventListener("TOOL_BAR_EVENT", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("TOOL_BAR_EVENT", this);
    }

    /** The update button asks for the app's store page (as the "rate" menu item does). */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // The cast assumes every TOOL_BAR_EVENT is a CoreEvent carrying a Bundle with an int TYPE.
        if (event.getType().equals("TOOL_BAR_EVENT") && ((CoreEvent) event).getmExtra().getInt("TYPE") == R.id.menu_rate_nnnow) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
    }
}
