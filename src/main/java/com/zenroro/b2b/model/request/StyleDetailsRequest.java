/*
 * Holds one style ID in a public field set at construction.
 */
package com.zenroro.b2b.model.request;

public class StyleDetailsRequest {
    public String styleId;

    public StyleDetailsRequest(String styleId) {
        this.styleId = styleId;
    }
}
