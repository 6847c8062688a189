/*
 * Fetches delivery-charge entries through the UI API client and flattens them into rows for a
 * display list. process, overridden from the base processor, makes the call through execute and
 * hands the Retrofit response to buildItems. The constructor only forwards the Void request,
 * scheduler and subscriber to the base class.
 */
package com.zenroro.b2b.deliverycharges.business;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.deliverycharges.DeliveryChargeVOTransform;

public class DeliveryChargesInteractor extends AbstractProcessor<List<DeliveryChargeVOTransform>, Void> {


    public DeliveryChargesInteractor(Void requestModel, Scheduler sub, Subscriber<List<DeliveryChargeVOTransform>> listener) {
        super(requestModel, sub, listener);
    }

    @Override
    protected List<DeliveryChargeVOTransform> process(final Void requestModel) throws InteractionException {
        return buildItems(execute(APPNucleus.getUiAPIClient().getDeliveryCharges()));
    }

    /**
     * Each charge gives a level-1 row labelled with its 1-based number, then one unlabelled
     * level-2 row per secondary text. A null or empty array adds no sub-rows. For example, charges
     * A (texts x, y) and B give the rows "1." A, "" x, "" y, "2." B, because the counter counts
     * charges, not rows.
     */
    private List<DeliveryChargeVOTransform> buildItems(Response<DeliveryChargesResponse> profile) {
        List<DeliveryChargeVOTransform> items = new ArrayList<>();
        int counter = 1;

        for (DeliveryChargesResponse.Data item : profile.body().getData()) {

            items.add(new DeliveryChargeVOTransform(counter + ".", item.mainText, 1));

            if (item.secondaryText != null && item.secondaryText.length > 0) {

                for (String sub : item.secondaryText) {
                    items.add(new DeliveryChargeVOTransform("", sub, 2));
                }
            }
            counter++;
        }

        return items;
    }
}
