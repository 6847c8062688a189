/*
 * Holds the per-item fields of an e-commerce analytics event as a plain mutable bean that is
 * filled through setters and read back through getters, with no validation and no derived values.
 */
package com.prisarel.lib.analytics.firebase;

/**
 * One item of a Firebase e-commerce event (item_id, item_name, item_brand, item_category2/3, item_variant,
 * price, quantity).
 */
public class FirebaseEventItem {

    /**
     * Each String field here stays null until its setter is called.
     */
    private String itemId;
    private String itemName;
    private String itemBrand;
    private String itemCategory2;
    private String itemCategory3;
    private String itemVariant;
    /**
     * Unit price of one item. It stays 0.0 until set, so an unset price looks the same as a free
     * item.
     */
    private double price;
    /**
     * Number of units. It stays 0 until set, and negative values are kept as given.
     */
    private int qty;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemBrand() {
        return itemBrand;
    }

    public void setItemBrand(String itemBrand) {
        this.itemBrand = itemBrand;
    }

    public String getItemCategory2() {
        return itemCategory2;
    }

    public void setItemCategory2(String itemCategory2) {
        this.itemCategory2 = itemCategory2;
    }

    public String getItemCategory3() {
        return itemCategory3;
    }

    public void setItemCategory3(String itemCategory3) {
        this.itemCategory3 = itemCategory3;
    }

    public String getItemVariant() {
        return itemVariant;
    }

    public void setItemVariant(String itemVariant) {
        this.itemVariant = itemVariant;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
