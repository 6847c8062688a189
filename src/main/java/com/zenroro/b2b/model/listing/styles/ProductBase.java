/*
 * Common product data as deserialised by Gson: ids, names, prices, brand, images, promotions, tags
 * and price ranges. Each SerializedName lists alternate JSON keys, so responses that name a field
 * differently still fill it. Subclasses choose the image type T and supply it through getImages.
 */
package com.zenroro.b2b.model.listing.styles;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.shipping.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ProductBase<T> {

    @SerializedName(value = "id", alternate = {"styleId"})
    protected String id;
    @SerializedName(value = "name", alternate = {"styleName"})
    protected String name;
    /**
     * Three JSON keys map here, so a response naming the selling price sellingPrice, price or
     * grossSP fills the same field.
     */
    @SerializedName(value = "sellingPrice", alternate = {"price", "grossSP"})
    protected double sellingPrice;
    @SerializedName(value = "actualPrice", alternate = {"mrp"})
    protected double actualPrice; // MRP

    @SerializedName(value = "brand", alternate = {"brandName", "legalBrandName"})
    protected String brand;
    @SerializedName(value = "imagePath", alternate = {"image"})
    protected String imagePath;
    protected String altImagePath;

    protected List<Product.PromoDetails> promotions;
    protected List<String> secondaryStyleIds;
    protected T images;
    protected boolean topPick;

    protected String url;

    public ArrayList<String> allImages;

    private int moreColors;

    private HashMap<String, Double> sellingPriceRange;
    private HashMap<String, Double> mrpRange;
    private HashMap<String, Double> discountRange;
    private String sellOn;

    public List<TagVO> productTags;

    /**
     * Returns the promotion at index. promotions must be non-null and index must be within 0 to
     * size-1, or the List call throws.
     */
    public Product.PromoDetails get(int index) {
        return promotions.get(index);
    }

    /**
     * Starts at 0.00. This class has no setter for it, so only deserialisation or a subclass
     * changes it.
     */
    protected double discountInPercentage = 0.00;

    public abstract T getImages();

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getSecondaryStyleIds() {
        return secondaryStyleIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<String> getAllImages() {
        return allImages;
    }

    public String getAltImagePath() {
        return altImagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isTopPick() {
        return topPick;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getDiscountInPercentage() {
        return discountInPercentage;
    }

    public List<Product.PromoDetails> getPromotions() {
        return promotions;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public int getMoreColors() {
        return moreColors;
    }

    /**
     * Guard for getTag: true only when productTags holds at least one tag.
     */
    public boolean hasTags() {
        return productTags != null && !productTags.isEmpty();
    }

    /**
     * Returns the last tag: for tags [a, b, c] it gives c. Call it only after hasTags returns
     * true, because a null list throws NullPointerException and an empty one asks for index -1.
     */
    public TagVO getTag() {
        return productTags.get(productTags.size() - 1);
    }

    public String getSellOn() {
        return sellOn;
    }

    public HashMap<String, Double> getSellingPriceRange() {
        return sellingPriceRange;
    }

    public HashMap<String, Double> getMrpRange() {
        return mrpRange;
    }

    public HashMap<String, Double> getDiscountRange() {
        return discountRange;
    }

    /**
     * These totals are set by deserialisation or by subclasses; this class only exposes them.
     */
    protected double totalMRP;
    protected double totalGrossSP;

    public double getTotalGrossSP() {
        return totalGrossSP;
    }

    public double getTotalMRP() {
        return totalMRP;
    }
}
