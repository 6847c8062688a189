// Stand-in for an internal helper of MoEngage's push-base module (no registry serves MoEngage), under the
// obfuscated name that push/fcm/TokenRegistrationHandler.kt calls: the token retry delay and the token listeners.
package com.moengage.pushbase.internal;

import java.util.Map;
import java.util.Set;

import analytics.model.SdkInstance;
import app.filter.BaseFilterAdapter;
import app.push.PushService;
import app.push.PushToken;

public final class p_2 {

    private p_2() {
    }

    /** Seconds to wait before asking for the push token again. */
    public static long m(Map<String, SdkInstance> sdkInstances) {
        return 20L;
    }

    /** Tells each listener of the new push token. */
    public static void p(String token, PushService service, Set<BaseFilterAdapter> listeners) {
        for (BaseFilterAdapter listener : listeners) {
            listener.onTokenAvailable(new PushToken(token, service));
        }
    }
}
