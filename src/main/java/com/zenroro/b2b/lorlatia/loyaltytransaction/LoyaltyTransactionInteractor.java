/*
 * Loads one page of loyalty transactions from the UI API client and converts it with
 * LoyaltyTransactionMapper. The overrides below give the base processor its mapper, the call to
 * run, and the test for an empty response.
 */
package com.zenroro.b2b.lorlatia.loyaltytransaction;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionParams;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionResponse;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionTransform;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.basetemplate.mastertemplate.transform.AbstractProcessorWithMapper;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class LoyaltyTransactionInteractor extends AbstractProcessorWithMapper<LoyaltyTransactionResponse, LoyaltyTransactionTransform, LoyaltyTransactionParams, LoyaltyTransactionMapper> {
    public LoyaltyTransactionInteractor(LoyaltyTransactionParams Params, Scheduler scheduler, Subscriber<LoyaltyTransactionTransform> subscriber) {
        super(Params, scheduler, subscriber);
    }


    @Override
    protected void initiateTransformer() {
        mapper = new LoyaltyTransactionMapper();
    }

    @Override
    protected Call<LoyaltyTransactionResponse> fetch(LoyaltyTransactionParams Params) {
        // The call carries the current access token along with the params and is returned here
        // without being executed.
        return APPNucleus.getUiAPIClient().getBrandLoyaltyTransaction(AuthenticationManager.getInstance().getAccessToken(),Params);
    }

    @Override
    protected boolean isEmpty(LoyaltyTransactionResponse response) {
        // A response counts as empty when it has no data, or when its status flag is false even
        // though data is present.
        return response.getData() == null || !response.getStatus();
    }

    @Override
    protected LoyaltyTransactionTransform getCachedResult() {
        // No cached result is offered.
        return null;
    }
}
