// Stand-in for the Razorpay Custom UI SDK's BaseRazorpay (com.razorpay:customui is not served): lists the installed
// apps that take UPI payments (those answering a upi://pay intent).
package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class BaseRazorpay {

    public static void getAppsWhichSupportUpi(Context context, RzpUpiSupportedAppsCallback callback) {
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ApplicationDetails> apps = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(upiIntent, 0)) {
            apps.add(new ApplicationDetails(info.activityInfo.packageName));
        }
        callback.onReceiveUpiSupportedApps(apps);
    }
}
