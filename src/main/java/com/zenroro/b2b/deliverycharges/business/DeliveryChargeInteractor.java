/*
 * Fetches delivery charges from the UI API client and flattens them into display rows for the
 * dialog's adapter. process runs the call through execute and hands the response to transform, and
 * the resulting list is what the subscriber receives.
 */
package com.zenroro.b2b.deliverycharges.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.deliverycharges.DeliveryChargeVOTransform;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class DeliveryChargeInteractor
        extends AbstractProcessor<List<DeliveryChargeVOTransform>, Void> {


    public DeliveryChargeInteractor(Void requestParameters, Scheduler scheduler,
                                    Subscriber<List<DeliveryChargeVOTransform>> subscriber) {
        super(requestParameters, scheduler, subscriber);
    }

    @Override
    protected List<DeliveryChargeVOTransform> process(Void aVoid) throws InteractionException {
        Response<DeliveryChargesResponse> response = execute(APPNucleus.getUiAPIClient().getDeliveryCharges());
        return transform(response);

    }

    private List<DeliveryChargeVOTransform> transform(Response<DeliveryChargesResponse> response) {
        List<DeliveryChargeVOTransform> deliveryChargeVOTransforms = new ArrayList<DeliveryChargeVOTransform>();
        // count numbers only the entries and rises once per entry, however many secondary lines
        // follow. Example: entry A with two secondary lines and entry B with none give the rows
        // "1." A, tile, tile, "2." B.
        int count = 1;
        for (DeliveryChargesResponse.Data data : response.body().getData()) {
            deliveryChargeVOTransforms.add(new DeliveryChargeVOTransform(count + ".", data.mainText, DeliveryChargeVOTransform.HEADER));
            // A null or empty secondaryText adds no tiles, so the entry shows only its header.
            if (data.secondaryText != null) {
                if (data.secondaryText.length > 0)
                    for (String text : data.secondaryText) {
                        deliveryChargeVOTransforms.add(new DeliveryChargeVOTransform("", text, DeliveryChargeVOTransform.TILE));
                    }

            }
            count++;
        }
        return deliveryChargeVOTransforms;

    }

}
