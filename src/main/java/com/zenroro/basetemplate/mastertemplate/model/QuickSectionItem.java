/*
 * Gson model of a quick section: width, type, direction and full-width flags, background colour, a
 * list of text-with-URL links and child items.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;

import java.util.List;

public class QuickSectionItem extends BaseMasterItem {

    String type;
    boolean fullWidth;
    boolean ltr;
    /**
     * QuickSectionMapper.validate requires this list to be non-empty; children are not checked
     * there.
     */
    List<TextWithUrlItem> list;
    List<MasterResponseItem> children;

    String backgroundColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<MasterResponseItem> getChildren() {
        return children;
    }

    public List<TextWithUrlItem> getList() {
        return list;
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
