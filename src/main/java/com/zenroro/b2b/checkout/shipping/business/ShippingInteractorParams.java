/*
 * Holds the shipping request state a presenter edits between loads: the pincode, the item and
 * option positions saved for store pick-up, and a clean-bag flag, on top of the base request body
 * and type. The pincode starts as "", so hasPincode is false until one is set.
 */
package com.zenroro.b2b.checkout.shipping.business;

import com.zenroro.b2b.checkout.common.BagRequestAbstract;

import java.util.List;

public final class ShippingInteractorParams<I extends List<ShippingRequestBody.Product>,
        B extends ShippingRequestBody<I>>
        extends BagRequestAbstract<I, B> {

    private String pincode = "";

    private int positionSelectedForStorePickup;
    private int shippingOptionPosition;

    /**
     * Null or "" both count as no pincode.
     */
    public boolean hasPincode() {
        return pincode != null && !pincode.isEmpty();
    }

    private boolean isCleanBag;

    public void setShippingOptionPosition(int shippingOptionPosition) {
        this.shippingOptionPosition = shippingOptionPosition;
    }

    public int getShippingOptionPosition() {
        return shippingOptionPosition;
    }

    public int getPositionSelectedForStorePickup() {
        return positionSelectedForStorePickup;
    }

    public void setPositionSelectedForStorePickup(int positionSelectedForStorePickup) {
        this.positionSelectedForStorePickup = positionSelectedForStorePickup;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincodeText) {
        this.pincode = pincodeText;
    }

    @Override
    public B getRequestBody() {
        // Unchecked cast of the base body to this class's body type.
        return (B) super.getRequestBody();
    }

    public boolean isCleanBag() {
        return isCleanBag;
    }

    /**
     * Read by the interactor's update; the presenter sets it only for a clean-bag load.
     */
    public void setCleanBag(boolean cleanBag) {
        isCleanBag = cleanBag;
    }

}
