package com.zenroro.b2b.brandjourneymodel;

/**
 * The look of a brand's screens (the remote config's brand journey, one per brand URL): tool bar background,
 * header text and header icon colours, as "#rrggbb" texts.
 */
public class BrandJourneyInformation {

    /**
     * Colours are kept as given, e.g. "#1a2b3c". Nothing here checks the format, and a colour left
     * out stays null.
     */
    private String backgroundColour;
    private String headerTextColour;
    private String headerIconColour;

    public String getBackgroundColour() {
        return backgroundColour;
    }

    public String getHeaderTextColour() {
        return headerTextColour;
    }

    public String getHeaderIconColour() {
        return headerIconColour;
    }
}
