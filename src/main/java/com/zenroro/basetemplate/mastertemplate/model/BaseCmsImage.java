/*
 * Serializable image model holding a path, pixel height, nesting level, span factor and URL
 * prefix; its width is kept as text in BaseMasterItem.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import java.io.Serializable;

public class BaseCmsImage extends BaseMasterItem implements Serializable {

    public String path;
    int height;
    int nestingLevel;
    double spanFactor;
    public String urlPrefix;

    public BaseCmsImage() {

    }

    public BaseCmsImage(String path) {
        this.path = path;
    }

    /**
     * The int width is stored as its decimal string, so 300 becomes "300" and getWidthAsInt reads
     * it back as 300.
     */
    public BaseCmsImage(String path, int height, int imageWidth) {
        this.path = path;
        this.height = height;
        this.width = "" + imageWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getNestingLevel() {
        return nestingLevel;
    }

    public String getPath() {
        return path;
    }

    public double getSpanFactor() {
        return spanFactor;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageWidth(int imageWidth) {
        this.width = "" + imageWidth;
    }

    public void setNestingLevel(int nestingLevel) {
        this.nestingLevel = nestingLevel;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSpanFactor(double spanFactor) {
        this.spanFactor = spanFactor;
    }

    /**
     * Overload taking an int; it does the same as setImageWidth, and the inherited width field
     * stays a String.
     */
    public void setWidth(int imageWidth) {
        this.width = "" + imageWidth;
    }
}
