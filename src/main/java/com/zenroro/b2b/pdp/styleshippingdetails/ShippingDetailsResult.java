/*
 * Holds the outcome of a delivery and store-pickup check: three delivery-mode flags, the store
 * count, the pickup texts and the raw response. ShippingAndStoreDetailsInteractor fills it through
 * the primary setters. The alias setters and getters delegate to those same methods, so both sets
 * of names read and write one shared state.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.text.SpannableStringBuilder;

import com.zenroro.b2b.model.style.ShippingAndStoreDetails;

public class ShippingDetailsResult {
    private boolean standardAvailable;
    private boolean sddAvailable;
    private boolean nddAvailable;
    private SpannableStringBuilder pickUpText;
    /**
     * Starts at -1, so hasAvailableStores stays false until a count is set.
     */
    private int availableStoresCount= -1;
    /**
     * Holds whatever int the caller passes; setAdditionalDiscountVisibilityWildcraft puts a View
     * visibility constant here.
     */
    private int pickUpIncentiveValue;
    private SpannableStringBuilder pickUpIncentiveText;

    private ShippingAndStoreDetails shippingDetails;

    public ShippingAndStoreDetails getShippingDetails() {
        return shippingDetails;
    }

    public SpannableStringBuilder getPickUpText() {
        return pickUpText;
    }

    public int getAvailableStoresCount() {
        return availableStoresCount;
    }

    public boolean hasAvailableStores() {
        // Zero and the unset value -1 both mean no stores.
        return availableStoresCount > 0;
    }

    public boolean isNddAvailable() {
        return nddAvailable;
    }

    public boolean isSddAvailable() {
        return sddAvailable;
    }

    public boolean isStandardAvailable() {
        return standardAvailable;
    }

    public void setPickUpIncentiveValue(int pickUpIncentiveValue) {
        this.pickUpIncentiveValue = pickUpIncentiveValue;
    }

    public void setShippingDetails(ShippingAndStoreDetails shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public void setPickUpText(SpannableStringBuilder pickUpText) {
        this.pickUpText = pickUpText;
    }

    public void setPickUpIncentiveText(SpannableStringBuilder pickUpIncentiveText) {
        this.pickUpIncentiveText = pickUpIncentiveText;
    }

    public void setNddAvailable(boolean nddAvailable) {
        this.nddAvailable = nddAvailable;
    }

    public void setSddAvailable(boolean sddAvailable) {
        this.sddAvailable = sddAvailable;
    }

    public void setStandardAvailable(boolean standardAvailable) {
        this.standardAvailable = standardAvailable;
    }

    public void setAvailableStoresCount(int availableStoresCount) {
        this.availableStoresCount = availableStoresCount;
    }

    /*
     * The names the delivery check's other interactor (ShippingDetailsInteractor) gives these members.
     */

    public void setStandardDelivery(boolean available) {
        setStandardAvailable(available);
    }

    public void setSameDayaDelivery(boolean available) {
        setSddAvailable(available);
    }

    public void setNextDayDelivery(boolean available) {
        setNddAvailable(available);
    }

    public boolean isStandardDelivery() {
        return isStandardAvailable();
    }

    public boolean isSameDayaDelivery() {
        return isSddAvailable();
    }

    public boolean isNextDayDelivery() {
        return isNddAvailable();
    }

    public void setStoreCount(int count) {
        setAvailableStoresCount(count);
    }

    public int getStoreCount() {
        return getAvailableStoresCount();
    }

    public boolean hasStores() {
        return hasAvailableStores();
    }

    public void setEligibleStorePickIncentive(SpannableStringBuilder text) {
        setPickUpText(text);
    }

    public void setEligibleStorePickIncentiveWildcraft(SpannableStringBuilder text) {
        setPickUpIncentiveText(text);
    }

    public void setAdditionalDiscountVisibilityWildcraft(boolean visible) {
        // Maps true to View.VISIBLE and false to View.GONE, so this field holds a visibility
        // constant rather than an amount.
        setPickUpIncentiveValue(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void setDetails(ShippingAndStoreDetails details) {
        setShippingDetails(details);
    }
}
