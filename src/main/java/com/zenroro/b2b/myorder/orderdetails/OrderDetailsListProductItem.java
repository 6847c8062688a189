/*
 * Turns one order Item into a product row's display data: size and color strings, a fixed quantity
 * text, the visibility of the return, cancel and exchange buttons, a price spannable, a product
 * VO, and a list of ProductStatus steps. The steps are parsed from Gson's raw map output. The
 * Parcel round trip carries only deliveryInfo, size, qty, paymentMethod, extraInfo, the product VO
 * and the item. Every other field comes back at its default after unparcelling.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.nnnow.arvind.R;
import com.zenroro.b2b.plp.business.ProductTransformer;
import com.zenroro.b2b.model.orders.newdetails.Consignment;
import com.zenroro.b2b.model.orders.newdetails.Item;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import app.core.AppUtils;
import account.RemoteConfigManager;
import com.zenroro.b2b.core.APPNucleus;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsListProductItem implements OrderDetailsListItem {
    String deliveryInfo;
    String size;
    String qty;
    private String tanentSize;
    private String productColor;
    private String brandSize;
    private boolean sizeMaping;
    String paymentMethod;
    String extraInfo;
    ProductVOTransform productVOTransform;
    List<ProductStatus> statuses;
    Item item;
    String itemId;
    int returnVisibility;
    int cancelVisibility;
    int exchangeVisibility;
    Consignment consignment;
    private SpannableStringBuilder priceSpannable;

    /**
     * Reads in exactly the order writeToParcel writes; the two must change together.
     */
    public OrderDetailsListProductItem(Parcel in) {
        this.deliveryInfo = in.readString();
        this.size = in.readString();
        this.qty = in.readString();
        this.paymentMethod = in.readString();
        this.extraInfo = in.readString();
        this.productVOTransform = in.readParcelable(ProductVOTransform.class.getClassLoader());
        this.item = in.readParcelable(Item.class.getClassLoader());
    }


    public OrderDetailsListProductItem(Item item, Consignment consignment, String pmntMethod, String extra) {
        this.item = item;
        this.consignment = consignment;
        this.paymentMethod = pmntMethod;
        this.extraInfo = extra;
        // For example, size "M" and color "Blue" give "M | Blue", the default size line a row
        // shows.
        this.size = String.format("%s | %s", item.getProduct().getSize(), item.getProduct().getColor());
        this.qty = "Qty: 1";
        statuses = new ArrayList<>();
        sizeMaping = item.getProduct().isSizeMappingEnabled();
        // The label depends on whether size mapping is enabled, so the same size appears under a
        // brand-size or a plain size label.
        String sizeTitle = sizeMaping ? AppUtils.getStringRes(R.string.brand_size) : AppUtils.getStringRes(R.string.size);
        // This gives "<label>: M", because the colon is joined straight to the label and a space
        // comes before the size.
        brandSize = String.format("%s%s %s", sizeTitle, ":", item.getProduct().getSize());
        tanentSize = item.getProduct().getTenantSizeLabel() + ": " + item.getProduct().getTenantSize();
        productColor = String.format("%s%s %s", AppUtils.getStringRes(R.string.brand_color), ":", item.getProduct().getColor());
        this.itemId = item.getItemId();
        if (item.getEligibleForReturn())
            this.returnVisibility = View.VISIBLE;
        else
            this.returnVisibility = View.GONE;

        // Cancel shows only when the item is eligible and the remote cancel setting equals exactly
        // 1.
        if (item.getEligibleForCancellation() && RemoteConfigManager.getInstance().getCancel() == 1)
            this.cancelVisibility = View.VISIBLE;
        else
            this.cancelVisibility = View.GONE;

        if (item.getExchangeDetails().isExchangable())
            this.exchangeVisibility = View.VISIBLE;
        else
            this.exchangeVisibility = View.GONE;
        this.deliveryInfo = item.getItemDeliveryDateInfo();


        productVOTransform = new ProductVOTransform();
        // The brand is upper-cased here, so holders receive it already in display case.
        productVOTransform.setBrandName(item.getProduct().getBrand().toUpperCase());
        productVOTransform.setProductName(item.getProduct().getDescription());
        productVOTransform.setPrimaryImage(item.getProduct().getImage());
        productVOTransform.setStyleId(item.getProduct().getStyleId());
        List<Object> states = new ArrayList<>();
        priceSpannable = new SpannableStringBuilder();
        // setPriceSpannable writes into the builder passed in, which is why the builder is created
        // just before the call.
        ProductTransformer.setPriceSpannable(item.getDiscountInPercentage(), item.getPrice(), item.getDiscountedPrice(), priceSpannable);

        // Forward states are used when there is no return id and states exist; otherwise return
        // status is used if present, and with neither, statuses stays empty.
        if (item.getReturnId() == null && item.getStates() != null) {
            states = item.getStates();
        } else if (item.getItemReturnStatus() != null) {
            states = item.getItemReturnStatus();
        }
        // index starts at -1 and is incremented at the top of the loop, so the first entry is
        // handled as 0.
        int index = -1;
        int size = states.size();


        // each state entry maps a state name to its details
        for (Object state : states) {
            index++;
            ProductStatus itemStatus = new ProductStatus();
            // Gson delivers each state as a map from state name to a detail map, and JSON numbers
            // arrive as Double, hence intValue below.
            LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) state;
            for (String key : data.keySet()) {
                LinkedTreeMap<String, Object> stateDetails = (LinkedTreeMap<String, Object>) data.get(key);
                Double stateValue = (Double) stateDetails.get("state");
                String date = (String) stateDetails.get("date");
                String statusTextValue = (String) stateDetails.get("statusText");
                // If one entry held several keys, each key would overwrite the same ProductStatus,
                // leaving the last key's values.
                itemStatus.stateName = key;
                itemStatus.date = date;
                itemStatus.statusText = statusTextValue;
                itemStatus.stateCode = itemStatus.state = stateValue.intValue();
                // The first step gets stepState 3 and each later step gets its own state, which is
                // also copied into the previous step's nextStepState; the last step gets
                // nextStepState 3. For states 3, 3 and 1, steps 0 to 2 get stepState 3, 3, 1 and
                // nextStepState 3, 1, 3.
                if (index == 0) {
                    itemStatus.stepState = 3;
                } else {
                    itemStatus.stepState = stateValue.intValue();
                    // index - 1 always exists here because each earlier entry added exactly one
                    // status at the loop's end.
                    statuses.get(index - 1).nextStepState = itemStatus.stepState;
                }
                if (index == size - 1)
                    itemStatus.nextStepState = 3;
                // The steps split the screen width minus the padding_32 dimension evenly; for
                // example, a 1080 px screen and 96 px of padding give three steps 328 px each.
                itemStatus.stepWidth = (int) ((APPNucleus.getScreenWidth() - APPNucleus.getAppContext().getResources().getDimension(R.dimen.padding_32)) / size);
            }
            statuses.add(itemStatus);
        }
    }


    public boolean isSizeMaping() {
        return sizeMaping;
    }

    public String getBrandSize() {
        return brandSize;
    }

    public SpannableStringBuilder getPriceSpannable() {
        return priceSpannable;
    }

    public String getProductColor() {
        return productColor;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSize() {
        return size;
    }

    public ProductVOTransform getProductVOTransform() {
        return productVOTransform;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getTanentSize() {
        return tanentSize;
    }

    public Item getItem() {
        return item;
    }

    public String getQty() {
        return qty;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order.
        dest.writeString(this.deliveryInfo);
        dest.writeString(this.size);
        dest.writeString(this.qty);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.extraInfo);
        dest.writeParcelable(this.productVOTransform, flags);
        dest.writeParcelable(this.item, flags);
    }

    public static final Parcelable.Creator<OrderDetailsListProductItem> CREATOR = new Parcelable.Creator<OrderDetailsListProductItem>() {
        @Override
        public OrderDetailsListProductItem createFromParcel(Parcel source) {
            return new OrderDetailsListProductItem(source);
        }

        @Override
        public OrderDetailsListProductItem[] newArray(int size) {
            return new OrderDetailsListProductItem[size];
        }
    };

    /**
     * Holds one step of the status strip; it is an inner class, so each step keeps a reference to
     * its owning item.
     */
    public class ProductStatus {
        int stateCode;
        String stateName;
        int state;
        int stepState;
        String date;
        int stepWidth;
        String statusText;
        int nextStepState;
        int marker;

    }
}
