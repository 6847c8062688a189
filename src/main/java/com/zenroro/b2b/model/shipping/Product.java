/*
 * Extends the bag-level product model with shipping-side data: the article type given at
 * construction, a store count, one Store and a map of delivery options keyed by string. Three
 * nested types sit alongside it. DeliveryOption and Promotion are plain mutable holders, while
 * PromoDetails is Parcelable so it can travel inside an Android Parcel. PromoDetails writes and
 * reads its fields in one fixed sequence, so its Parcel constructor and writeToParcel must stay in
 * step.
 */
package com.zenroro.b2b.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.promotions.newpromo.model.ContentModel;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fully qualified superclass name is needed because this class shares the simple name Product
 * with its parent in another package.
 */
public class Product extends com.zenroro.b2b.model.mybag.Product {
    private String pcmArticleType;
    private int storeCount;
    private Store storeDetails;
    /**
     * There is no setter here, and the getter returns this same map object, so any change a caller
     * makes to it is seen by this Product.
     */
    private HashMap<String, DeliveryOption> deliveryDetails;

    /**
     * This is the only constructor. It sets pcmArticleType alone, leaving storeCount at 0 and
     * storeDetails and deliveryDetails null.
     */
    public Product(String pcmArticleType) {
        this.pcmArticleType = pcmArticleType;
    }

    public HashMap<String, DeliveryOption> getDeliveryDetails() {
        return deliveryDetails;
    }

    /**
     * Reads the gender field inherited from the parent class directly; setGender below writes that
     * same field.
     */
    @Override
    public String getGender() {
        return gender;
    }

    public String getPcmArticleType() {
        return pcmArticleType;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public Store getStoreDetails() {
        return storeDetails;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Mutable holder for one delivery choice: header text, a type string and an availability flag
     * that stays false until setAvailable(true) is called.
     */
    public static class DeliveryOption {

        private String header;
        private boolean available;
        private String type;

        public String getHeader() {
            return header;
        }

        public String getType() {
            return type;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * This type is not Parcelable. Description, name, status, itemCount and promotionDetails have
     * getters but no setters, so within this class they keep their defaults of null, false and 0.
     */
    public static class Promotion {
        private String description;
        private String name;
        private String type;
        private boolean status;
        /**
         * Starts as an empty list, so getContent returns a non-null list until setContent replaces
         * it, possibly with null.
         */
        private List<ContentModel> content = new ArrayList<>();
        private int itemCount;
        private String headerDisplayName;
        private PromoDetails promotionDetails;

        public PromoDetails getPromotionDetails() {
            return promotionDetails;
        }

        public List<ContentModel> getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getHeaderDisplayName() {
            return headerDisplayName;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isStatus() {
            return status;
        }

        public void setContent(List<ContentModel> content) {
            this.content = content;
        }

        public void setHeaderDisplayName(String headerDisplayName) {
            this.headerDisplayName = headerDisplayName;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * CREATOR is the factory Android uses to rebuild instances: it delegates to the Parcel
     * constructor, and newArray only allocates an array of the requested size.
     */
    public static class PromoDetails implements Parcelable {
        public static final Creator<PromoDetails> CREATOR = new Creator<PromoDetails>() {
            @Override
            public PromoDetails createFromParcel(Parcel in) {
                return new PromoDetails(in);
            }

            @Override
            public PromoDetails[] newArray(int size) {
                return new PromoDetails[size];
            }
        };
        protected String tnc;
        protected String name;
        private String id;
        private String headerDisplayName;
        private String displayName;
        private String type;
        private boolean displayDiscount;
        private boolean showEligibleProducts;
        private List<ContentModel> content = new ArrayList<>();

        public PromoDetails() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: displayName, name, tnc,
         * displayDiscount, id, type, headerDisplayName, content, showEligibleProducts. Reordering
         * either side shifts every later read onto the wrong value.
         */
        public PromoDetails(Parcel in) {
            displayName = in.readString();
            name = in.readString();
            tnc = in.readString();
            // Booleans travel as ints. Only 1 reads back as true, matching the 1 or 0 written in
            // writeToParcel.
            displayDiscount = in.readInt() == 1;
            id = in.readString();
            type = in.readString();
            headerDisplayName = in.readString();
            // Replaces the initialised empty list, using ContentModel's class loader to resolve
            // the elements written by writeList.
            content = in.readArrayList(ContentModel.class.getClassLoader());
            showEligibleProducts = in.readInt() == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<ContentModel> getContent() {
            return content;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getHeaderDisplayName() {
            return headerDisplayName;
        }

        public synchronized String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTnc() {
            return tnc;
        }

        public String getType() {
            return type;
        }

        /**
         * displayDiscount has no setter, so apart from the Parcel path it keeps its false default
         * within this class.
         */
        public boolean isDisplayDiscount() {
            return displayDiscount;
        }

        public boolean isShowEligibleProducts() {
            return showEligibleProducts;
        }

        public void setContent(List<ContentModel> content) {
            this.content = content;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setHeaderDisplayName(String headerDisplayName) {
            this.headerDisplayName = headerDisplayName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowEligibleProducts(boolean showEligibleProducts) {
            this.showEligibleProducts = showEligibleProducts;
        }

        public void setTnc(String tnc) {
            this.tnc = tnc;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(displayName);
            dest.writeString(name);
            dest.writeString(tnc);
            dest.writeInt(displayDiscount ? 1 : 0);
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(headerDisplayName);
            dest.writeList(content);
            dest.writeInt(showEligibleProducts ? 1 : 0);
        }
    }
}
