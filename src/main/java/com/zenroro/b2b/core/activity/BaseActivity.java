package com.zenroro.b2b.core.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.dialogs.NoNetworkDialog;

/**
 * An {@link AtomicActivity} that follows the network: it hears the "NETWORK_CHANGE" broadcast of the
 * network library ({@link #onConnectionChange(boolean)}, by default the no-network dialog when the network
 * is gone) and refreshes its page on the "NETWORK_CHANGE_EVENT" that the dialog sends once the network is back.
 * It also resolves the link that the activity was started with ({@link #checkAndWaitForDynamicLink()}).
 */
public abstract class BaseActivity extends AtomicActivity {

    private static final String NO_NETWORK_DIALOG = "NO_NETWORK_DIALOG";

    /* whether the network was active at the last "NETWORK_CHANGE" */
    protected boolean isNetworkActive = true;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "connection" extra counts as connected.
            isNetworkActive = intent.getBooleanExtra("connection", true);
            onConnectionChange(isNetworkActive);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so changes while paused are missed and
        // isNetworkActive keeps the last value heard while resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter("NETWORK_CHANGE"));
        APPNucleus.getmDispatcher().addEventListener("NETWORK_CHANGE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("TOOL_BAR_EVENT", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        APPNucleus.getmDispatcher().removeEventListener("NETWORK_CHANGE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("TOOL_BAR_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("NETWORK_CHANGE_EVENT")) {
            pageRefresh();
        } else if (event.getType().equals("TOOL_BAR_EVENT")
                && ((CoreEvent) event).getmExtra().getInt("TYPE") == R.id.tool_bar_back_button) {
            // the tool bar's back button
            onBackPressed();
        }
    }

    /**
     * Nothing happens here when the network comes back; the refresh comes through
     * "NETWORK_CHANGE_EVENT".
     */
    public void onConnectionChange(boolean isNetworkActive) {
        if (!isNetworkActive) {
            showNoNetworkDialog();
        }
    }

    protected void showNoNetworkDialog() {
        // A dialog shown after the state is saved throws, so none is shown while paused; the tag
        // check keeps to one dialog when the network drops more than once.
        if (isPaused() || getSupportFragmentManager().findFragmentByTag(NO_NETWORK_DIALOG) != null) {
            return;
        }
        new NoNetworkDialog().show(getSupportFragmentManager(), NO_NETWORK_DIALOG);
    }

    /**
     * Loads the page again, once the network is back.
     */
    protected void pageRefresh() {

    }

    /**
     * Hands the link that started this activity to {@link #onDynamicLink(String)}, or tells
     * {@link #onFailedToLoadDynamicLink()} that there is none.
     */
    protected void checkAndWaitForDynamicLink() {
        // Only the intent's data is read; an activity started without data goes to
        // onFailedToLoadDynamicLink.
        Uri link = getIntent().getData();
        if (link != null) {
            onDynamicLink(link.toString());
        } else {
            onFailedToLoadDynamicLink();
        }
    }

    protected void onDynamicLink(String url) {

    }

    protected void onFailedToLoadDynamicLink() {

    }
}
