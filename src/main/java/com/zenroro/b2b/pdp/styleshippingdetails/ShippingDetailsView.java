/*
 * Holds four public string constants, each equal to its own name, for favourite, remove,
 * shipping-change and quantity keys.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

public class ShippingDetailsView {
    public static final String FAVOURITE = "FAVOURITE";
    public static final String REMOVE = "REMOVE";
    public static final String SHIPPING_OPTIONS_CHANGED_EVENT = "SHIPPING_OPTIONS_CHANGED_EVENT";
    public static final String QUANTITY = "QUANTITY";
}
