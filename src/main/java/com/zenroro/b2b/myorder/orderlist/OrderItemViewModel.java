/*
 * Turns one order record into display-ready values for a list row: the order id with a leading
 * hash, the product count text, the amount with a rupee sign and two decimals, a short date, and a
 * drawable picked from the status string. The no-argument constructor instead builds the trailing
 * load-more row, marked by viewType 1 against 2 for real orders, and the adapter uses that value
 * to choose a holder. After construction only progressVisibility changes, through its
 * package-private setter, which the presenter calls.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.orders.OrderListItem;
import com.zenroro.b2b.model.style.Image;

import app.core.AppUtils;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *ViewModel class for order item
 */
public class OrderItemViewModel {
    private String orderId;
    private String orderStatus;
    private String orderDate;
    private int itemsCount;
    private String itemsCountText;

    private String totalAmountText;
    private String orderIdText;
    private int itemsVisibility;
    private String formattedDate;
    private Double totalAmount;
    /**
     * Defaults to 0, which equals View.VISIBLE, so a new load-more row shows its spinner until the
     * presenter sets it to GONE.
     */
    private int progressVisibility;
    private int statusIconRes;
    /**
     * Starts empty so the load-more row, which never runs the mapping constructor, still returns a
     * non-null list.
     */
    private List<Image> images = new ArrayList<>();

    public int getItemsVisibility() {
        return itemsVisibility;
    }

    public List<Image> getImages() {
        return images;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public String getItemsCountText() {
        return itemsCountText;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderIdText() {
        return orderIdText;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTotalAmountText() {
        return totalAmountText;
    }

    /**
     * 1 marks the load-more row and 2 an order row; the adapter maps 1 to its progress holder and
     * any other value to the order holder.
     */
    final int viewType;

    OrderItemViewModel() {
        viewType = 1;
    }

    OrderItemViewModel(OrderListItem listItem) {
        this.orderId = listItem.getOrderId();
        this.orderDate = listItem.getOrderDate();
        this.orderStatus = listItem.getOrderStatus();
        this.totalAmount = listItem.getTotalAmount();
        this.images = toImages(listItem.getImagesList());
        this.itemsCount = listItem.getItemsCount();
        this.itemsCountText = listItem.getItemsCount() + " Products";
        this.orderIdText = "#" + orderId;
        // The formatter fixes exactly two fraction digits with grouping from the default locale,
        // so under a US locale a total of 1234.5 becomes the rupee sign, a space and 1,234.50.
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        this.totalAmountText = "\u20B9" + " " + formatter.format(totalAmount);
        // A count of 1 gives GONE and 2 or more gives VISIBLE; the adapter applies this to both
        // the pager counter area and the quantity text.
        this.itemsVisibility = itemsCount > 1 ? View.VISIBLE : View.GONE;
        this.formattedDate = formatDate(listItem.getOrderDate());
        // Matching goes in order: three exact case-insensitive names, then any status containing
        // "pending" in lower case, and every other status falls back to the complete icon;
        // orderStatus must be non-null because it is dereferenced here.
        this.statusIconRes = orderStatus.equalsIgnoreCase("In Progress") ? R.drawable.ic_myoder_inprogress :
                orderStatus.equalsIgnoreCase("Cancelled") ? R.drawable.ic_myoder_cancelled :
                        orderStatus.equalsIgnoreCase("Returned") ? R.drawable.ic_myorder_returned :
                                orderStatus.toLowerCase().contains("pending") ? R.drawable.ic_myorder_pending :
                                        R.drawable.ic_myoder_complete;
        this.viewType = 2;
    }

    /**
     * Parses the server timestamp pattern in the default locale and reprints it with US month
     * names as a two-digit day, a space, the short month, an apostrophe and a two-digit year;
     * unparsable or null input yields an empty string after the stack trace is printed.
     */
    private String formatDate(String orderDate) {
        String formattedDate;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(orderDate);
            DateFormat sdf = new SimpleDateFormat("dd' 'MMM''yy", Locale.US);
            formattedDate = sdf.format(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            formattedDate = "";
        }
        return formattedDate;
    }

    /**
     * Resolves each raw URL through AppUtils into an Image, keeping the order; a null list yields
     * an empty list rather than null.
     */
    private List<Image> toImages(List<String> imageUrl) {
        List<Image> images = new ArrayList<>();
        if (imageUrl != null) {
            for (String url : imageUrl) {
                images.add(new Image(AppUtils.resolveImageUrl(url, null)));
            }
        }
        return images;
    }

    int getProgressVisibility() {
        return progressVisibility;
    }

    public int getStatusIconRes() {
        return statusIconRes;
    }

    public int getViewType() {
        return viewType;
    }

    void setProgressVisibility(int progressVisibility) {
        this.progressVisibility = progressVisibility;
    }
}
