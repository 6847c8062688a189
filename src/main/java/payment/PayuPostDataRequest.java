package payment;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;
import com.payu.india.PostParams.PaymentPostParams;

/**
 * The PayU form data of a payment (card or net banking): PayU's own {@link PaymentPostParams} builds it from the
 * order's parameters and the payment type ("CC", "NB"); the result comes back as the india SDK's {@link PostData}
 * (code 0 and the post data, or an error code and message).
 */
public class PayuPostDataRequest {

    private final PaymentParams params;
    private final String paymentType;

    public PayuPostDataRequest(PaymentParams params, String paymentType) {
        this.params = params;
        this.paymentType = paymentType;
    }

    public PostData buildPostData() throws Exception {
        // PaymentPostParams returns the paymentparamhelper package's PostData, a different type
        // from the india SDK's. Its code, status and result are therefore copied field by field.
        com.payu.paymentparamhelper.PostData built = new PaymentPostParams(params, paymentType).getPaymentPostParams();
        PostData postData = new PostData();
        postData.setCode(built.getCode());
        postData.setStatus(built.getStatus());
        postData.setResult(built.getResult());
        return postData;
    }
}
