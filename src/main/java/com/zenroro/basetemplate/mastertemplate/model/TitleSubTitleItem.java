/*
 * Model holding a title and subtitle, each a BaseTitleColoredText with colour and alignment.
 */
package com.zenroro.basetemplate.mastertemplate.model;

public class TitleSubTitleItem extends BaseMasterItem {
    BaseTitleColoredText title;
    BaseTitleColoredText subtitle;

    public BaseTitleColoredText getSubtitle() {
        return subtitle;
    }

    public BaseTitleColoredText getTitle() {
        return title;
    }
}
