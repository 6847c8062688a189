/*
 * Holds the display state of one bag row as plain mutable fields with getters and setters and no
 * logic of its own. The three public visibility ints are read and written directly, while the rest
 * go through accessors. Values stay null, zero, false or View.GONE until something fills them.
 * Flags and their matching visibilities are stored separately, so changing one never updates the
 * other.
 */
package com.zenroro.b2b.checkout.common;

import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * One product of the bag as its row shows it (filled by {@link BagTransformerAbstract} from the bag's product):
 * brand, name, image, price, size and colour, the quantity chosen and in stock, and whether it is sold out.
 */
public class BagItemAbstract {

    /**
     * These hold android.view.View visibility constants and are GONE by default, so the spill-over
     * text, the out-of-stock block and the no-shipping message stay hidden unless they are set.
     */
    public int quantitySpillOverVisibility = View.GONE;
    public int outOfStockVisibility = View.GONE;
    public int noShippingOptionsVisibility = View.GONE;

    /**
     * The three ids are independent strings, and nothing here checks that they agree.
     */
    private String skuId;
    private String styleId;
    private String productId;
    private String brandName;
    private String productName;
    private String primaryImage;
    private String color;
    private String size;
    private String gender;
    private String brandSize;
    private String tenantSize;
    private String productColor;
    /**
     * sizeMappingEnabled and sizeMappingVisiblity are set apart: enabling the mapping does not
     * show it, and the visibility starts as GONE.
     */
    private boolean sizeMappingEnabled;
    private int sizeMappingVisiblity = View.GONE;
    private boolean favorite;
    /**
     * soldOut is kept apart from outOfStockVisibility, so code that marks an item sold out must
     * also set that visibility for the row to show it.
     */
    private boolean soldOut;
    /**
     * Both quantities start at 0, and each setter stores its value unchanged, with no bound tying
     * one to the other.
     */
    private int selectedQuantity;
    private int availableQuantity;
    private double price;
    /**
     * Styled price text for the row, kept apart from the numeric price.
     */
    private SpannableStringBuilder priceSpannable;
    private String appliedPromoString;
    private String quantitySpillOverText;
    private String removeMessage;
    /**
     * Each offer is an untyped key-value map; the list is stored and returned as the same
     * reference, so edits made through the getter change this item.
     */
    private List<HashMap<String, Object>> itemLevelOfferVOTransforms;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getGender() {
        return gender;
    }

    public String getBrandSize() {
        return brandSize;
    }

    public void setBrandSize(String brandSize) {
        this.brandSize = brandSize;
    }

    public String getTenantSize() {
        return tenantSize;
    }

    public void setTenantSize(String tenantSize) {
        this.tenantSize = tenantSize;
    }

    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public boolean isSizeMappingEnabled() {
        return sizeMappingEnabled;
    }

    public void setSizeMappingEnabled(boolean sizeMappingEnabled) {
        this.sizeMappingEnabled = sizeMappingEnabled;
    }

    public int getSizeMappingVisiblity() {
        return sizeMappingVisiblity;
    }

    public void setSizeMappingVisiblity(int sizeMappingVisiblity) {
        this.sizeMappingVisiblity = sizeMappingVisiblity;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public double getPrice() {
        return price;
    }

    public SpannableStringBuilder getPriceSpannable() {
        return priceSpannable;
    }

    public void setPriceSpannable(SpannableStringBuilder priceSpannable) {
        this.priceSpannable = priceSpannable;
    }

    public String getAppliedPromoString() {
        return appliedPromoString;
    }

    public void setAppliedPromoString(String appliedPromoString) {
        this.appliedPromoString = appliedPromoString;
    }

    public String getQuantitySpillOverText() {
        return quantitySpillOverText;
    }

    public void setQuantitySpillOverText(String quantitySpillOverText) {
        this.quantitySpillOverText = quantitySpillOverText;
    }

    public String getRemoveMessage() {
        return removeMessage;
    }

    public void setRemoveMessage(String removeMessage) {
        this.removeMessage = removeMessage;
    }

    public List<HashMap<String, Object>> getItemLevelOfferVOTransforms() {
        return itemLevelOfferVOTransforms;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setItemLevelOfferVOTransforms(List<HashMap<String, Object>> itemLevelOfferVOTransforms) {
        this.itemLevelOfferVOTransforms = itemLevelOfferVOTransforms;
    }
}
