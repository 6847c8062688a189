/*
 * One shipment of an order: its id, ffType, return address title, address, logistics details and
 * items. The nested LogisticsDetails holds a tracking link and an airway bill number.
 */
package com.zenroro.b2b.model.orders.newdetails;

import java.util.ArrayList;
import java.util.List;

public class Consignment {

    private String consignmentId;
    private String ffType;
    private String returnAddrTitle;
    private AddressDetails addressDetails;
    private LogisticsDetails logisticsDetails;
    /**
     * Starts empty, so getItems returns a list unless deserialization writes null.
     */
    private List<Item> items = new ArrayList<>();

    public String getConsignmentId() {
        return consignmentId;
    }

    public String getFfType() {
        return ffType;
    }

    public String getReturnAddrTitle() {
        return returnAddrTitle;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public LogisticsDetails getLogisticsDetails() {
        return logisticsDetails;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class LogisticsDetails {

        private String trackingLink;
        private String airwayBillNumber;

        public String getTrackingLink() {
            return trackingLink;
        }

        public String getAirwayBillNumber() {
            return airwayBillNumber;
        }
    }
}
