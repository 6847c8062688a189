/*
 * Gson model of a section: width, type, direction and full-width flags, background colour, and the
 * child items that SectionMapper maps.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;

import java.util.List;

public class SectionItem extends BaseMasterItem {

    String type;
    boolean fullWidth;
    boolean ltr;
    String backgroundColor;
    /**
     * SectionMapper reads the first child's width, so this must be non-empty.
     */
    List<MasterResponseItem> children;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<MasterResponseItem> getChildren() {
        return children;
    }

    public String getType() {
        return type;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public boolean isLtr() {
        return ltr;
    }
}
