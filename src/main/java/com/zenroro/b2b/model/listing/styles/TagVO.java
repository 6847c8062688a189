/*
 * Holds a tag's text, text colour and URL as plain strings.
 */
package com.zenroro.b2b.model.listing.styles;

public class TagVO {
    public String tagText;
    public String tagTextColor;
    public String tagUrl;
}
