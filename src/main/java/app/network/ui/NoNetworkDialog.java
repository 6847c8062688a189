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

import com.prisarel.lib.network.NetworkManager;
import com.zenroro.b2b.dialogs.NoNetworkView;

import bus.EventBus;
import events.BundleEvent;
import events.BusEvent;

import dialogs.BaseDialog;

public class NoNetworkDialog extends BaseDialog<NoNetworkView> {

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged();
        }
    };

    // Closes the dialog and notifies listeners once the network is back.
    private void onNetworkChanged() {
        if (NetworkManager.getInstance().isNetworkAvailable()) {
            dismiss();
            EventBus.getInstance().publish(new BundleEvent("NETWORK_CHANGE_EVENT", null));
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
    public void onEvent(BusEvent ev) {
        super.onEvent(ev);
        if(ev.getType().equals("NETWORK_RETRY")) {
            onNetworkChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        EventBus.getInstance().unsubscribe("NETWORK_RETRY", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        onNetworkChanged();
        registerNetworkReceiver();
        EventBus.getInstance().subscribe("NETWORK_RETRY", this);
    }
}
