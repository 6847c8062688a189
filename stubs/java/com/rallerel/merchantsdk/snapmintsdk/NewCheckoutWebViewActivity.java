// Stand-in for the Snapmint merchant SDK's checkout activity, under the renamed package its caller uses
// (com.rallerel.merchantsdk; checkout/payment/gateway/PaymentActivityRalleRel.java). A billing stand-in: Snapmint's
// checkout pages can't be reached, so it finishes at once as a cancelled payment (RESULT_CANCELED, no data), which the
// app takes as failed. Only a test's own call, setNextResultForTest, makes it hand back another result.
package com.rallerel.merchantsdk.snapmintsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NewCheckoutWebViewActivity extends Activity {

    private static int nextResultCodeForTest = RESULT_CANCELED;
    private static Intent nextResultDataForTest;

    /** For tests only: the next checkout finishes with this result code and data (once). */
    public static synchronized void setNextResultForTest(int resultCode, Intent data) {
        nextResultCodeForTest = resultCode;
        nextResultDataForTest = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (NewCheckoutWebViewActivity.class) {
            setResult(nextResultCodeForTest, nextResultDataForTest);
            nextResultCodeForTest = RESULT_CANCELED;
            nextResultDataForTest = null;
        }
        finish();
    }
}
