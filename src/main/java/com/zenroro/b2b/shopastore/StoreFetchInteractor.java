/*
 * Fetches stores for a request and turns them into view objects. process picks one of two API
 * calls by view type and sorts the stores by ascending distance. toViewTransforms then numbers
 * them from 1 and gives each a colour from buildOfferColors. A missing or empty store list ends
 * the run with an InteractionException carrying code 2.
 */
package com.zenroro.b2b.shopastore;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.storelocator.FulfillmentCenters;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class StoreFetchInteractor extends AbstractProcessor<List<StoreVOTransform>, StorePickUpArguments> {

    public StoreFetchInteractor(StorePickUpArguments arguments, Scheduler scheduler, Subscriber<List<StoreVOTransform>> subscriber) {
        super(arguments, scheduler, subscriber);
    }

    /**
     * Returns n colours that cycle through the seven offer colour resources: index i uses
     * offerColorsId[i % 7], so n = 9 gives colours 1 to 7, then 1 and 2 again. Each colour passes
     * through HSV so its value channel can be kept within 0..1: the while loop lowers any value
     * above 1 in steps of 0.3333. n = 0 yields an empty array.
     */
    private int[] buildOfferColors(int n) {
        int[] offerColorsId = {
                R.color.offer_1,
                R.color.offer_2,
                R.color.offer_3,
                R.color.offer_4,
                R.color.offer_5,
                R.color.offer_6,
                R.color.offer_7
        };

        int colorsForIteration = 7;
        float hueLighness = 0;
        int[] colors = new int[n];
        for (int i = 0; i < n; i++) {
            if (i != 0 && i % colorsForIteration == 0) {
                hueLighness++;
            }
            float[] hsv = new float[3];
            Color.colorToHSV(ContextCompat.getColor(APPNucleus.getAppContext(), offerColorsId[i % colorsForIteration]), hsv);
            if ((hsv[2] + hueLighness * 0f) < 0)
                hsv[2] = hsv[2] + hueLighness * 0f + 1f;
            else
                hsv[2] = hsv[2] + hueLighness * 0f;
            // reset color when it goes beyond the clear range of colours
            while (hsv[2] > 1f) {
                hsv[2] -= 0.3333f;
            }
            colors[i] = Color.HSVToColor(hsv);
        }
        return colors;
    }

    private static int compareByDistance(Store o1, Store o2) {
        return o1.getDistance().compareTo(o2.getDistance());
    }

    @Override
    protected List<StoreVOTransform> process(StorePickUpArguments arguments) throws InteractionException {

        List<Store> stores;

        // View type 12 uses the shipping store endpoint, whose response maps sku ids to store
        // lists; only the request's first sku is read.
        if (arguments.viewType == 12) {
            Response<StorePickupResponse> storePickupResponse = execute(APPNucleus.getUiAPIClient()
                    .getStoreListShipping(arguments.getStorePickupRequest()));
            String skuId = arguments.getStorePickupRequest().skus.get(0).skuId;
            stores = storePickupResponse.body().getData().get(skuId);
        } else {
            Response<FulfillmentCenters> shopAStoreResponse = execute(APPNucleus.getUiAPIClient()
                    .getFulfillmentCenters(arguments.getShopAStoreRequest()));
            stores = shopAStoreResponse.body().getStores();
        }
        if (stores == null || stores.isEmpty()) {
            throw new InteractionException("No stores found", 2);
        }
        // The sort is in place by getDistance(), so the nearest store receives number 1 in
        // toViewTransforms.
        Collections.sort(stores, (Store o1, Store o2) -> compareByDistance(o1, o2));
        return toViewTransforms(stores, arguments.getViewType());
    }

    /**
     * ++i makes the shown numbers start at 1, while colors[i - 1] starts at 0, so the first store
     * gets number 1 and colors[0].
     */
    protected List<StoreVOTransform> toViewTransforms(List<Store> stores, int viewType) {
        int[] colors = buildOfferColors(stores.size());
        List<StoreVOTransform> vos = new ArrayList<>(stores.size());
        int i = 0;
        for (Store store : stores) {
            vos.add(new StoreVOTransform(store, ++i, colors[i - 1], viewType));
        }
        return vos;
    }

}
