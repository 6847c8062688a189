// Stand-in for the Snapmint merchant SDK's EMI info button in the shop's style, under the renamed package and the
// obfuscated method name its caller uses (com.rallerel.merchantsdk; checkout/payment/PaymentOptionFragmentAdapter.java).
// Like RallerelEmiInfoButton, it keeps what it is given and shows no plan, as Snapmint's servers are not here.
package com.rallerel.merchantsdk.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RallerelEmiInfoNNNowButton extends FrameLayout {

    private String amount;
    private String plansPath;
    private boolean flag;
    private String environment;

    public RallerelEmiInfoNNNowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the order amount, the merchant's plans file, the caller's flag and the environment ("prod"). */
    public void C(String amount, String plansPath, boolean flag, String environment) {
        this.amount = amount;
        this.plansPath = plansPath;
        this.flag = flag;
        this.environment = environment;
    }
}
