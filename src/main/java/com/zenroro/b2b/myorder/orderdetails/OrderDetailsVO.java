/*
 * Converts a raw order Data object into the display-ready values the order details screen shows.
 * These are a formatted order date, a product count, status and payment-status texts with matching
 * icons, rupee-formatted price lines, loyalty figures with their visibilities, and a flat list of
 * rows. The list puts each consignment's title row before its product rows. All fields are filled
 * once in the constructor and read directly by the view; only the review config can be replaced
 * afterwards.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import com.nnnow.arvind.R;
import account.RemoteConfigManager;
import com.zenroro.b2b.model.orders.newdetails.Consignment;
import com.zenroro.b2b.model.orders.newdetails.Data;
import com.zenroro.b2b.model.orders.newdetails.Item;
import com.zenroro.b2b.model.review.ReviewConfigData;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderDetailsVO {
    public static final String LOYALTY = "loyalty";
    String orderedOn;
    String productsCount;
    String statusString;
    String paymentStatus;
    int statusIcon;
    int paymentStatusIcon;
    String paymentMethod;
    String paymentMethodDisplayName;
    double totalEarnedPoints;
    int loyaltyBurntVisibility;
    int loyalyEarnedVisibility;
    public double loyaltyUsed;
    String subTotal;
    String discount;
    String tax;
    String deliveryCharge;
    String total;
    String codCharges;
    int codChargesVisibility;
    int taxVisibility;
    List<OrderDetailsListItem> list;
    private ReviewConfigData reviewConfig;

    /**
     * Order status, payment status, payment method display name, pricing details and consignments
     * are all dereferenced without null checks, so Data must supply them.
     */
    public OrderDetailsVO(Data data) {
        this.orderedOn = getFormatedDateString(data.getOrderDate());
        this.productsCount = String.valueOf(getCount(data.getConsignments()));
        this.statusString = data.getOrderStatus();
        this.paymentStatus = data.getPaymentStatus();
        // The exact matches are tried before the "pending" substring match. Any status that
        // matches none of them gets the complete icon.
        if (this.statusString.equalsIgnoreCase("In Progress")) {
            this.statusIcon = R.drawable.ic_myoder_inprogress;
        } else if (this.statusString.equalsIgnoreCase("Cancelled")) {
            this.statusIcon = R.drawable.ic_myoder_cancelled;
        } else if (this.statusString.equalsIgnoreCase("Returned")) {
            this.statusIcon = R.drawable.ic_myorder_returned;
        }  else if (this.statusString.toLowerCase().contains("pending")) {
            this.statusIcon = R.drawable.ic_myorder_pending;
        } else {
            this.statusIcon = R.drawable.ic_myoder_complete;
        }

        if (this.paymentStatus.equalsIgnoreCase("In Progress")) {
            this.paymentStatusIcon = R.drawable.ic_myoder_inprogress;
        } else if (this.paymentStatus.equalsIgnoreCase("Cancelled")) {
            this.paymentStatusIcon = R.drawable.ic_myoder_cancelled;
        } else if (this.paymentStatus.equalsIgnoreCase("Returned")) {
            this.paymentStatusIcon = R.drawable.ic_myorder_returned;
        } else if (this.paymentStatus.toLowerCase().contains("pending")) {
            this.paymentStatusIcon = R.drawable.ic_myorder_pending;
        } else {
            this.paymentStatusIcon = R.drawable.ic_myoder_complete;
        }

        this.paymentMethod = data.getPaymentMethod();

        // Show the configured loyalty name in place of "loyalty".
        paymentMethodDisplayName = data.getPaymentMethodDisplayName();
        if (paymentMethodDisplayName.contains(LOYALTY)) {
            // String.replace is case-sensitive here, so "Pay by loyalty" is rewritten but
            // "Loyalty" is not.
            paymentMethodDisplayName = paymentMethodDisplayName.replace(LOYALTY, RemoteConfigManager.getInstance().getLoyaltyNomenclature());
        }


        totalEarnedPoints = data.getTotalLoyaltyPoints();
        double loyaltyBurntValue = data.getTotalPricingDetails().getLoyaltyBurnt();
        loyaltyBurntVisibility = loyaltyBurntValue > 0 ? View.VISIBLE : View.GONE;
        loyalyEarnedVisibility = (data.getTotalLoyaltyPoints() > 0) ? View.VISIBLE : View.GONE;

        loyaltyUsed = data.getTotalPricingDetails().getLoyaltyBurnt();
        totalEarnedPoints = data.getTotalLoyaltyPoints();


        // Every amount gets exactly two decimals with the device locale's grouping. In an English
        // locale, 1234.5 becomes "₹ 1,234.50".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        subTotal = "₹ " + nf.format(data.getTotalPricingDetails().getSubTotal());
        // The discount text carries its own leading minus sign, so a positive total discount is
        // shown as a deduction.
        discount = "- ₹ " + nf.format(data.getTotalPricingDetails().getTotalDiscountDetails().getTotalDiscount());
        tax = "₹ " + nf.format(data.getTotalPricingDetails().getGstBenefit());
        deliveryCharge = "₹ " + nf.format(data.getTotalPricingDetails().getShippingCharge());
        total = "₹ " + nf.format(data.getTotalPricingDetails().getTotalAmountWithShipping());
        codCharges = "₹ " + nf.format(data.getTotalPricingDetails().getCODCharges());
        codChargesVisibility = data.getTotalPricingDetails().getCODCharges() > 0 ? View.VISIBLE : View.GONE;
        // The tax row's visibility follows total tax, while its text shows the GST benefit amount.
        taxVisibility = data.getTotalPricingDetails().getTotalTax() > 0 ? View.VISIBLE : View.GONE;
        int size = data.getConsignments().size();

        // Consignments with 2 and 1 items give [title #1, product, product, title #2, product],
        // with productsCount "3".
        list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Consignment consignment = data.getConsignments().get(i);
            list.add(new OrderDetailsListTilteItem(consignment, i + 1));

            for (Item item : consignment.getItems()) {
                list.add(new OrderDetailsListProductItem(item, consignment, paymentMethod, paymentMethodDisplayName));
            }
        }
        reviewConfig = data.getReviewConfig();
    }

    /**
     * Sums item counts across consignments. An empty list gives 0.
     */
    private int getCount(List<Consignment> consignments) {
        int result = 0;
        for (Consignment consignment : consignments) {
            result += (consignment.getItems().size());
        }
        return result;
    }

    /**
     * Parses an ISO-style local timestamp and reformats it as the day, a space, the short month
     * name, a literal apostrophe and a two-digit year. A null or unparsable input yields an empty
     * string.
     */
    private String getFormatedDateString(String dateString) {
        String formattedDate;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date d = f.parse(dateString);
            DateFormat date = new SimpleDateFormat("dd' 'MMM''yy", Locale.US);
            formattedDate = date.format(d);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            formattedDate = "";
        }
        return formattedDate;
    }

    public ReviewConfigData getReviewConfig() {
        return reviewConfig;
    }

    /**
     * Replaces the config that the view later passes to the adapter and checks before hiding the
     * divider.
     */
    public void setReviewConfig(ReviewConfigData config) {
        this.reviewConfig = config;
    }
}
