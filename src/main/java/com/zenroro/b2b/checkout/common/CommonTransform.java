/*
 * Carries one payment-choice row through Android parcels and in memory, adding its own fields on
 * top of SupportedOption's. The parcel constructor and writeToParcel call the parent first and
 * then read or write the same fields in the same order, and any new field must follow that rule.
 * Rows can be copied with clone, and ids may be set from numbers. The typed-value fields (hint,
 * pattern, error texts) only carry data for the row's input; no check runs here.
 */
package com.zenroro.b2b.checkout.common;

import android.os.Parcel;
import android.view.View;

import com.zenroro.b2b.checkout.payment.business.SupportedOption;

/**
 * One row of a payment option's choices (a bank, a wallet, a UPI app or a typed UPI id, or a header among
 * them): what the row shows, its code and gateway, and for a typed value its hint, check and errors.
 */
public class CommonTransform extends SupportedOption implements Cloneable {

    /**
     * Android rebuilds instances through this CREATOR, which hands the parcel to the protected
     * constructor.
     */
    public static final Creator<CommonTransform> CREATOR = new Creator<CommonTransform>() {
        @Override
        public CommonTransform createFromParcel(Parcel in) {
            return new CommonTransform(in);
        }

        @Override
        public CommonTransform[] newArray(int size) {
            return new CommonTransform[size];
        }
    };

    private String id;
    private int type;
    private String title;
    private boolean selected;
    private String paymentTypeCode;
    private String imageUrl;
    /**
     * Starts as View.GONE, so a row shows no image until a visibility is set.
     */
    private int imageVisibility = View.GONE;
    private String upiPackage;
    private String vpaID;
    private int editTextType;
    private String hintText;
    private String emptyErrorMessage;
    private String invalidErrorMessage;
    /**
     * The validation pattern is kept as text; nothing in this class compiles or applies it.
     */
    private String textValidationRegex;
    private String bottomLineErrorText;

    public CommonTransform() {
    }

    protected CommonTransform(Parcel in) {
        // The parent's fields come first in the parcel, so super(in) must run before any read
        // here.
        super(in);
        id = in.readString();
        type = in.readInt();
        title = in.readString();
        // selected travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
        paymentTypeCode = in.readString();
        imageUrl = in.readString();
        imageVisibility = in.readInt();
        upiPackage = in.readString();
        vpaID = in.readString();
        editTextType = in.readInt();
        hintText = in.readString();
        emptyErrorMessage = in.readString();
        invalidErrorMessage = in.readString();
        textValidationRegex = in.readString();
        bottomLineErrorText = in.readString();
    }

    /**
     * The write order must match the read order in the parcel constructor, field for field.
     * Swapping two strings would silently exchange their values, and mixing up an int and a string
     * would misread everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(paymentTypeCode);
        dest.writeString(imageUrl);
        dest.writeInt(imageVisibility);
        dest.writeString(upiPackage);
        dest.writeString(vpaID);
        dest.writeInt(editTextType);
        dest.writeString(hintText);
        dest.writeString(emptyErrorMessage);
        dest.writeString(invalidErrorMessage);
        dest.writeString(textValidationRegex);
        dest.writeString(bottomLineErrorText);
    }

    /**
     * A public override, so any caller can copy a row; the copy is whatever super.clone returns.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Numeric ids are kept as their decimal text: setId(42) stores "42", and getId returns that
     * string.
     */
    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageVisibility() {
        return imageVisibility;
    }

    public void setImageVisibility(int imageVisibility) {
        this.imageVisibility = imageVisibility;
    }

    public String getUpiPackage() {
        return upiPackage;
    }

    public void setUpiPackage(String upiPackage) {
        this.upiPackage = upiPackage;
    }

    public String getVpaID() {
        return vpaID;
    }

    public void setVpaID(String vpaID) {
        this.vpaID = vpaID;
    }

    /**
     * Returns 0 for a null vpaID and its character count otherwise: "ab@upi" gives 6.
     */
    public int getVpaIDLength() {
        return vpaID == null ? 0 : vpaID.length();
    }

    public int getEditTextType() {
        return editTextType;
    }

    public void setEditTextType(int editTextType) {
        this.editTextType = editTextType;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getEmptyErrorMessage() {
        return emptyErrorMessage;
    }

    public void setEmptyErrorMessage(String emptyErrorMessage) {
        this.emptyErrorMessage = emptyErrorMessage;
    }

    public String getInvalidErrorMessage() {
        return invalidErrorMessage;
    }

    public void setInvalidErrorMessage(String invalidErrorMessage) {
        this.invalidErrorMessage = invalidErrorMessage;
    }

    public String getTextValidationRegex() {
        return textValidationRegex;
    }

    public void setTextValidationRegex(String textValidationRegex) {
        this.textValidationRegex = textValidationRegex;
    }

    public String getBottomLineErrorText() {
        return bottomLineErrorText;
    }

    public void setBottomLineErrorText(String bottomLineErrorText) {
        this.bottomLineErrorText = bottomLineErrorText;
    }
}
