/*
 * Runs a cancellation or a return request for a ReturnsVO, picked by isCancel, and wraps the
 * server reply in a ReturnInitiateResult for the view. Cancellations send one
 * CancelInitiateRequest. Returns send a single-item list built from the selected return method.
 */
package returns;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.CancelInitiateRequest;
import com.zenroro.b2b.model.orders.returns.CancelIntiateResponse;
import com.zenroro.b2b.model.orders.returns.ReturnResponse;
import com.zenroro.b2b.model.request.ReturnRequest;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.method.ReturnMethodVO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import account.AuthManager;
import com.zenroro.b2b.core.APPNucleus;

public class ReturnInitiateInteractor extends AbstractProcessor<ReturnInitiateResult, ReturnsVO> {

    public ReturnInitiateInteractor(ReturnsVO vo, Scheduler subscribeOn, Subscriber<ReturnInitiateResult> observer) {
        super(vo, subscribeOn, observer);
    }

    @Override
    protected ReturnInitiateResult process(ReturnsVO model) throws InteractionException {
        List<ReturnRequest> returnRequests;
        if(model.isCancel()){
            CancelInitiateRequest request = new CancelInitiateRequest(model.getComments(), model.getItemId(), model.getReasonId(), model.getNeftId());
            // Passing through execute lets the base processor handle the call and its status
            // before the body is read.
            Response<CancelIntiateResponse> response = execute(APPNucleus.getUiAPIClient().initiateCancellation(request, AuthManager.getInstance().getAccessToken()));
            // The refund amount comes from the raw return data loaded earlier, not from the
            // cancellation response. The result shows it as the subtitle.
            return new ReturnInitiateResult(response.body(), model.getRaw().getRefundAmountDetails().getTotalRefund());
        }else {
            // A return needs exactly one chosen method to supply its type, address id and fc id.
            // With none selected, processing stops with an error.
            ReturnMethodVO selectedMethod = getSelectedMethod(model.getMethodVOS());
            ReturnRequest returnRequest = new ReturnRequest(selectedMethod.getType(), model.getItemId(), model.getReasonId(), model.getComments(), selectedMethod.getAddressId(), selectedMethod.getFcId(), model.getNeftId());
            returnRequests = new ArrayList<>();
            returnRequests.add(returnRequest);
            // The API takes a list, but only one request is ever sent, so the reply for it is the
            // first element.
            Response<List<ReturnResponse>> response = execute(APPNucleus.getUiAPIClient().returnProduct(AuthManager.getInstance().getAccessToken(), returnRequests));
            return new ReturnInitiateResult(response.body().get(0));
        }

    }

    /**
     * Returns the first method flagged as selected. An empty list, or one with nothing selected,
     * throws an InteractionException with code 1.
     */
    private ReturnMethodVO getSelectedMethod(List<ReturnMethodVO> methodVOS) throws InteractionException {
        for(ReturnMethodVO returnMethodVO : methodVOS){
            if(returnMethodVO.isSelected()){
                return returnMethodVO;
            }
        }
        throw new InteractionException("Something went wrong. Please try again", 1);
    }
}
