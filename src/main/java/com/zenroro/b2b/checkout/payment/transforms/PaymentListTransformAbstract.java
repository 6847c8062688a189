/*
 * Describes one row of the payment-options list: a view type taken from the int constants, a
 * title, a selection flag, a typed value plus an optional list of values, price and loyalty
 * details, and gateway data such as the eligible gateway names, the requested gateway, the bin
 * number and the payment type code. Only selected, type, title, paymentTypeCode, requestedPG and
 * binNumber cross a Parcel, in that order. Subclasses such as CODPaymentOption call the parcel
 * constructor and super.writeToParcel first, then add their own fields. getViewType returns the
 * same int as getType, so a list adapter can choose a layout from it.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.core.mvp.view.IViewType;

import java.util.List;

public class PaymentListTransformAbstract<T> implements Parcelable,IViewType{
    /**
     * View-type codes set through setType and returned by getViewType; an adapter keyed on
     * getViewType can tell rows apart only while each code stays distinct.
     */
    public static final int SAVED_CARDS = 1;
    public static final int DEBIT_CREDIT_CARD = 2;
    public static final int NET_BANKING = 3;
    public static final int COD = 4;
    public static final int AMOUNT = 5;
    public static final int PAYMENT_OPTIONS = 6;
    public static final int ERROR = 7;
    public static final int WALLET = 8;
    public static final int OTHER_WALLET =9 ;
    public static final int UPI = 10;
    public static final int LOYALTY_TYPE = 16;
    public static final int CARD_LESS_EMI = 17;
    /**
     * Optional extra values for the row; isAllValuesAvailable treats null and empty the same way.
     */
    private List<T> allValues;
    private Double sellingPrice;
    private String[] eligiblePGList;
    private PaymentBasedDetails paymentBasedDetails;
    private SpannableStringBuilder paymentTitleBasedCharges;
    private Loyalty.PaymentDetailsLoyalty paymentDetailsLoyalty;
    public PricingOverallPaymentDetails paymentDetails;
    private String description;
    /**
     * Starts true, so options count as disabled until setDisablePaymentOptions(false) is called; a
     * parcel restore also brings it back as true.
     */
    private boolean disablePaymentOptions =true;
    private T value;

    private String binNumber, paymentTypeCode, requestedPG;

    public String getRequestedPG() {
        return requestedPG;
    }

    public void setRequestedPG(String requestedPG) {
        this.requestedPG = requestedPG;
    }

    public String getBinNumber() {
        return binNumber;
    }

    public Loyalty.PaymentDetailsLoyalty getPaymentDetailsLoyalty() {
        return paymentDetailsLoyalty;
    }

    /**
     * Overloads setPaymentDetails by argument type: this one fills the loyalty details, while the
     * PricingOverallPaymentDetails overload fills the public paymentDetails field. A bare null
     * argument is therefore ambiguous and will not compile without a cast.
     */
    public void setPaymentDetails(Loyalty.PaymentDetailsLoyalty paymentDetails) {
        this.paymentDetailsLoyalty = paymentDetails;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public List<T> getAllValues() {
        return allValues;
    }

    public void setAllValues(List<T> allValues) {
        this.allValues = allValues;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPaymentBasedDetails(PaymentBasedDetails paymentBasedDetails) {
        this.paymentBasedDetails = paymentBasedDetails;
    }

    public SpannableStringBuilder getPaymentTitleBasedCharges() {
        return paymentTitleBasedCharges;
    }

    public void setPaymentTitleBasedCharges(SpannableStringBuilder paymentTitleBasedCharges) {
        this.paymentTitleBasedCharges = paymentTitleBasedCharges;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public PaymentBasedDetails getPaymentBasedDetails() {
        return paymentBasedDetails;
    }

    private int type;
    private String title;
    protected boolean selected = false;

    public String[] getEligiblePGList() {
        return eligiblePGList;
    }

    public void setEligiblePGList(String[] eligiblePGList) {
        this.eligiblePGList = eligiblePGList;
    }

    public String getDescription() {
        return description;
    }

    public PaymentListTransformAbstract() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The lists, price, details,
     * description and value are not in the parcel and come back null.
     */
    protected PaymentListTransformAbstract(Parcel in) {
        selected = in.readByte() != 0;
        type = in.readInt();
        title = in.readString();
        paymentTypeCode = in.readString();
        requestedPG = in.readString();
        binNumber = in.readString();
    }

    /**
     * Rebuilds only a base instance; subclasses such as CODPaymentOption declare their own CREATOR
     * so their extra fields are restored.
     */
    public static final Creator<PaymentListTransformAbstract> CREATOR = new Creator<PaymentListTransformAbstract>() {
        @Override
        public PaymentListTransformAbstract createFromParcel(Parcel in) {
            return new PaymentListTransformAbstract(in);
        }

        @Override
        public PaymentListTransformAbstract[] newArray(int size) {
            return new PaymentListTransformAbstract[size];
        }
    };

    public PricingOverallPaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PricingOverallPaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte)(selected? 1:0));
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(paymentTypeCode);
        dest.writeString(requestedPG);
        dest.writeString(binNumber);
    }

    /**
     * CODPaymentOption overrides this to copy the value into selected as well.
     */
    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public boolean isAllValuesAvailable() {
        return allValues != null && !allValues.isEmpty();
    }

    @Override
    public int getViewType() {
        return type;
    }

    public boolean isDisablePaymentOptions() {
        return disablePaymentOptions;
    }

    public void setDisablePaymentOptions(boolean disablePaymentOptions) {
        this.disablePaymentOptions = disablePaymentOptions;
    }

    /**
     * Scans eligiblePGList for an entry equal to razorpay, ignoring case, and returns it as
     * written: for ["PayU", "RazorPay"] it returns "RazorPay". With no match, including an empty
     * array, it falls back to "payu". A null array or a null entry throws NullPointerException, so
     * setEligiblePGList must have been called first.
     */
    public String razorPayAvailable(){
        for(String string : eligiblePGList){
            if(string.toLowerCase().equals("razorpay")){
                return string;
            }
        }
        return "payu";
    }
}
