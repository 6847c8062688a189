/*
 * Parcelable arguments for a dialog that asks for a CVV, OTP, UPI entry or loyalty OTP, with
 * requestType choosing among the constants below. The card number, proceed flag, digit limit and
 * request type are fixed at construction. param, title, secondary CTA, hint and empty-input error
 * can be set afterwards. The Parcel constructor reads values back in writeToParcel's order: the
 * final fields and param go through the public constructor, then title, secondaryCta and
 * emptyError follow.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

public class CVVDialogArguments implements Parcelable {

    /**
     * Values for requestType; this class stores whichever int is passed and does not check it
     * against these.
     */
    public static final int ENTER_OTP = 1;
    public static final int ENTER_CVV = 2;
    public static final int ENTER_UPI = 3;
    public static final int ENTER_OTP_LOYALTY = 4;

    public static final Creator<CVVDialogArguments> CREATOR = new Creator<CVVDialogArguments>() {
        @Override
        public CVVDialogArguments createFromParcel(Parcel in) {
            return new CVVDialogArguments(in);
        }

        @Override
        public CVVDialogArguments[] newArray(int size) {
            return new CVVDialogArguments[size];
        }
    };

    private final String cardNumber;
    private final boolean proccedToPlaceOrder;
    /**
     * Digit limit supplied by the caller; it is only stored and returned here.
     */
    private final int maxDigits;
    private final int requestType;
    private InputParam param;
    private String title;
    private String secondaryCta;
    private String hint;
    private String emptyError;


    /**
     * Delegating to the public constructor is what sets the final fields, and the remaining
     * strings are read afterwards in write order. InputParam's class loader is passed so the
     * nested object can be rebuilt.
     */
    protected CVVDialogArguments(Parcel in) {
        this(in.readString(), in.readByte() != 0, in.readInt(), in.readInt(), (InputParam) in.readParcelable(InputParam.class.getClassLoader()));
        title = in.readString();
        secondaryCta = in.readString();
        emptyError = in.readString();
    }

    public CVVDialogArguments(String cardNumber, boolean proccedToPlaceOrder, int maxDigits, int requestType, InputParam param) {
        this.cardNumber = cardNumber;
        this.proccedToPlaceOrder = proccedToPlaceOrder;
        this.maxDigits = maxDigits;
        this.requestType = requestType;
        this.param = param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getEmptyError() {
        return emptyError;
    }

    public String getHint() {
        return hint;
    }

    public int getMaxDigits() {
        return maxDigits;
    }

    public InputParam getParam() {
        return param;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getSecondaryCta() {
        return secondaryCta;
    }

    public String getTitle() {
        return title;
    }

    public boolean isProccedToPlaceOrder() {
        return proccedToPlaceOrder;
    }

    public void setEmptyError(String emptyError) {
        this.emptyError = emptyError;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setParam(InputParam param) {
        this.param = param;
    }

    public void setSecondaryCta(String secondaryCta) {
        this.secondaryCta = secondaryCta;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {

        dest.writeString(cardNumber);
        // The boolean travels as a byte of 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (proccedToPlaceOrder ? 1 : 0));
        dest.writeInt(this.maxDigits);
        dest.writeInt(requestType);
        // A null param is written as a null marker by Parcel and read back as null.
        dest.writeParcelable(this.param, i);
        dest.writeString(title);
        dest.writeString(secondaryCta);
        dest.writeString(emptyError);
    }

}
