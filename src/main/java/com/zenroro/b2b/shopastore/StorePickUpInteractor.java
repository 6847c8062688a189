/*
 * Loads the stores for the store-pickup or shop-a-store screen on the processor's scheduler and
 * turns them into view objects with map marker numbers and colours. process picks the API call by
 * view type, rejects an empty result with error code 2, sorts by distance and hands the list to
 * transform, which numbers stores from 1 and takes each colour from getMapColors.
 */
package com.zenroro.b2b.shopastore;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.storelocator.FulfillmentCenters;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class StorePickUpInteractor extends AbstractProcessor<List<StoreVOTransform>, StorePickUpArguments> {

    public StorePickUpInteractor(StorePickUpArguments shopAStoreRequest, Scheduler scheduler,
                                 Subscriber<List<StoreVOTransform>> subscriber) {
        super(shopAStoreRequest, scheduler, subscriber);
    }

    @Override
    protected List<StoreVOTransform> process(StorePickUpArguments storePickUpArguments) throws InteractionException {

        List<Store> storeList;

        // The shipping store list maps SKU ids to stores, and only the first SKU's stores are
        // used; any other view type reads fulfillment centers.
        if (storePickUpArguments.viewType == StorePickupPresenter.STORE_PICKUP) {
            Response<StorePickupResponse> storeResponse = execute(APPNucleus.getUiAPIClient().getStoreListShipping(storePickUpArguments.getStorePickupRequest()));
            String sku = storePickUpArguments.getStorePickupRequest().skus.get(0).skuId;
            storeList = storeResponse.body().getData().get(sku);

        } else {
            Response<FulfillmentCenters> getFulfillmentCenters = execute(APPNucleus.getUiAPIClient().getFulfillmentCenters(storePickUpArguments.getShopAStoreRequest()));
            storeList = getFulfillmentCenters.body().getStores();
        }


        // StorePickupPresenter.onFail treats code 2 as an empty result rather than an error.
        if (storeList == null || storeList.isEmpty()) {
            // error code 2: no stores found
            throw new InteractionException("No stores found", 2);
        }

        // Ascending distance, so marker 1 is the nearest store.
        Collections.sort(storeList, (o1, o2) -> o1.getDistance().compareTo(o2.getDistance()));

        return transform(storeList, storePickUpArguments.getViewType());
    }

    protected List<StoreVOTransform> transform(List<Store> storeList, int viewType) {
        int markerNumber = 1;
        int[] mapColors = getMapColors(storeList.size());
        List<StoreVOTransform> resultList = new ArrayList<>(storeList.size());

        for (Store storeDO : storeList) {
            // markerNumber is already incremented when the colour is read, so markerNumber - 2 is
            // the store's zero-based position: the first store gets marker 1 and mapColors[0].
            StoreVOTransform storeVO = new StoreVOTransform(storeDO, markerNumber++, mapColors[markerNumber - 2], viewType);
            resultList.add(storeVO);
        }

        return resultList;
    }

    /**
     * Colours repeat through the seven offer colours by position, so index 9 uses offer_3 (9 % 7 =
     * 2) with cycles = 1, and each is adjusted in HSV before being stored.
     */
    private int[] getMapColors(int size) {
        int[] mapColors = new int[size];
        int[] offerColors = {
                R.color.offer_1,
                R.color.offer_2,
                R.color.offer_3,
                R.color.offer_4,
                R.color.offer_5,
                R.color.offer_6,
                R.color.offer_7};
        int cycles = 0;
        for (int i = 0; i < size; i++) {
            if (i != 0 && i % offerColors.length == 0) {
                cycles++;
            }
            float[] color = new float[3];
            Color.colorToHSV(ContextCompat.getColor(APPNucleus.getAppContext(), offerColors[i % offerColors.length]), color);
            // The step per cycle is 0.0f, so V stays as read and the eighth store shows the same
            // colour as the first.
            float v = color[2] + cycles * 0.0f;
            if (v < 0)
                color[2] += (cycles * 0.0f) + 1.0f;
            else
                color[2] += cycles * 0.0f;

            // Keeps V within HSV's 0..1 range by lowering it a third at a time.
            while (color[2] > 1.0f)
                color[2] -= 0.3333f;

            mapColors[i] = Color.HSVToColor(color);
        }
        return mapColors;
    }
}
