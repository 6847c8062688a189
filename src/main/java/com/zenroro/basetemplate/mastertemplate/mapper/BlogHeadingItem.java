/*
 * Gson-filled model for a blog heading block (date, blogger name and blogger images) plus the
 * inherited width. With the default Gson used here, each field name is the JSON key.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;

import java.util.List;

public class BlogHeadingItem extends BaseMasterItem {
    TextWithColor date;
    TextWithColor bloggerName;
    List<BaseCmsImage> bloggerImage;

    public List<BaseCmsImage> getBloggerImage() {
        return bloggerImage;
    }

    public TextWithColor getBloggerName() {
        return bloggerName;
    }

    public TextWithColor getDate() {
        return date;
    }
}
