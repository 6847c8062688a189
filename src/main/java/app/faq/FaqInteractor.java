/*
 * Fetches FAQ details from the UI API client and turns the response into a list of
 * IFaqBaseTransform items through FaqTransform, on the scheduler and subscriber the presenter
 * supplies. The overrides here plug the fetch, the emptiness check, the cached result and the
 * transformer into AbstractProcessorWithTransformer.
 */
package app.faq;

import com.zenroro.b2b.faq.IFaqBaseTransform;
import com.zenroro.b2b.faq.model.FaqResponse;
import com.zenroro.b2b.faq.transforms.FaqTransform;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class FaqInteractor extends AbstractProcessorWithTransformer<FaqResponse, List<IFaqBaseTransform>, Void,FaqTransform> {
    public FaqInteractor(Void param, Scheduler listenScheduler, Subscriber<List<IFaqBaseTransform>> mainSubscriber) {
        super(param, listenScheduler, mainSubscriber);
    }

    @Override
    protected Call<FaqResponse> fetch(Void param) {
        return APPNucleus.getUiAPIClient().getFaqDetails();
    }

    @Override
    protected boolean isEmpty(FaqResponse data) {
        // Every response counts as non-empty.
        return false;
    }

    @Override
    protected List<IFaqBaseTransform> getCachedResult() {
        // Before any result exists this yields an empty list rather than null.
        return result == null?new ArrayList<IFaqBaseTransform>():(List<IFaqBaseTransform>) result;
    }

    @Override
    protected void initiateTransformer() {
        transformer = new FaqTransform();
    }
}
