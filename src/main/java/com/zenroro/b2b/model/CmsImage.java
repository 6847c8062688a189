/*
 * Image reference made of a path with its height and width, Serializable so the whole object can
 * go through Java serialization streams.
 */
package com.zenroro.b2b.model;

import java.io.Serializable;

public class CmsImage implements Serializable {

    String path;
    int height;
    int width;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
