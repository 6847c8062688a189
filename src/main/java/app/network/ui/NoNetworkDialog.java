/*
 * Shows a dialog with a transparent background that cannot be cancelled while the device is
 * offline, and closes itself once connectivity is back. Connectivity is rechecked on resume, on
 * each local "NETWORK_CHANGE" broadcast and on each "NETWORK_RETRY" dispatcher event. When the
 * network is active, the dialog dismisses and dispatches NETWORK_CHANGE_EVENT. The receiver and
 * listener are added in onResume and removed in onPause, so they react only while the dialog is
 * resumed.
 */
package app.network.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisarel.lib.network.AilNetworkManager;
import com.zenroro.b2b.dialogs.NoNetworkView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MVDialogFragment;

public class NoNetworkDialog extends MVDialogFragment<NoNetworkView> {

    /**
     * Kept in a field so the same instance is passed to both register and unregister, which must
     * match for unregistering to take effect.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged();
        }
    };

    // Closes the dialog and notifies listeners once the network is back.
    private void onNetworkChanged() {
        // While the network is inactive nothing happens, so the dialog stays up.
        if (AilNetworkManager.getInstance().isNetworkActive()) {
            dismiss();
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NETWORK_CHANGE_EVENT", null));
        }
    }

    private void registerNetworkReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(networkReceiver, new IntentFilter("NETWORK_CHANGE"));
    }

    private void unregisterNetworkReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(networkReceiver);
    }

    @Override
    public Class<NoNetworkView> getViewClass() {
        return NoNetworkView.class;
    }

    @Override
    protected void onBindView() {
        // With cancelling off, back presses and outside taps do not close the dialog; in this
        // class only onNetworkChanged dismisses it.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    protected void onUnbindView() {
        unregisterNetworkReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onEvent(Event ev) {
        super.onEvent(ev);
        // Events are matched by their type string, so only "NETWORK_RETRY" triggers a recheck.
        if(ev.getType().equals("NETWORK_RETRY")) {
            onNetworkChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        APPNucleus.getmDispatcher().removeEventListener("NETWORK_RETRY", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking before registering closes a dialog that appears after connectivity has already
        // returned, without waiting for a broadcast.
        onNetworkChanged();
        registerNetworkReceiver();
        APPNucleus.getmDispatcher().addEventListener("NETWORK_RETRY", this);
    }
}
