/*
 * Gathers what the payment screen is built from: the list rows (any IViewType), the selected
 * option, the current month and year, loyalty data and payment details. Only the selected option
 * crosses a Parcel. It is written with writeParcelable, so its concrete class is recorded and that
 * class's creator rebuilds it. The rows, month, year, loyalty and details come back null or 0
 * after a restore. As a result, hasPaymentOptions and hasMulttippleCards return false on a
 * restored instance until the rows are set again.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.core.mvp.view.IViewType;

import java.util.List;

public class PaymentResultTransform implements Parcelable {
    private List<IViewType> paymentListItems;
    private PaymentListTransformAbstract selectedPaymentOption;
    private int currentMonth, currentYear;
    private Loyalty loyalty;
    private PaymentBasedDetails paymentBasedDetails;

    protected PaymentResultTransform(Parcel in) {
        // Passes the base class's loader; the actual subclass is found from the class name that
        // writeParcelable recorded.
        selectedPaymentOption = in.readParcelable(PaymentListTransformAbstract.class.getClassLoader());
    }

    public PaymentBasedDetails getPaymentBasedDetails() {
        return paymentBasedDetails;
    }

    public void setPaymentBasedDetails(PaymentBasedDetails paymentBasedDetails) {
        this.paymentBasedDetails = paymentBasedDetails;
    }

    public PaymentResultTransform() {

    }

    /**
     * True for any non-empty row list, even one that holds only headers or error rows.
     */
    public boolean hasPaymentOptions() {
        return paymentListItems != null && !paymentListItems.isEmpty();
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public static final Creator<PaymentResultTransform> CREATOR = new Creator<PaymentResultTransform>() {
        @Override
        public PaymentResultTransform createFromParcel(Parcel in) {
            return new PaymentResultTransform(in);
        }

        @Override
        public PaymentResultTransform[] newArray(int size) {
            return new PaymentResultTransform[size];
        }
    };

    public List<IViewType> getPaymentListItems() {
        return paymentListItems;
    }

    public PaymentListTransformAbstract getSelectedPaymentOption() {
        return selectedPaymentOption;
    }

    public void setSelectedPaymentOption(PaymentListTransformAbstract selectedPaymentOption) {
        this.selectedPaymentOption = selectedPaymentOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(selectedPaymentOption, flags);
    }

    public void setPaymentListItems(List<IViewType> paymentListItems) {
        this.paymentListItems = paymentListItems;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    // Only the first saved-cards item is checked.
    public boolean hasMulttippleCards() {
        // Returns true when the first row whose view type is SAVED_CARDS holds more than one
        // value: two saved entries give true, and one entry or a null list gives false. The cast
        // assumes any row with that view type is a PaymentListTransformAbstract; any other class
        // throws ClassCastException.
        if (paymentListItems == null) {
            return false;
        }
        for (IViewType typed : paymentListItems) {
            if (typed.getViewType() == PaymentListTransformAbstract.SAVED_CARDS) {
                PaymentListTransformAbstract paymentListTransformAbstract = (PaymentListTransformAbstract) typed;
                return paymentListTransformAbstract.getAllValues() != null && paymentListTransformAbstract.getAllValues().size() > 1;
            }
        }
        return false;
    }


}
