/*
 * Runs the network call behind the initiate dialog on the scheduler given by the presenter.
 * process branches on the cancel flag: it sends a cancellation request or a single-item return
 * request and wraps the response body in an InitiateVO. The subscriber passed in receives that
 * result or the InteractionException.
 */
package com.zenroro.b2b.returns.initiate;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.CancelInitiateRequest;
import com.zenroro.b2b.model.orders.returns.CancelIntiateResponse;
import com.zenroro.b2b.model.orders.returns.ReturnResponse;
import com.zenroro.b2b.model.request.ReturnRequest;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.method.ReturnMethodVO;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ReturnInitiateInteractor extends AbstractProcessor<InitiateVO, ReturnsVO> {

    public ReturnInitiateInteractor(ReturnsVO value, Scheduler scheduler, Subscriber<InitiateVO> observer) {
        super(value, scheduler, observer);
    }

    @Override
    protected InitiateVO process(ReturnsVO value) throws InteractionException {
        if (value.isCancel()) {
            Response<CancelIntiateResponse> response = execute(APPNucleus.getUiAPIClient()
                    .initiateCancellation(new CancelInitiateRequest(value.getComments(), value.getItemId(), value.getReasonId(), value.getNeftId()), AuthenticationManager.getInstance().getAccessToken()));
            // The refund total is parsed with Double.valueOf, so a non-numeric value throws
            // NumberFormatException here.
            return new InitiateVO(response.body(), Double.valueOf(value.getRaw().getRefundAmountDetails().getTotalRefund()));
        } else {
            // The return type, address and fulfilment centre all come from the one method the user
            // selected.
            ReturnMethodVO selected = getReturnMode(value.getMethodVOS());
            ReturnRequest request = new ReturnRequest(
                    selected.getType(),
                    value.getItemId(),
                    value.getReasonId(),
                    value.getComments(),
                    selected.getAddressId(),
                    selected.getFcId(),
                    value.getNeftId());
            // The return API takes a list, but only one request is sent, so only the first
            // response is used.
            List<ReturnRequest> returnRequests = new ArrayList<>();
            returnRequests.add(request);
            Response<List<ReturnResponse>> returnResponse = execute(APPNucleus.getUiAPIClient().returnProduct(AuthenticationManager.getInstance().
                    getAccessToken(), returnRequests));
            return new InitiateVO(returnResponse.body().get(0));
        }
    }

    /**
     * Returns the first selected method in list order. If none is selected, including for an empty
     * list, it throws an InteractionException with code 1.
     */
    private ReturnMethodVO getReturnMode(List<ReturnMethodVO> methods) throws InteractionException {
        for (ReturnMethodVO methodVO : methods) {
            if (methodVO.isSelected()) {
                return methodVO;
            }
        }
        throw new InteractionException("Something went wrong. Please try again", 1);
    }

}
