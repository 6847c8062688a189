/*
 * Request body for posting a review: style id, item id, text, rating and image ids. It is built
 * either in one call with the five-argument constructor, or empty and then filled with setters.
 * The empty form leaves rating at 0 and the other fields null.
 */
package com.zenroro.b2b.model.request;

import java.util.ArrayList;

public class AddReviewRequest {
    String styleId;
    String itemId;
    String text;

    public AddReviewRequest(){

    }
    int rating;
    ArrayList<String> images;

    /**
     * Arguments map in order to styleId, itemId, text, rating and images; the image list is stored
     * as passed.
     */
    public AddReviewRequest(String style, String item, String comment, int rate, ArrayList<String> ids){
        styleId = style;
        itemId = item;
        text = comment;
        rating = rate;
        images = ids;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getItemId() {
        return itemId;
    }

    public int getRating() {
        return rating;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getText() {
        return text;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
