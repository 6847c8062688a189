/*
 * Loads one page of loyalty transactions for the signed-in user, on the scheduler and subscriber
 * the presenter passes, and maps the response with LoyaltyTransactionMapper.
 */
package app.loyalty;

import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionParams;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionResponse;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionTransform;
import com.zenroro.basetemplate.mastertemplate.transform.AbstractProcessorWithMapper;

import account.AuthManager;
import com.zenroro.b2b.core.APPNucleus;
import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class LoyaltyTransactionProcessor extends AbstractProcessorWithMapper<LoyaltyTransactionResponse, LoyaltyTransactionTransform, LoyaltyTransactionParams, LoyaltyTransactionMapper> {


    public LoyaltyTransactionProcessor(LoyaltyTransactionParams param, Scheduler listenScheduler, Subscriber<LoyaltyTransactionTransform> mainSubscriber) {
        super(param, listenScheduler, mainSubscriber);
    }

    @Override
    protected Call<LoyaltyTransactionResponse> fetch(LoyaltyTransactionParams params) {
        // Sends the current access token along with the request parameters, which carry the page
        // number.
        return APPNucleus.getUiAPIClient().getBrandLoyaltyTransaction(AuthManager.getInstance().getAccessToken(),params);
    }


    @Override
    protected LoyaltyTransactionTransform getCachedResult() {
        // Always null, so no stored result is offered.
        return null;
    }

    @Override
    protected boolean isEmpty(LoyaltyTransactionResponse data) {
        // A response counts as empty when it has no data block or its status flag is false.
        return data.getData() ==null || !data.getStatus();
    }

    @Override
    protected void initiateTransformer() {
        mapper= new LoyaltyTransactionMapper();
    }
}
