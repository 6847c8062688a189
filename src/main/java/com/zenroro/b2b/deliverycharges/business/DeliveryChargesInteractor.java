package com.zenroro.b2b.deliverycharges.business;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import com.zenroro.b2b.core.APPNucleus;
import deliverycharges.DeliveryChargesItem;

public class DeliveryChargesInteractor extends AbstractProcessor<List<DeliveryChargesItem>, Void> {


    public DeliveryChargesInteractor(Void requestModel, Scheduler sub, Subscriber<List<DeliveryChargesItem>> listener) {
        super(requestModel, sub, listener);
    }

    @Override
    protected List<DeliveryChargesItem> process(final Void requestModel) throws InteractionException {
        return buildItems(execute(APPNucleus.getUiAPIClient().getDeliveryCharges()));
    }

    private List<DeliveryChargesItem> buildItems(Response<DeliveryChargesResponse> profile) {
        List<DeliveryChargesItem> items = new ArrayList<>();
        int counter = 1;

        for (DeliveryChargesResponse.Data item : profile.body().getData()) {

            items.add(new DeliveryChargesItem(counter + ".", item.mainText, 1));

            if (item.secondaryText != null && item.secondaryText.length > 0) {

                for (String sub : item.secondaryText) {
                    items.add(new DeliveryChargesItem("", sub, 2));
                }
            }
            counter++;
        }

        return items;
    }
}
