package utils;

/**
 * Values the card form offers: the expiry months, as the card's expiry carries them.
 */
public final class Constants {

    /**
     * Two digits each, "01" to "12", in calendar order.
     */
    public static final String[] MONTHS = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    private Constants() {
    }
}
