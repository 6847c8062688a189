/*
 * One style entry for recently viewed; lastModifiedDate stays null when the one-argument
 * constructor is used.
 */
package com.zenroro.b2b.model.request;

public class AddToRecentlViewed {
    String styleId;
    String lastModifiedDate;
    public AddToRecentlViewed(String styleId) {
        this.styleId = styleId;
    }

    public AddToRecentlViewed(String styleId, String date){
        this.styleId = styleId;
        this.lastModifiedDate = date;
    }
}
