// Stand-in for MoEngage's MoERichPushReceiver (no MoEngage artifact is served): the receiver that rich-push timer and
// progress alarms are addressed to (richpush/timer/RichPushTimerUtils.kt). The real one has the MoEngage SDK re-render
// the notification; that SDK is not here, so the alarms arrive and change nothing.
package com.moengage.richnotification.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MoERichPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
