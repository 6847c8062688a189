/*
 * Wraps a styles listing reply: a status flag and the Listing payload.
 */
package com.zenroro.b2b.model.listing.styles;

public class StylesListResponse {
    public boolean status;
    public Listing data;

}
