// Stand-in for the Snapmint merchant SDK's payment callback, under the renamed package its caller uses
// (handler; checkout/payment/gateway/RallerelResponseObject.java): what the SDK tells the merchant once a
// checkout ends. The checkout stand-in (com.rallerel.merchantsdk.snapmintsdk) answers through the activity result.
package handler;

import android.app.Activity;

public interface PaymentResponseHandler {

    void handlePaymentResponse(String paymentId, String status, Activity activity);
}
