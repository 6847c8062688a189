/*
 * Prepares the user's server bag before shipping. Items marked out of stock are removed, and items
 * whose quantity spills over stock are set back to their available quantity. process first scans
 * the items to build at most one remove request and one update request. It then runs removal
 * before the update and returns true.
 */
package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.RemoveFromBagRequest;
import com.zenroro.b2b.model.request.RemoveItem;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

public class PreShippingInteractor extends AbstractProcessor<Boolean, List<BagItemAbstract>> {

    /**
     * Built again by each scan and left null when nothing needs that action, which skips the
     * matching call.
     */
    RemoveFromBagRequest removeFromBagRequest;
    MyBagUpdateRequest spillOverProductUpdateRequest;


    @Override
    protected Boolean process(List<BagItemAbstract> data) throws InteractionException {
        checkSpilloverAndOutOfStockProduct(data);
        if (removeFromBagRequest != null) {
            execute(APPNucleus.getUiAPIClient().removeFromUserBag(removeFromBagRequest, false, "", false));
        }
        if (spillOverProductUpdateRequest != null) {
            execute(APPNucleus.getUiAPIClient().updateUserbag(spillOverProductUpdateRequest, false, "", false, false, false));
        }
        return true;
    }

    public PreShippingInteractor(List<BagItemAbstract> myBagItems, Scheduler scheduler, Subscriber<Boolean> subscriber) {
        super(myBagItems, scheduler, subscriber);
    }

    private void checkSpilloverAndOutOfStockProduct(final List<BagItemAbstract> products) {

        List<RemoveItem> removeList = new ArrayList<>();
        List<UpdateProduct> updateList = new ArrayList<>();

        for (BagItemAbstract item : products) {
            // An item is picked when its visibility field is 0. The two checks are independent, so
            // one item can be both removed and updated.
            if (item.outOfStockVisibility == 0) {
                // Removed items are always sent with the favourite flag set to true.
                removeList.add(new RemoveItem(item.getSkuId(), item.getStyleId(), item.getProductId(), true));
            }
            if (item.quantitySpillOverVisibility == 0) {
                // The new quantity is the available quantity, so an item with 5 selected and 3
                // available is updated to 3.
                updateList.add(new UpdateProduct(item.getSkuId(), item.getAvailableQuantity(), item.getProductId()));
            }
        }

        if (!removeList.isEmpty()) {
            removeFromBagRequest = new RemoveFromBagRequest(removeList);
        } else {
            removeFromBagRequest = null;
        }

        if (!updateList.isEmpty()) {
            spillOverProductUpdateRequest = new MyBagUpdateRequest(updateList);
        } else {
            spillOverProductUpdateRequest = null;
        }
    }

}
