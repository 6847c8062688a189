/*
 * Fetches the data for the reason screen of a cancel or return flow. A cancel asks for cancel
 * details by item id and the pay-at-store flag. Otherwise, return details are requested by order
 * and item id with the COD flag. Either body is wrapped with the original arguments in ReturnsVO.
 */
package com.zenroro.b2b.returns.reason;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.CancelResponse;
import com.zenroro.b2b.model.orders.returns.OrderReturns;
import com.zenroro.b2b.model.request.CancelRequest;
import com.zenroro.b2b.model.request.ReturnDetails;
import com.zenroro.b2b.returns.ReturnArguments;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.service.AuthenticationManager;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ReasonInteractor extends AbstractProcessor<ReturnsVO, ReturnArguments> {

	public ReasonInteractor(ReturnArguments params, Scheduler scheduler,
			Subscriber<ReturnsVO> subscriber) {
		super(params, scheduler, subscriber);
	}

	@Override protected ReturnsVO process(ReturnArguments params) throws InteractionException {

		// The cancel flag alone picks the endpoint. The COD flag is used only on the return path,
		// and pay-at-store only on the cancel path.
		if (params.isCancel()) {

			Response<CancelResponse> response = execute(APPNucleus.getUiAPIClient()
					.getOrderCancelDetails(params.isPayAtStore(),
							new CancelRequest(params.getItemId()),
							AuthenticationManager.getInstance().getAccessToken()));
			return new ReturnsVO(response.body(), params);
		}

		Response<OrderReturns> response = execute(APPNucleus.getUiAPIClient()
				.getOrderReturnDetails(new ReturnDetails(params.getOrderId(), params.getItemId()),
						params.isCOD(),
						AuthenticationManager.getInstance().getAccessToken()));

		return new ReturnsVO(response.body(), params);

	}

}
