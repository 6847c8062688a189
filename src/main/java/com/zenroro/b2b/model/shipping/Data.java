/*
 * The payload of a bag or shipping response: the bag overview and item count, the products and
 * favourites, applicable promotions, loyalty details, the pincode, saved addresses keyed by a
 * string, and the allowed payment types. Every field is read-only and is filled by
 * deserialization. Any list, map or object that the response leaves out stays null, and
 * bagTotalItemCount is then 0.
 */
package com.zenroro.b2b.model.shipping;

import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.model.mybag.MyBag;
import com.zenroro.b2b.model.mybag.Overview;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

import java.util.HashMap;
import java.util.List;

public class Data {

    private Overview overview;
    private int bagTotalItemCount;
    private List<Product> products;
    private List<MyBag.Favourite> favouriteProducts;
    private boolean wishListStatus;
    private List<Product.Promotion> applicablePromotions;
    private LoyaltyDetails loyaltyDetails;
    private String pincode;
    /**
     * A HashMap has no defined iteration order, so a screen that lists these addresses in a fixed
     * order must sort them itself.
     */
    private HashMap<String, AccShippingAddress> shippingAddresses;
    /**
     * An array rather than a list; it is null when the response omits it.
     */
    private String[] paymentTypes;

    public Overview getOverview() {
        return overview;
    }

    public int getBagTotalItemCount() {
        return bagTotalItemCount;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<MyBag.Favourite> getFavouriteProducts() {
        return favouriteProducts;
    }

    public boolean isWishListStatus() {
        return wishListStatus;
    }

    public List<Product.Promotion> getApplicablePromotions() {
        return applicablePromotions;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public String getPincode() {
        return pincode;
    }

    public HashMap<String, AccShippingAddress> getShippingAddresses() {
        return shippingAddresses;
    }

    public String[] getPaymentTypes() {
        return paymentTypes;
    }
}
