/*
 * Describes the payment-options response and the types inside it. Data carries the option list,
 * the current month and year, and the loyalty block. Each PaymentOptions entry is filled by
 * PaymentTypeAdapter, which puts a different SupportedOption subtype into supportedOptions
 * depending on paymentTypeCode. Bank is one of those subtypes and adds Parcelable support for bank
 * and UPI entries.
 */
package com.zenroro.b2b.checkout.payment.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.model.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

public class PaymentOptionResponse extends BaseResponseModel<PaymentOptionResponse.Data> {

    public static class Data {
        public List<PaymentOptions> paymentOptions;
        public int currentMonth;
        public int currentYear;
        public Loyalty loyalty;
    }

    /**
     * When built by PaymentTypeAdapter, supportedOptions is always a list, possibly empty.
     * cardType is set only for the CREDIT_CARD code.
     */
    public static class PaymentOptions {
        public int id;
        public String displayValue;
        public String requestedPG;
        public String paymentTypeCode;
        public List<SupportedOption> supportedOptions;
        public String description;
        public String[] eligiblePGList;
        public PricingOverallPaymentDetails paymentDetails;
        /**
         * The outer keys are CREDIT_CARD and DEBIT_CARD, and each maps to the flat string pairs
         * found under that key in the JSON.
         */
        public HashMap<String, HashMap<String, String>> cardType;
        public String type;
    }

    /**
     * Its parcel layout starts with the parent's requestedPG, followed by its own six fields in
     * declaration order.
     */
    public static class Bank extends SupportedOption {
        public static final Creator<Bank> CREATOR = new Creator<Bank>() {
            @Override
            public Bank createFromParcel(Parcel source) {
                return new Bank(source);
            }

            @Override
            public Bank[] newArray(int size) {
                return new Bank[size];
            }
        };
        private String bankCode;
        private String bankName;
        private boolean favourite;
        private int id;
        private String imageUrl;
        private String upiPackage = null;

        /**
         * Gives a no-argument constructor, which PaymentTypeAdapter's Gson instance can use when
         * it parses NET_BANKING and UPI entries.
         */
        public Bank() {

        }

        protected Bank(Parcel in) {
            // Must run first so the parent's requestedPG is read before this class's fields,
            // matching the order in writeToParcel.
            super(in);
            this.bankCode = in.readString();
            this.bankName = in.readString();
            this.favourite = in.readByte() != 0;
            this.id = in.readInt();
            this.imageUrl = in.readString();
            this.upiPackage = in.readString();
        }


        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public boolean isFavourite() {
            return favourite;
        }

        public void setFavourite(boolean favourite) {
            this.favourite = favourite;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUpiPackage() {
            return upiPackage;
        }

        public void setUpiPackage(String upiPackage) {
            this.upiPackage = upiPackage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.bankCode);
            dest.writeString(this.bankName);
            // Stores favourite as 1 or 0. When reading back, any nonzero byte is taken as true.
            dest.writeByte(this.favourite ? (byte) 1 : (byte) 0);
            dest.writeInt(this.id);
            dest.writeString(this.imageUrl);
            dest.writeString(this.upiPackage);
        }
    }
}
