/*
 * Describes a stored payment card on top of SupportedOption and makes it Parcelable. writeToParcel
 * lets the superclass write its data first and then appends this class's fields. The Parcel
 * constructor calls super(in) and then reads the same fields in the same order, so the two sides
 * must stay in step. Paired Boolean getters and setters box and unbox the primitive expired and
 * isDefault fields, which stay false until set.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.business.SupportedOption;

public class SavedCard extends SupportedOption {

    protected String pgCode;
    protected String cardType;
    protected String cardToken;
    protected String expMonth;
    protected String expYear;
    protected String cardname;
    protected String bankCode;
    protected String cardNickName;
    protected String cardMorphedNumber;
    protected String id;
    /**
     * Primitive, so it is never null; the boxed getter and setter below convert to and from it.
     */
    protected boolean expired;
    protected boolean isDefault;
    protected String typeCode;
    protected String bankBin;
    protected String cardMode;

    /**
     * super(in) must run first because the superclass's data sits at the front of the Parcel;
     * reading this class's strings before it would shift every later read into the wrong field.
     */
    protected SavedCard(Parcel in) {
        super(in);
        pgCode = in.readString();
        cardType = in.readString();
        cardToken = in.readString();
        expMonth = in.readString();
        expYear = in.readString();
        cardname = in.readString();
        bankCode = in.readString();
        cardNickName = in.readString();
        cardMorphedNumber = in.readString();
        id = in.readString();
        // Each boolean travels as a single byte, 1 for true and 0 for false, matching the writes
        // in writeToParcel.
        expired = in.readByte() != 0;
        isDefault = in.readByte() != 0;
        // typeCode, bankBin and cardMode follow the two flags here and in writeToParcel; moving a
        // read or a write on only one side would put their values into the wrong fields.
        typeCode = in.readString();
        bankBin = in.readString();
        cardMode = in.readString();
    }

    public static final Creator<SavedCard> CREATOR = new Creator<SavedCard>() {
        @Override
        public SavedCard createFromParcel(Parcel in) {
            return new SavedCard(in);
        }

        @Override
        public SavedCard[] newArray(int size) {
            return new SavedCard[size];
        }
    };

    /**
     * bankBin, typeCode and cardMode have getters but no setters in this class, so within it they
     * are filled only by the Parcel constructor.
     */
    public String getBankBin() {
        return bankBin;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardMode() {
        return cardMode;
    }

    public String getCardMorphedNumber() {
        return cardMorphedNumber;
    }

    public String getCardNickName() {
        return cardNickName;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardname() {
        return cardname;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    /**
     * Boxed twin of isExpired; it never returns null because the field behind it is primitive.
     */
    public Boolean getExpired() {
        return expired;
    }

    public String getId() {
        return id;
    }

    /**
     * Boxed twin of isDefault(); both read the same primitive field.
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    public String getPgCode() {
        return pgCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardMorphedNumber(String cardMorphedNumber) {
        this.cardMorphedNumber = cardMorphedNumber;
    }

    public void setCardNickName(String cardNickName) {
        this.cardNickName = cardNickName;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unboxes into the primitive field like setExpired, so a null argument throws
     * NullPointerException.
     */
    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setPgCode(String pgCode) {
        this.pgCode = pgCode;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects, such as file descriptors, are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs before this class's writes so the layout matches the constructor, which calls
        // super(in) before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeString(pgCode);
        dest.writeString(cardType);
        dest.writeString(cardToken);
        dest.writeString(expMonth);
        dest.writeString(expYear);
        dest.writeString(cardname);
        dest.writeString(bankCode);
        dest.writeString(cardNickName);
        dest.writeString(cardMorphedNumber);
        dest.writeString(id);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(typeCode);
        dest.writeString(bankBin);
        dest.writeString(cardMode);
    }
}
