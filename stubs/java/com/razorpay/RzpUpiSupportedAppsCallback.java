// Stand-in for the Razorpay Custom UI SDK's RzpUpiSupportedAppsCallback (not served): receives the UPI apps found.
package com.razorpay;

import java.util.List;

public interface RzpUpiSupportedAppsCallback {
    void onReceiveUpiSupportedApps(List<ApplicationDetails> apps);
}
