/*
 * Turns one order summary into ready-to-show row fields for an order list, or stands for a
 * progress row when built with no arguments. The order constructor copies the raw values, then
 * works out each display string, the count visibility and the status icon once, so the getters
 * just return stored results. viewType tells the two row kinds apart and is fixed at construction.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;

import com.zenroro.b2b.R;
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

public class OrderListVO {

    static final int VIEW_PROGRESS = 1;
    static final int VIEW_ORDER = 2;
    /**
     * Set by each constructor: VIEW_PROGRESS for the no-argument one, VIEW_ORDER for the one
     * taking an OrderListItem.
     */
    final int viewType;
    /**
     * Only changed through setProgressVisibility; until then it holds 0, which equals
     * View.VISIBLE.
     */
    private int progressVisibility;
    private int countVisibility;
    private int statusIconDrawableRes;
    private String orderDateString;
    private String orderIdString;
    private String itemCountString;
    private String priceString;
    private String orderId;
    private String orderDate;
    private String orderStatus;
    /**
     * Starts empty, so a progress row returns an empty list rather than null.
     */
    private List<Image> images = new ArrayList<>();
    private Double totalAmount;
    private int itemCount;

    OrderListVO() {
        viewType = VIEW_PROGRESS;
    }

    OrderListVO(OrderListItem orderListItem) {
        orderId = orderListItem.getOrderId();
        orderDate = orderListItem.getOrderDate();
        orderStatus = orderListItem.getOrderStatus();
        totalAmount = orderListItem.getTotalAmount();
        images = getImageList(orderListItem.getImagesList());
        itemCount = orderListItem.getItemsCount();

        // The label does not change with the count: 3 gives "3 Products".
        itemCountString = orderListItem.getItemsCount() + " Products";
        orderIdString = "#" + orderId;
        // Grouping and decimals follow the default locale; in an English locale a total of 1234.5
        // becomes "Rs. 1,234.5".
        priceString = "Rs. " + NumberFormat.getNumberInstance().format(totalAmount);
        // The count line shows only for more than one product; a count of 0 or 1 hides it with
        // GONE.
        countVisibility = itemCount > 1 ? View.VISIBLE : View.GONE;
        orderDateString = getFormatedDateString(orderListItem.getOrderDate());
        // The first three statuses must match the whole text, ignoring case. Any status containing
        // "pending" in any case gets the pending icon, and every other value falls back to the
        // complete icon.
        if (orderStatus.equalsIgnoreCase("In Progress")) {
            statusIconDrawableRes = R.drawable.ic_myoder_inprogress;
        } else if (orderStatus.equalsIgnoreCase("Cancelled")) {
            statusIconDrawableRes = R.drawable.ic_myoder_cancelled;
        } else if (orderStatus.equalsIgnoreCase("Returned")) {
            statusIconDrawableRes = R.drawable.ic_myorder_returned;
        } else if (orderStatus.toLowerCase().contains("pending")) {
            statusIconDrawableRes = R.drawable.ic_myorder_pending;
        } else {
            statusIconDrawableRes = R.drawable.ic_myoder_complete;
        }

        viewType = VIEW_ORDER;
    }

    /**
     * Reads a timestamp shaped like yyyy-MM-ddTHH:mm:ss and rewrites it as a two-digit day, a
     * space, the short US month name, an apostrophe and a two-digit year. If parsing throws
     * ParseException or NullPointerException, it prints the trace and returns an empty string.
     */
    private String getFormatedDateString(String dateString) {
        String formatedDate = "";
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = originalFormat.parse(dateString);
            // The doubled quote in the pattern emits a literal apostrophe before the year.
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd' '" + "MMM" + "''yy", Locale.US);
            formatedDate = targetFormat.format(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

    /**
     * Wraps each string, after AppUtils.resolveImageUrl, in an Image and keeps the input order; a
     * null input yields an empty list.
     */
    private List<com.zenroro.b2b.model.style.Image> getImageList(List<String> imagesList) {
        List<com.zenroro.b2b.model.style.Image> list = new ArrayList<>();
        if (imagesList != null) {
            for (String url : imagesList) {
                list.add(new com.zenroro.b2b.model.style.Image(AppUtils.resolveImageUrl(url, null)));
            }
        }
        return list;
    }

    int getProgressVisibility() {
        return progressVisibility;
    }

    void setProgressVisibility(int progressVisibility) {
        this.progressVisibility = progressVisibility;
    }

    public int getViewType() {
        return viewType;
    }

    public int getCountVisibility() {
        return countVisibility;
    }

    public int getStatusIconDrawableRes() {
        return statusIconDrawableRes;
    }

    public String getOrderDateString() {
        return orderDateString;
    }

    public String getOrderIdString() {
        return orderIdString;
    }

    public String getItemCountString() {
        return itemCountString;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public List<com.zenroro.b2b.model.style.Image> getImages() {
        return images;
    }

    public int getItemCount() {
        return itemCount;
    }

}
