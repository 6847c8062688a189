// Stand-in for the Snapmint merchant SDK's result keys, under the renamed package its caller uses
// (result; checkout/payment/gateway/PaymentActivityRalleRel.java): the extra of the checkout's result intent
// that holds the payment's status, and the status of a paid checkout.
package result;

public final class PaymentResultKeys {

    public static final String resultKey = "snapmint_payment_result";
    public static final String successValue = "success";

    private PaymentResultKeys() {
    }
}
