// Stand-in for MoEngage's PushManager (com.moengage.push; no MoEngage artifact is served): keeps the push token the
// app hands it and passes it to the SDK's own token handling (push.PushTokenStore); nothing is registered with MoEngage.
package com.moengage.push;

import android.content.Context;

import push.PushTokenStore;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String pushToken;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void refreshToken(Context context, String token) {
        pushToken = token;
        PushTokenStore.getInstance().clearToken(context, token);
    }
}
