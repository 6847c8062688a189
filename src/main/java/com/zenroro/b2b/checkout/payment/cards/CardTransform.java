/*
 * Models one payment card, either restored from a SavedCard through init or filled field by field
 * through the setters, and passes it across Parcels. Setting the card type also picks the card
 * icon resource, and setting the expiry month or year rebuilds the short "MM/YY" expiry text.
 * hasCVV and hasTypeCode report whether those optional values are present.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;

public class CardTransform implements Parcelable {
    public static final Creator<CardTransform> CREATOR = new Creator<CardTransform>() {
        @Override public CardTransform createFromParcel(Parcel source) {
            return new CardTransform(source);
        }

        @Override public CardTransform[] newArray(int size) {
            return new CardTransform[size];
        }
    };
    /**
     * Card type codes that setCardTypeResource matches to choose the card icon.
     */
    public static final String VISA = "VISA";
    public static final String MAST = "MAST";
    public static final String AMEX = "AMEX";
    public static final String MAES = "MAES";
    public static final String DINR = "DINR";
    public static final String RUPAY = "RUPAY";
    private boolean isSelected;
    private boolean saveForNextTransaction = false;
    private String cardNumberMorphed;
    private String cardToken;
    /**
     * expYear and expMonth start empty rather than null, so the expiry setters can call isEmpty on
     * them before both are set.
     */
    private String cardHoldersName, cardType, expiryText, pgCode, cvv, cardNumber, expYear = "", expMonth = "";
    private int bankTypeResourceId;
    private String typeCode;
    private String bankCode;
    private String binNumber;

    public CardTransform() {
    }

    /**
     * Field order here must match writeToParcel exactly; a mismatch shifts every later value.
     */
    protected CardTransform(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.saveForNextTransaction = in.readByte() != 0;
        this.cardNumberMorphed = in.readString();
        this.cardToken = in.readString();
        this.cardHoldersName = in.readString();
        this.cardType = in.readString();
        this.expiryText = in.readString();
        this.pgCode = in.readString();
        this.cvv = in.readString();
        this.cardNumber = in.readString();
        this.expYear = in.readString();
        this.expMonth = in.readString();
        this.bankTypeResourceId = in.readInt();
        this.typeCode = in.readString();
        this.bankCode = in.readString();
        this.binNumber = in.readString();
    }

    private void setCardTypeResource(String cardType) {
        // A null type leaves the current resource id unchanged.
        if (cardType != null) {
            int resource;
            switch (cardType) {
                case MAST:
                    resource = R.drawable.ic_mast;
                    break;
                case AMEX:
                    resource = R.drawable.ic_amex;
                    break;
                case DINR:
                    resource = R.drawable.ic_diners;
                    break;
                case MAES:
                    resource = R.drawable.ic_mastero;
                    break;
                case RUPAY:
                    resource = R.drawable.ic_rupay;
                    break;
                case VISA:
                // VISA and any unknown code share the Visa icon, so "JCB", for example, still
                // shows it.
                default:
                    resource = R.drawable.ic_visa;
            }
            this.bankTypeResourceId = resource;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getBankTypeResourceId() {
        return bankTypeResourceId;
    }

    public String getBinNumber() {
        return binNumber;
    }

    public String getCardHoldersName() {
        return cardHoldersName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardNumberMorphed() {
        return cardNumberMorphed;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getExpiryText() {
        return expiryText;
    }

    public String getPgCode() {
        return pgCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * False for both null and the empty string.
     */
    public boolean hasCVV() {
        return this.cvv != null && !this.cvv.isEmpty();
    }

    public boolean hasTypeCode() {
        return typeCode != null && !typeCode.isEmpty();
    }

    /**
     * Copies a stored card: the masked number is lowercased, the bank code becomes the card type
     * and picks the icon, and selection is reset. For expiry, month "08" and year "2027" give
     * "08/27"; the year needs at least two characters.
     */
    public void init(SavedCard savedCard) {
        this.cardToken = savedCard.getCardToken();
        this.cardHoldersName = savedCard.getCardname();
        this.cardNumberMorphed = savedCard.getCardMorphedNumber().toLowerCase();
        this.expiryText = savedCard.getExpMonth() + "/" + savedCard.getExpYear()
                .substring(2, savedCard.getExpYear().length());
        this.cardType = savedCard.getBankCode();
        this.isSelected = false;
        setCardTypeResource(cardType);
        this.pgCode = savedCard.getPgCode();
        this.binNumber = savedCard.getBankBin();
    }

    public boolean isSaveForNextTransaction() {
        return saveForNextTransaction;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }

    public void setCardHoldersName(String cardHoldersName) {
        this.cardHoldersName = cardHoldersName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardNumberMorphed(String cardNumberMorphed) {
        this.cardNumberMorphed = cardNumberMorphed;
    }

    /**
     * Goes through setCardTypeResource so the icon id always follows the new non-null type.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
        setCardTypeResource(cardType);
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
        // Until a year is set, the expiry text is left as it is.
        if (!expYear.isEmpty()) {
            this.expiryText = expMonth + "/" + expYear
                    .substring(2, expYear.length());
        }
    }

    public void setExpYear(final String expYear) {
        // Uses whichever month is current, so setting year "2027" before any month gives "/27",
        // and a later setExpMonth("08") turns it into "08/27".
        this.expYear = expYear;
        if (!expYear.isEmpty()) {
            this.expiryText = expMonth + "/" + expYear
                    .substring(2, expYear.length());
        }
    }

    public void setSaveForNextTransaction(boolean saveForNextTransaction) {
        this.saveForNextTransaction = saveForNextTransaction;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTypeCode(final String typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as single bytes, 1 for true, and any non-zero byte reads back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveForNextTransaction ? (byte) 1 : (byte) 0);
        dest.writeString(this.cardNumberMorphed);
        dest.writeString(this.cardToken);
        dest.writeString(this.cardHoldersName);
        dest.writeString(this.cardType);
        dest.writeString(this.expiryText);
        dest.writeString(this.pgCode);
        dest.writeString(this.cvv);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expYear);
        dest.writeString(this.expMonth);
        dest.writeInt(this.bankTypeResourceId);
        dest.writeString(this.typeCode);
        dest.writeString(this.bankCode);
        dest.writeString(this.binNumber);
    }
}
