package status;

/**
 * The states of an ordered item (model.orders.newdetails.OrderItemStatus names) in which the item has reached its
 * buyer, and so can be rated and reviewed: the order details show the item's rating row for these, and no divider
 * of their own.
 */
public enum ItemStatusUtils {

    DELIVERED,
    EXCHANGE_REQUESTED,
    RETURN_REQUESTED,
    RETURNED;

    /**
     * The state of this name (any case), or null when an item of that state can't be reviewed yet.
     */
    public static ItemStatusUtils fromName(String name) {
        if (name != null) {
            for (ItemStatusUtils status : values()) {
                // Case-insensitive, so "delivered" and "DELIVERED" both match.
                if (status.name().equalsIgnoreCase(name)) {
                    return status;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as fromName, null for a null or unknown name.
     */
    public static ItemStatusUtils findByName(String name) {
        return fromName(name);
    }
}
