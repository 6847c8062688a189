/*
 * Holds the result of one shipping-step transform. Besides the bag items, bag count and overview
 * kept by the base class, it carries the delivery address, pickup and removal flags, and the
 * payment and tracking lists that ShippingTransformer derives from the items. Several getters near
 * the end return these same fields or base-class values under second names.
 */
package com.zenroro.b2b.checkout.shipping.transforms;

import com.prisarel.lib.analytics.EcommerceTrackingOrderItem;
import com.zenroro.b2b.checkout.mybag.MyBagVOTransform;
import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.mybag.Overview;
import com.zenroro.b2b.model.shipping.Product;

import java.util.ArrayList;
import java.util.List;

public final class ShippingTransformVO extends MyBagVOTransform<ShippingItemVOTransform> {

    private AccShippingAddress address;
    private String pincode;
    private String city;
    /**
     * The transformer sets this for non-deliverable products as well as out-of-stock ones.
     */
    private boolean hasOutOfStockItems;
    /**
     * Defaults to false until the transformer sets it; the transformer sets true when no item uses
     * a method other than store pickup.
     */
    private boolean isAllStorePickUp;
    /**
     * Null until the transformer finds products to remove and sets one.
     */
    private String removeMessage;
    /**
     * Raw response products, in the same order as the items built from them.
     */
    private List<Product> products;
    private ArrayList<EcommerceTrackingOrderItem> ecommerceTrackingOrderItems;
    private String[] paymentTypes;


    public void setPaymentTypes(String[] paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public String[] getPaymentTypes() {
        return paymentTypes;
    }

    private boolean storePickUp;

    public void setStorePickUp(boolean storePickUp) {
        this.storePickUp = storePickUp;
    }

    public boolean isStorePickUp() {
        return storePickUp;
    }

    /**
     * Holds one entry per item, with an empty store id for items that have none.
     */
    private ArrayList<ProductPaymentItem> readyForShipping;

    public ArrayList<ProductPaymentItem> getReadyForShipping() {
        return readyForShipping;
    }

    public void setReadyForShipping(ArrayList<ProductPaymentItem> readyForShipping) {
        this.readyForShipping = readyForShipping;
    }

    public AccShippingAddress getAddress() {
        return address;
    }

    /**
     * Returns an empty string rather than null when no address is set.
     */
    public String getAddressString() {
        return address == null ? "" : address.getShortAddress();
    }

    public String getPincode() {
        return pincode;
    }

    public void setAddress(AccShippingAddress address) {
        this.address = address;
    }

    public void setPincode(final String pincode) {
        this.pincode = pincode;
    }

    public boolean isHasOutOfStockItems() {
        return hasOutOfStockItems;
    }

    public void setHasOutOfStockItems(boolean hasOutOfStock) {
        this.hasOutOfStockItems = hasOutOfStock;
    }

    public void setAllStorePickUp(boolean allStorePickUp) {
        this.isAllStorePickUp = allStorePickUp;
    }

    public boolean isAllStorePickUp() {
        return isAllStorePickUp;
    }

    public String getRemoveMessage() {
        return removeMessage;
    }

    public void setRemoveMessage(final String removeMessage) {
        this.removeMessage = removeMessage;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(final List<Product> response_products) {
        this.products = response_products;
    }

    public ArrayList<EcommerceTrackingOrderItem> getEcommerceTrackingOrderItems() {
        return ecommerceTrackingOrderItems;
    }

    public void setEcommerceTrackingOrderItems(ArrayList<EcommerceTrackingOrderItem> ecommerceTrackingOrderItems) {
        this.ecommerceTrackingOrderItems = ecommerceTrackingOrderItems;
    }

    /**
     * Returns the base-class getOverView value. getQuantity, getShippingItems, getSelectedAddress
     * and the getters after it likewise return existing values under second names.
     */
    public Overview getOverview() {
        return getOverView();
    }

    public int getQuantity() {
        return getBagCount();
    }

    public List<ShippingItemVOTransform> getShippingItems() {
        return getItems();
    }

    public AccShippingAddress getSelectedAddress() {
        return address;
    }

    /**
     * All products are picked up at stores: no delivery address is needed.
     */
    public boolean isAddressOptional() {
        return isAllStorePickUp;
    }

    /**
     * Also true for non-deliverable products, because the transformer folds them into this flag.
     */
    public boolean hasItemsToRemove() {
        return hasOutOfStockItems;
    }

    public String getRemoveDialogTitle() {
        return removeMessage;
    }

    public ArrayList<EcommerceTrackingOrderItem> getTrackingProducts() {
        return ecommerceTrackingOrderItems;
    }
}
