/*
 * Loads the FAQ list for the FAQ presenter. It fetches the FAQ response from the shared UI API
 * client and turns it into display items with `FaqTransformer`. It exposes a non-null cached
 * result for reuse.
 */
package com.zenroro.b2b.faq;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.faq.model.FaqResponse;
import com.zenroro.b2b.faq.transforms.FaqTransformer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class FaqInteractor extends AbstractProcessorWithTransformer<FaqResponse,List<IFaqBaseTransform>,Void,FaqTransformer> {


    public FaqInteractor(Void aVoid, Scheduler scheduler, Subscriber<List<IFaqBaseTransform>> subscriber) {
        super(aVoid, scheduler, subscriber);
    }

    @Override
    protected void initiateTransformer() {
        // Supplies the transformer that turns the raw response into the item list.
        transformer=new FaqTransformer();
    }

    @Override
    protected Call<FaqResponse> fetch(Void aVoid) {
        return APPNucleus.getUiAPIClient().getFaqDetails();
    }

    @Override
    protected List<IFaqBaseTransform> getCachedResult() {
        // Returns an empty list rather than null when nothing has loaded yet.
        return result==null?new ArrayList<>():result;
    }

    @Override
    protected boolean isEmpty(FaqResponse faqResponse) {
        // A response is never treated as empty, so every fetched response goes to the transformer.
        return false;
    }
}
