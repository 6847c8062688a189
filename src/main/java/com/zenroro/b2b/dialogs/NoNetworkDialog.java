/*
 * Keeps a non-cancelable dialog on screen until the network is active again. While resumed, it
 * listens for the local "NETWORK_CHANGE" broadcast and the dispatcher's "NETWORK_RETRY" event.
 * Each of these, and every resume, calls checkNetworkConnection, which dismisses the dialog and
 * dispatches "NETWORK_CHANGE_EVENT" once the network manager reports an active network. Both
 * listeners are added in onResume and removed in onPause, so nothing is heard while paused.
 */
package com.zenroro.b2b.dialogs;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisarel.lib.network.AilNetworkManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

public class NoNetworkDialog extends MVDialogFragment<NoNetworkView> {

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetworkConnection();
        }
    };

    @Override
    public Class<NoNetworkView> getViewClass() {
        return NoNetworkView.class;
    }

    private void checkNetworkConnection() {
        // While still offline this does nothing, so the dialog stays up until a later broadcast,
        // retry event or resume finds the network active.
        if (AilNetworkManager.getInstance().isNetworkActive()) {
            dismiss();
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NETWORK_CHANGE_EVENT", null));
        }
    }

    @Override
    protected void onUnbindView() {
        stopListeningForNetworkChange();
    }

    @Override
    protected void onBindView() {
        // Not cancelable, so neither the back button nor an outside tap can close it; only a
        // successful network check dismisses it.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void startListeningForNetworkChange() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, new IntentFilter("NETWORK_CHANGE"));
    }

    private void stopListeningForNetworkChange() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking before registering catches a connection that came back while the dialog was
        // paused, when no broadcast was heard.
        checkNetworkConnection();
        startListeningForNetworkChange();
        APPNucleus.getmDispatcher().addEventListener("NETWORK_RETRY", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListeningForNetworkChange();
        APPNucleus.getmDispatcher().removeEventListener("NETWORK_RETRY", this);
    }


    @Override
    public void onEvent(Event aEvent) {
        super.onEvent(aEvent);
        if(aEvent.getType().equals("NETWORK_RETRY")){
            checkNetworkConnection();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
