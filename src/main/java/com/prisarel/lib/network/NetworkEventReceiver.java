package com.prisarel.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the connectivity change ({@link AilNetworkConstants#ACTION_SYSTEM_NETWORK_EVENT}) and tells the app
 * whether the network is active now: the "NETWORK_CHANGE" broadcast of {@link AilNetworkManager}.
 */
public class NetworkEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The current state is read from the manager, not from the intent, so each broadcast
        // reports the state at receipt time.
        AilNetworkManager networkManager = AilNetworkManager.getInstance();
        networkManager.updateInternetState(networkManager.isNetworkActive());
    }
}
