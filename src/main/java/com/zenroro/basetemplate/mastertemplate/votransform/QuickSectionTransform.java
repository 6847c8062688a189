/*
 * Adds no fields or behavior to SectionTransform; only its class tells it apart.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

public class QuickSectionTransform extends SectionTransform {

    public QuickSectionTransform(String backgroundColor, String type) {
        super(backgroundColor, type);
    }

}
