/*
 * Holds the state of one cancel or return request as the user fills it in: the reason list and
 * chosen reason, return methods, refund details, NEFT choice and comments. One constructor builds
 * it from a CancelResponse for cancellations, with no return methods. Another builds it from
 * OrderReturns and turns each pickup or self-ship mode into a ReturnMethodVO. clone copies the
 * reasons and methods so edits on a copy leave the original's lists alone, while raw and refundVO
 * stay shared. The parcel writer and reader must keep the same field order.
 */
package com.zenroro.b2b.returns;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.orders.newdetails.AddressDetails;
import com.zenroro.b2b.model.orders.returns.CancelResponse;
import com.zenroro.b2b.model.orders.returns.OrderReturns;
import com.zenroro.b2b.model.orders.returns.ReturnMode;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.returns.method.ReturnMethodVO;
import com.zenroro.b2b.returns.refund.RefundVO;

import java.util.ArrayList;
import java.util.List;

public class ReturnsVO implements Parcelable, Cloneable {

    /**
     * These are compared with ReturnMode names; a mode whose name matches neither constant is left
     * out of methodVOS.
     */
    public static final String REVERSEPICKUP = "REVERSEPICKUP";
    public static final String SELFSHIP = "SELFSHIP";

    public static final Parcelable.Creator<ReturnsVO> CREATOR = new Parcelable.Creator<ReturnsVO>() {
        @Override
        public ReturnsVO createFromParcel(Parcel source) {
            return new ReturnsVO(source);
        }

        @Override
        public ReturnsVO[] newArray(int size) {
            return new ReturnsVO[size];
        }
    };
    RefundVO refundVO;
    String comments;
    int reasonId;
    /**
     * -1 marks that no reason has been chosen; every constructor sets it first.
     */
    int reasonPosition;
    private String[] returnReasonsList;
    List<ReturnMethodVO> methodVOS;
    ReturnNeftRequest neftRequest;
    OrderReturns raw;
    String neftId;
    String itemId;
    boolean cancel;
    boolean cod;

    /**
     * Used only by clone, which fills the fields itself through setters.
     */
    private ReturnsVO() {
        reasonPosition = -1;
    }


    protected ReturnsVO(Parcel in) {
        reasonPosition = -1;
        reasonId = in.readInt();
        reasonPosition = in.readInt();
        comments = in.readString();
        itemId = in.readString();
        neftId = in.readString();
        // raw is not part of the parcel, so getRaw on an instance rebuilt here returns null.
        methodVOS = in.createTypedArrayList(ReturnMethodVO.CREATOR);
        refundVO = in.readParcelable(RefundVO.class.getClassLoader());
        neftRequest = in.readParcelable(ReturnNeftRequest.class.getClassLoader());
        returnReasonsList = in.createStringArray();
        cancel = in.readByte() != 0;
        cod = in.readByte() != 0;
    }

    public ReturnsVO(CancelResponse res, ReturnArguments arguments) {
        reasonPosition = -1;
        // cancel is fixed to true and no return methods are built, so methodVOS stays empty and
        // isAnyReturnMethodSelected returns false for a cancellation.
        raw = res.getData();
        cancel = true;
        cod = arguments.isCOD();
        // Copies only the reason texts, in server order, so a reason's array index equals its
        // position in raw's reason list.
        returnReasonsList = new String[raw.getReturnReasons().size()];
        for (int i = 0; i < raw.getReturnReasons().size(); i++) {
            returnReasonsList[i] = raw.getReturnReasons().get(i).getReason();
        }
        methodVOS = new ArrayList<>();

        // The display name and pay-at-store flag come from the arguments, not the response. The
        // NEFT count is 0 when the response has no NEFT list.
        refundVO = new RefundVO(arguments.getPaymentMethodDisplayName(),
                Double.valueOf(raw.getRefundAmountDetails().getTotalRefund()), arguments.isPayAtStore(),
                raw.getNeftDetailList() != null ? raw.getNeftDetailList().size() : 0,
                raw.getNeftDetailList());
        refundVO.setNeftVOList(res.getData().getNeftDetailList());
        this.itemId = arguments.getItemId();

        // Preselects the first NEFT account only for pay-at-store orders whose first entry already
        // arrives marked selected; otherwise neftId stays null.
        if (arguments.isPayAtStore() && !refundVO.getNeftVOList().isEmpty() && refundVO.getNeftVOList().get(0).isSelected()) {
            setNeftId(refundVO.getNeftVOList().get(0).getId());
        }
    }

    public ReturnsVO(OrderReturns returns, ReturnArguments arguments) {
        reasonPosition = -1;
        raw = returns;
        returnReasonsList = new String[returns.getReturnReasons().size()];
        for (int i = 0; i < returns.getReturnReasons().size(); i++) {
            returnReasonsList[i] = returns.getReturnReasons().get(i).getReason();
        }
        cancel = false;
        methodVOS = new ArrayList<>();

        // REVERSEPICKUP is inserted at index 0 and SELFSHIP is appended, so modes [SELFSHIP,
        // REVERSEPICKUP] give [REVERSEPICKUP, SELFSHIP]. Every method starts unselected.
        for (ReturnMode returnMode : returns.getReturnModes()) {
            ReturnMethodVO methodVO = new ReturnMethodVO();
            methodVO.setTitle(returnMode.getDisplayName());
            methodVO.setDescription(returnMode.getSecondaryName());
            methodVO.setSelected(false);
            methodVO.setType(returnMode.getName());
            switch (returnMode.getName()) {
                case REVERSEPICKUP:
                    methodVO.setChangeVisibility(View.VISIBLE);
                    // Pickup uses the customer's address from the arguments and shows the change
                    // control. Self-ship shows the fixed address from selfShipInfo with the change
                    // control gone.
                    methodVO.setAddress(getAddress(arguments.getAddress()));
                    methodVO.setAddressTitle("Pickup Address");
                    methodVO.setAddressId(arguments.getAddress().getId());
                    methodVO.setPincode(arguments.getAddress().getPincode());
                    methodVOS.add(0, methodVO);
                    break;
                case SELFSHIP:
                    methodVO.setChangeVisibility(View.GONE);
                    methodVO.setAddress(getAddress(returns.getSelfShipInfo().getAddressDetails()));
                    methodVO.setFcId(returns.getSelfShipInfo().getFcId());
                    methodVO.setAddressTitle("Address to Ship");
                    methodVOS.add(methodVO);
                    break;
            }
        }

        refundVO = new RefundVO(raw.getNeftDetailList(), raw.getPaymentMode(),
                arguments.getPaymentMethodDisplayName(), Double.valueOf(raw.getRefundAmountDetails().getTotalRefund()));
        refundVO.setNeftVOList(returns.getNeftDetailList());
        this.itemId = arguments.getItemId();
        // Same NEFT preselection as the cancel path, but it depends on the order's payment mode
        // being COD rather than on the pay-at-store flag.
        if (getRaw().getPaymentMode().isCodOrder() && !refundVO.getNeftVOList().isEmpty()
                && refundVO.getNeftVOList().get(0).isSelected()) {
            setNeftId(refundVO.getNeftVOList().get(0).getId());
        }
    }

    /**
     * Joins the non-empty name, first and second lines, city and state, each followed by ", ", and
     * always ends with "Pin " plus the pincode. For example, name "A", first line "12 Road", city
     * "X Town", no second line or state, and pincode 411001 give "A, 12 Road, X Town, Pin 411001".
     */
    private String getAddress(AddressDetails address) {
        String streetAddress = "";
        if (address.getName() != null && !address.getName().isEmpty()) {
            streetAddress = streetAddress + address.getName() + ", ";
        }
        if (address.getFirstLine() != null && !address.getFirstLine().isEmpty()) {
            streetAddress = streetAddress + address.getFirstLine() + ", ";
        }
        if (address.getSecondLine() != null && !address.getSecondLine().isEmpty()) {
            streetAddress = streetAddress + address.getSecondLine() + ", ";
        }
        if (address.getCity() != null && !address.getCity().isEmpty()) {
            streetAddress = streetAddress + address.getCity() + ", ";
        }
        if (address.getState() != null && !address.getState().isEmpty()) {
            streetAddress = streetAddress + address.getState() + ", ";
        }
        streetAddress = streetAddress + "Pin " + address.getPincode();
        return streetAddress;
    }

    @Override
    public ReturnsVO clone() {
        ReturnsVO returnsVO = new ReturnsVO();
        returnsVO.setReasonId(getReasonId());
        returnsVO.setReasonPosition(getReasonPosition());
        returnsVO.setRaw(this.raw);
        returnsVO.setComments(this.comments);
        returnsVO.setItemId(getItemId());
        returnsVO.setNeftId(getNeftId());
        returnsVO.setReturnReasonsList(this.returnReasonsList.clone());
        List<ReturnMethodVO> methodVOS = new ArrayList<>();
        for (ReturnMethodVO methodVO : this.methodVOS) {
            methodVOS.add(methodVO.clone());
        }
        returnsVO.setMethodVOS(methodVOS);
        returnsVO.setRefundVO(this.refundVO);
        returnsVO.cancel = this.cancel;
        returnsVO.cod = this.cod;
        return returnsVO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the same comma-joined text as the private overload, but for a saved account address,
     * and adds the "Pin" part only when the pincode is non-null.
     */
    public String getAddress(AccShippingAddress address) {
        String streetAddress = "";
        if (address.getName() != null && !address.getName().isEmpty()) {
            streetAddress = streetAddress + address.getName() + ", ";
        }
        if (address.getFirstLine() != null && !address.getFirstLine().isEmpty()) {
            streetAddress = streetAddress + address.getFirstLine() + ", ";
        }
        if (address.getSecondLine() != null && !address.getSecondLine().isEmpty()) {
            streetAddress = streetAddress + address.getSecondLine() + ", ";
        }
        if (address.getCity() != null && !address.getCity().isEmpty()) {
            streetAddress = streetAddress + address.getCity() + ", ";
        }
        if (address.getState() != null && !address.getState().isEmpty()) {
            streetAddress = streetAddress + address.getState() + ", ";
        }
        if (address.getPincode() != null) {
            streetAddress = streetAddress + "Pin " + address.getPincode();
        }

        if (streetAddress.endsWith(","))
            streetAddress = streetAddress.substring(0, streetAddress.length() - 1);
        return streetAddress;
    }

    public String getComments() {
        return comments;
    }

    public String getItemId() {
        return itemId;
    }

    public List<ReturnMethodVO> getMethodVOS() {
        return methodVOS;
    }

    public String getNeftId() {
        return neftId;
    }

    public ReturnNeftRequest getNeftRequest() {
        return neftRequest;
    }

    public OrderReturns getRaw() {
        return raw;
    }

    public int getReasonId() {
        return reasonId;
    }

    public int getReasonPosition() {
        return reasonPosition;
    }

    public RefundVO getRefundVO() {
        return refundVO;
    }

    public String[] getReturnReasonsList() {
        return returnReasonsList;
    }

    /**
     * Returns true as soon as one method is selected; an empty list, as for cancellations, gives
     * false.
     */
    public boolean isAnyReturnMethodSelected() {
        for (ReturnMethodVO methodVO : methodVOS) {
            if (methodVO.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isCod() {
        return cod;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMethodVOS(List<ReturnMethodVO> methodVOS) {
        this.methodVOS = methodVOS;
    }

    public void setNeftId(String neftId) {
        this.neftId = neftId;
    }

    public void setNeftRequest(ReturnNeftRequest neftRequest) {
        this.neftRequest = neftRequest;
    }

    public void setRaw(OrderReturns raw) {
        this.raw = raw;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setReasonPosition(int reasonPosition) {
        this.reasonPosition = reasonPosition;
    }

    public void setRefundVO(RefundVO refundVO) {
        this.refundVO = refundVO;
    }

    public void setReturnReasonsList(String[] returnReasonsList) {
        this.returnReasonsList = returnReasonsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the parcel constructor reads back, so a new field must go in
        // the same place on both sides.
        dest.writeInt(reasonId);
        dest.writeInt(reasonPosition);
        dest.writeString(comments);
        dest.writeString(itemId);
        dest.writeString(neftId);
        dest.writeTypedList(methodVOS);
        dest.writeParcelable(refundVO, flags);
        dest.writeParcelable(neftRequest, flags);
        dest.writeStringArray(returnReasonsList);
        // The flags are written as single bytes, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (cancel ? 1 : 0));
        dest.writeByte((byte) (cod ? 1 : 0));
    }


}
