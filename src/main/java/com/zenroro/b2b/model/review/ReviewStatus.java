/*
 * Maps a status string to one of three constants, each of which fixes a display label, a colour
 * resource and an icon resource. Lookup compares the text against the constant names
 * case-insensitively, so "pending" and "PENDING" both give PENDING. Null or unknown text gives
 * null. fromValue and fromStatus only delegate to fromString.
 */
package com.zenroro.b2b.model.review;

import com.zenroro.b2b.R;

/**
 * The moderation state of a review, as the review service names it, with the label, colour and icon a screen shows.
 */
public enum ReviewStatus {

    PUBLISHED("Published", R.color.nnnow_green, R.drawable.ic_myoder_complete),
    PENDING("Under review", R.color.orange, R.drawable.ic_myorder_pending),
    REJECTED("Rejected", R.color.error_color, R.drawable.ic_myoder_cancelled);

    private final String label;
    private final int colorRes;
    private final int iconRes;

    ReviewStatus(String label, int colorRes, int iconRes) {
        this.label = label;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
    }

    /**
     * Matches against the constant names, not the labels. The text "Under review" therefore gives
     * null, and only "published", "pending" or "rejected", in any case, match.
     */
    public static ReviewStatus fromString(String status) {
        if (status != null) {
            for (ReviewStatus value : values()) {
                if (value.name().equalsIgnoreCase(status)) {
                    return value;
                }
            }
        }
        // The null return covers both a null input and text that matches no constant, so callers
        // must handle it.
        return null;
    }

    public static ReviewStatus fromValue(String status) {
        return fromString(status);
    }

    public static ReviewStatus fromStatus(String status) {
        return fromString(status);
    }

    public String getLabel() {
        return label;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * Returns the colour resource id, the same value as getColorRes, and not a resolved colour
     * value.
     */
    public int getColor() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
