/*
 * Parcelable view model for the refund section: it precomputes display strings and Android
 * visibility constants for the view to bind directly, and holds the refund bank-account list. Its
 * two constructors choose between an account-based refund (pay at store or a COD order) and a
 * refund to source. Both format the amount with exactly two decimals in the default locale. The
 * Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.zenroro.b2b.returns.refund;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.orders.returns.PaymentModes;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RefundVO implements Parcelable {
    String sourceLabel;
    String refundAmount;
    String sourceValue;
    int sourceLabelVisibility;
    int sourceValueVisibility;
    boolean payAtStore;
    /**
     * In account mode, addNeft1 is VISIBLE only for an empty list and addNeft2 only for a
     * non-empty one; in source mode both are GONE. RefundFragment flips them as accounts are added
     * or deleted.
     */
    int addNeft1Visibility;
    int addNeft2Visibility;
    List<ReturnNeftRequest> neftVOList;
    boolean cod;

    /**
     * The read order must match writeToParcel field for field; a new field has to go in the same
     * position in both.
     */
    protected RefundVO(Parcel in) {
        refundAmount = in.readString();
        sourceLabel = in.readString();
        sourceValue = in.readString();
        sourceLabelVisibility = in.readInt();
        sourceValueVisibility = in.readInt();
        addNeft1Visibility = in.readInt();
        addNeft2Visibility = in.readInt();
        // A list written as null comes back as null, because writeTypedList marks null with -1.
        neftVOList = in.createTypedArrayList(ReturnNeftRequest.CREATOR);
        cod = in.readByte() != 0;
        payAtStore = in.readByte() != 0;
    }

    public static final Creator<RefundVO> CREATOR = new Creator<RefundVO>() {
        @Override
        public RefundVO createFromParcel(Parcel in) {
            return new RefundVO(in);
        }

        @Override
        public RefundVO[] newArray(int size) {
            return new RefundVO[size];
        }
    };

    public boolean isPayAtStore() {
        return payAtStore;
    }

    public int getAddNeft1Visibility() {
        return addNeft1Visibility;
    }

    public int getAddNeft2Visibility() {
        return addNeft2Visibility;
    }

    public List<ReturnNeftRequest> getNeftVOList() {
        return neftVOList;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public int getSourceLabelVisibility() {
        return sourceLabelVisibility;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public int getSourceValueVisibility() {
        return sourceValueVisibility;
    }

    public boolean isCOD() {
        return cod;
    }

    public void setAddNeft1Visibility(int addNeft1Visibility) {
        this.addNeft1Visibility = addNeft1Visibility;
    }

    public void setAddNeft2Visibility(int addNeft2Visibility) {
        this.addNeft2Visibility = addNeft2Visibility;
    }

    public void setNeftVOList(List<ReturnNeftRequest> neftVOList) {
        this.neftVOList = neftVOList;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public void setSourceLabelVisibility(int sourceLabelVisibility) {
        this.sourceLabelVisibility = sourceLabelVisibility;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public void setSourceValueVisibility(int sourceValueVisibility) {
        this.sourceValueVisibility = sourceValueVisibility;
    }

    /**
     * Callers pass size as the entry count of neftRequests; when it is positive, the first entry
     * is pre-selected. cod is left false by this constructor.
     */
    public RefundVO(String source,Double totalReturnPrice,boolean isPayAtStore,int size, List<ReturnNeftRequest> neftRequests) {
        payAtStore = isPayAtStore;
        // totalReturnPrice is unboxed for this comparison, so it must not be null. A zero refund
        // shows "₹ 0.00" and "NA", hides the value and both add controls, and leaves neftVOList
        // null.
        if (totalReturnPrice==0)
        {
            refundAmount = "₹ "+"0.00";
            sourceLabel = "NA";
            sourceLabelVisibility = View.VISIBLE;
            sourceValueVisibility = View.INVISIBLE;
            addNeft1Visibility = View.GONE;
            addNeft2Visibility = View.GONE;
        } else{
            // For example, 1234.5 in an English locale formats as "1,234.50", giving "₹ 1,234.50".
            NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);

            refundAmount = "₹ "+format.format(totalReturnPrice);
        // A pay-at-store refund goes to a bank account; a null list with size 0 is replaced by an
        // empty one so that later additions have a list.
        if (isPayAtStore) {
            sourceLabel = "Account";
            sourceValueVisibility = View.GONE;
            sourceLabelVisibility = View.VISIBLE;
            if(size>0){
                addNeft1Visibility = View.GONE;
                addNeft2Visibility = View.VISIBLE;
                neftRequests.get(0).setSelected(true);
            }else{
                addNeft1Visibility = View.VISIBLE;
                addNeft2Visibility = View.GONE;
                if(neftRequests==null)
                    neftRequests = new ArrayList<>();
            }

            neftVOList = neftRequests;
        } else {
            // A refund to source wraps the source in parentheses, so "UPI" becomes "(UPI)";
            // neftVOList stays null.
            sourceLabel = "Source";
            sourceValueVisibility = View.VISIBLE;
            addNeft1Visibility = View.GONE;
            addNeft2Visibility = View.GONE;
            sourceValue = "(" + source + ")";
            sourceLabelVisibility = View.VISIBLE;
        }
        }
    }

    /**
     * Here the COD flag decides the mode, and cod is recorded so that RefundFragment requires a
     * selected account; paymentModes must be non-null.
     */
    public RefundVO(List<ReturnNeftRequest> accountNumberList, PaymentModes paymentModes, String source,Double totalReturnPrice) {

        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);

        refundAmount = "₹ "+format.format(totalReturnPrice);
        if (paymentModes.isCodOrder()) {
            cod = true;
            sourceLabel = "Account";
            sourceValueVisibility = View.GONE;
            sourceLabelVisibility = View.VISIBLE;
            // This follows the same selection rule as the other constructor but tests the list
            // itself rather than a separate size.
            if(accountNumberList!=null &&!accountNumberList.isEmpty()){
            addNeft1Visibility = View.GONE;
            addNeft2Visibility = View.VISIBLE;
                accountNumberList.get(0).setSelected(true);
            }else{
                addNeft1Visibility = View.VISIBLE;
                addNeft2Visibility = View.GONE;
                if(accountNumberList==null)
                    accountNumberList = new ArrayList<>();
            }

            neftVOList = accountNumberList;
        } else {
            cod = false;
            sourceLabel = "Source";
            sourceValueVisibility = View.VISIBLE;
            addNeft1Visibility = View.GONE;
            addNeft2Visibility = View.GONE;
            sourceValue = "(" + source + ")";
            sourceLabelVisibility = View.VISIBLE;
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refundAmount);
        dest.writeString(sourceLabel);
        dest.writeString(sourceValue);
        dest.writeInt(sourceLabelVisibility);
        dest.writeInt(sourceValueVisibility);
        dest.writeInt(addNeft1Visibility);
        dest.writeInt(addNeft2Visibility);
        // A null list is written as a -1 marker and read back as null.
        dest.writeTypedList(neftVOList);
        dest.writeByte((byte) (cod ? 1 : 0));
        dest.writeByte((byte) (payAtStore ? 1 : 0));

    }
}
