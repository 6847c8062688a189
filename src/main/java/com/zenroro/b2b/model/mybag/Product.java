/*
 * Describes one bag line item on top of ProductBase with a String image type. It adds sku,
 * quantity, size and colour data, applied promotions, saleable quantity and store-pick and
 * shipping fields.
 */
package com.zenroro.b2b.model.mybag;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.shipping.Product.Promotion;

import java.util.List;

public class Product extends ProductBase<String> {
    public String productId;
    public String skuId;
    public String ean;
    public int qty;
    public String size, color, secondaryColor, tenantSize, tenantSizeLabel;
    private List<Promotion> appliedPromotions;
    protected String gender;
    /**
     * Gson fills this field from the JSON key eligibleStorepickIncentive, spelled with a lowercase
     * p, not from the field name.
     */
    @SerializedName("eligibleStorepickIncentive")
    public int eligibleStorePickUpIncentive;

    public boolean sizeMappingEnabled;
    public int sellableQty;
    public String sapSkuId;
    public String sapStyleId;
    public String shippingMethod;

    /**
     * Returns the list itself, not a copy, so callers can change it in place; it is null until
     * something assigns it.
     */
    public List<Promotion> getAppliedPromotions() {
        return appliedPromotions;
    }

    /**
     * Returns null in every case, so a bag item exposes no image data through this override.
     */
    @Override
    public String getImages() {
        return null;
    }

    /**
     * Returns the discountInPercentage field held by ProductBase directly, with no calculation.
     */
    @Override
    public double getDiscountInPercentage() {
        return discountInPercentage;
    }

    public String getGender() {
        return gender;
    }

    public String getTenantSize() {
        return tenantSize;
    }

    public String getTenantSizeLabel() {
        return tenantSizeLabel;
    }

    public boolean isSizeMappingEnabled() {
        return sizeMappingEnabled;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSizeMappingEnabled(boolean sizeMappingEnabled) {
        this.sizeMappingEnabled = sizeMappingEnabled;
    }

    public void setTenantSize(String tenantSize) {
        this.tenantSize = tenantSize;
    }

    public void setTenantSizeLabel(String tenantSizeLabel) {
        this.tenantSizeLabel = tenantSizeLabel;
    }
}
