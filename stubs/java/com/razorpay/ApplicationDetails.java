// Stand-in for the Razorpay Custom UI SDK's ApplicationDetails (not served): one installed UPI app.
package com.razorpay;

public class ApplicationDetails {

    private final String packageName;

    ApplicationDetails(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
