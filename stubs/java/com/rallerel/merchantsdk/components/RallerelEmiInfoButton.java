// Stand-in for the Snapmint merchant SDK's EMI info button, under the renamed package and the obfuscated method name
// its caller uses (com.rallerel.merchantsdk; pdp/productdetails/PDPRallerelInfoView.java). The real button fetches the
// merchant's EMI plans (a JSON file on Snapmint's servers) to show the monthly amount; those servers are not here, so it
// keeps what it is given and shows no plan.
package com.rallerel.merchantsdk.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RallerelEmiInfoButton extends FrameLayout {

    private String amount;
    private String plansPath;
    private boolean flag;
    private String environment;

    public RallerelEmiInfoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the order amount, the merchant's plans file, the caller's flag and the environment ("prod"). */
    public void I(String amount, String plansPath, boolean flag, String environment) {
        this.amount = amount;
        this.plansPath = plansPath;
        this.flag = flag;
        this.environment = environment;
    }
}
