/*
 * Adds shipping fields to a bag item: the delivery options, the text shown when there is no
 * shipping, the chosen method, a store id and the index of the chosen option. Each
 * DeliveryOptionsVOTransform holds one option's type, texts, selected flag and store. It keeps its
 * visibilities as View constants for the view to apply. getShortAddress joins the store's address
 * into one line.
 */
package com.zenroro.b2b.checkout.shipping.transforms;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.List;

/**
 * A product of the bag in the shipping step: the bag row with its delivery options at the pincode (filled by
 * ShippingTransformer), the one chosen and, for a store pick-up, the store.
 */
public class ShippingItemVOTransform extends BagItemAbstract {

    private List<DeliveryOptionsVOTransform> deliveryOptions;
    private String noShippingText;
    private String shippingMethod;
    private String storeId;
    /**
     * -1 means no option picked yet; it has a setter but no getter here.
     */
    private int shippingOptionIndex = -1;

    public List<DeliveryOptionsVOTransform> getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setDeliveryOptions(List<DeliveryOptionsVOTransform> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public String getNoShippingText() {
        return noShippingText;
    }

    public void setNoShippingText(String noShippingText) {
        this.noShippingText = noShippingText;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setShippingOptionIndex(int shippingOptionIndex) {
        this.shippingOptionIndex = shippingOptionIndex;
    }

    /**
     * A way to get the product (same-day, next-day or standard delivery, or pick-up at a store).
     */
    public static class DeliveryOptionsVOTransform {

        /**
         * Public and GONE until changed, unlike the other fields, which use setters.
         */
        public int storeVisibility = View.GONE;

        private String type;
        private String header;
        private String prefix;
        private boolean selected;
        private Store store;
        /**
         * GONE by default, so the discount line is hidden unless set otherwise.
         */
        private int additionalDiscountVisibility = View.GONE;
        private SpannableStringBuilder storePickUpIncentive;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Store getStore() {
            return store;
        }

        public void setStore(Store store) {
            this.store = store;
        }

        /**
         * The store's street, town and city, as one line.
         */
        public String getShortAddress() {
            // Needs a store to be set. Example: street "MG Road", a null town and city "Pune" give
            // "MG Road, Pune".
            StringBuilder address = new StringBuilder();
            for (String part : new String[]{store.getStreetName(), store.getTown(), store.getCity()}) {
                if (part != null && !part.isEmpty()) {
                    // The ", " goes in only once something has been added, so null or empty parts
                    // leave no stray commas.
                    address.append(address.length() == 0 ? "" : ", ").append(part);
                }
            }
            return address.toString();
        }

        public int getAdditionalDiscountVisibility() {
            return additionalDiscountVisibility;
        }

        public void setAdditionalDiscountVisibility(int additionalDiscountVisibility) {
            this.additionalDiscountVisibility = additionalDiscountVisibility;
        }

        public SpannableStringBuilder getStorePickUpIncentive() {
            return storePickUpIncentive;
        }

        public void setStorePickUpIncentive(SpannableStringBuilder storePickUpIncentive) {
            this.storePickUpIncentive = storePickUpIncentive;
        }
    }
}
