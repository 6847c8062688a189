/*
 * Turns one consignment into the header row of the order details list: a numbered title, a section
 * name, a single address string, a maps directions URI, and tracking text with its visibility. The
 * constructor does all the work in two stages. First it chooses tracking text, link and name by
 * fulfilment type: returns, other cancellations, store pickup, or any other delivery. Then it
 * builds the address from the address details, which may replace the name and hide the row. The
 * getters only return what the constructor stored.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.zenroro.b2b.model.orders.newdetails.AddressDetails;
import com.zenroro.b2b.model.orders.newdetails.Consignment;

public class OrderDetailsListTilteItem implements OrderDetailsListItem {
    String title;
    String address;
    /**
     * Each int field here holds a View visibility constant, VISIBLE or GONE, for the matching
     * widget in the row.
     */
    int directionsVisibility;
    String locationUri;
    int itemVisibility;
    SpannableStringBuilder trackingText;
    String trackingLink;
    int trackingVisibility;
    String name;
    /**
     * True only when the logistics details carried a tracking link, which is the case where an
     * underlined airway bill number is shown.
     */
    boolean hasTrackingLink;
    private static final String STORE_PICKUP = "Store Pickup";
    private static final String RETURN_REVERSE_PICKUP = "Return: Reverse Pickup";
    private static final String RETURN_SELF_SHIP = "Return: Self Ship";
    private static final String RETURN_CANCEL = "Return: CANCELLATION";
    private static final String CANCELLED = "Cancelled";

    // Nothing is read back from the parcel.
    public OrderDetailsListTilteItem(Parcel in) {
    }

    public OrderDetailsListTilteItem(Consignment consignment, int index) {
        // The title uses the 1-based index from the caller, so index 2 with type "Home Delivery"
        // gives "#2: HOME DELIVERY".
        this.title = "#" + index + ": " + consignment.getFfType().toUpperCase();
        // The lowercase copy matters for the startsWith and contains checks below, which would
        // miss mixed-case input; the equalsIgnoreCase checks would work either way.
        String fulfilmentType = consignment.getFfType().toLowerCase();
        this.itemVisibility = View.VISIBLE;
        if (fulfilmentType.equalsIgnoreCase(RETURN_REVERSE_PICKUP)
                || fulfilmentType.equalsIgnoreCase(RETURN_SELF_SHIP)
                || fulfilmentType.equalsIgnoreCase(RETURN_CANCEL)) {
            this.trackingVisibility = View.VISIBLE;
            this.hasTrackingLink = false;
            // Only the first item's return id is shown. An empty item list or a null id lands in
            // the catch, which hides tracking and leaves trackingText null.
            try {
                this.trackingText = new SpannableStringBuilder("Return ID: " + consignment.getItems().get(0).getReturnId().toUpperCase());
            } catch (NullPointerException | IndexOutOfBoundsException e){
                this.trackingVisibility = View.GONE;
            }
            this.name = consignment.getReturnAddrTitle();
            // A return cancellation hides the whole row. Reverse pickup and self ship stay visible
            // unless the address step below hides them.
            this.itemVisibility = fulfilmentType.equalsIgnoreCase(RETURN_CANCEL) ? View.GONE : View.VISIBLE;
        }
        else if(fulfilmentType.startsWith("cancel")){
            this.trackingVisibility = View.VISIBLE;
            this.hasTrackingLink = false;
            try {
                this.trackingText = new SpannableStringBuilder("Cancel ID: " + consignment.getItems().get(0).getReturnId().toUpperCase());
            } catch (NullPointerException | IndexOutOfBoundsException e){
                this.trackingVisibility = View.GONE;
            }
            this.itemVisibility = View.GONE;
        }
        else {
            // Store pickup shows no tracking at all. Its name comes from the address details
            // further down.
            if (fulfilmentType.equalsIgnoreCase(STORE_PICKUP)) {
                this.trackingVisibility = View.GONE;
                this.trackingLink = null;
            } else {
                if (consignment.getLogisticsDetails() != null && consignment.getLogisticsDetails().getTrackingLink() != null) {
                    this.trackingVisibility = View.VISIBLE;
                    final String trackingText = "Track here: " + consignment.getLogisticsDetails().getAirwayBillNumber();
                    this.trackingText = new SpannableStringBuilder(trackingText);
                    // Offset 12 is the length of "Track here: ", so only the airway bill number is
                    // underlined. For "Track here: AB123", the span covers positions 12 to 17.
                    this.trackingText.setSpan(new UnderlineSpan(), 12, trackingText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.trackingLink = consignment.getLogisticsDetails().getTrackingLink();
                    this.hasTrackingLink = true;
                } else {
                    this.trackingVisibility = View.VISIBLE;
                    this.trackingLink = null;
                    this.hasTrackingLink = false;
                    // Without a tracking link, a placeholder is still shown, but hasTrackingLink
                    // stays false, so there is nothing to open.
                    this.trackingText = new SpannableStringBuilder("Tracking ID : Coming Soon");
                }
            }
            this.name = "Delivery Address";
        }
        if (consignment.getAddressDetails() != null) {
            this.address = "";
            final String location = "http://maps.google.com/maps?&daddr=";
            // For store pickup, the address owner's name becomes the section name instead of being
            // prefixed to the address.
            if (!fulfilmentType.contains("store pickup")) {
                this.address = address + (consignment.getAddressDetails().getName() != null ? consignment.getAddressDetails().getName() + ", " : "");
            } else {
                this.name = consignment.getAddressDetails().getName();
            }

            final AddressDetails addressDetails = consignment.getAddressDetails();

            // Each present part is appended with a trailing ", ", and an empty second line is
            // skipped. A first line "12 Main St", city "Pune" and pincode "411001" give "12 Main
            // St, Pune, 411001".
            this.address = address + (addressDetails.getFirstLine() != null ? addressDetails.getFirstLine() + ", " : "");
            this.address = address + ((addressDetails.getSecondLine() != null && !addressDetails.getSecondLine().isEmpty()) ? addressDetails.getSecondLine() + ", " : "");
            this.address = address + (addressDetails.getCity() != null ? addressDetails.getCity() + ", " : "");
            this.address = address + (addressDetails.getPincode() != null ? addressDetails.getPincode() : "");
            if (addressDetails.getMobileNumber() != null && !addressDetails.getMobileNumber().isEmpty()) {
                this.address = address + "\nPh. " + addressDetails.getMobileNumber();
            }
            // If every part was null, nothing is shown in the row.
            if(address.isEmpty()) {
                this.itemVisibility = View.GONE;
            }
            this.locationUri = location + addressDetails.getLatitude() + "," + addressDetails.getLongitude();

            // Directions are offered only for store pickup, and even then only while the row
            // itself is visible.
            this.directionsVisibility = (fulfilmentType.equalsIgnoreCase(STORE_PICKUP)) ? itemVisibility : View.GONE;

        } else {
            this.name = "";
            this.address = "";
            this.directionsVisibility = View.GONE;
            this.itemVisibility = View.GONE;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public int getDirectionsVisibity() {
        return directionsVisibility;
    }

    public String getLocationUri() {
        return locationUri;
    }

    public SpannableStringBuilder getTrackingText() {
        return trackingText;
    }

    public int getTrackingVisibilty() {
        return trackingVisibility;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    public String getName() {
        return name;
    }

    public static final Parcelable.Creator<OrderDetailsListTilteItem> CREATOR = new Parcelable.Creator<OrderDetailsListTilteItem>() {
        @Override
        public OrderDetailsListTilteItem createFromParcel(Parcel in) {
            return new OrderDetailsListTilteItem(in);
        }

        @Override
        public OrderDetailsListTilteItem[] newArray(int size) {
            return new OrderDetailsListTilteItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
