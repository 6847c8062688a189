/*
 * Maps a title and subtitle item to a display transform, with text, colour, alignment and a
 * visibility flag for each part. A part counts as present only when it is non-null and its text is
 * non-empty.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.zenroro.basetemplate.mastertemplate.model.TitleSubTitleItem;
import com.zenroro.basetemplate.mastertemplate.votransform.AlignedColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseTitleAndSubTitle;

public class MasterTitleAndSubTitleMapper extends AbstractBaseMasterMapper<TitleSubTitleItem, BaseTitleAndSubTitle> {
    public MasterTitleAndSubTitleMapper(String imagePrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(imagePrefix, spanFactor, nestingLevel, currentIndex);
    }


    @Override
    public boolean validate(TitleSubTitleItem value) {
        // The item is valid when either part is present, and rejected only when both are missing.
        boolean title = value.getTitle() != null && !MasterUtils.isEmpty(value.getTitle().getText());
        boolean subtitle = value.getSubtitle() != null && !MasterUtils.isEmpty(value.getSubtitle().getText());
        return title || subtitle;
    }

    @Override
    public Class<TitleSubTitleItem> getItemClass() {
        return TitleSubTitleItem.class;
    }

    @Override
    public BaseTitleAndSubTitle map(TitleSubTitleItem value) {
        // The constructor strings are left empty. Width is copied whichever texts exist.
        BaseTitleAndSubTitle item = new BaseTitleAndSubTitle("", "", "");
        item.setWidth(value.getWidth());
        // For example, a title-only item gives a visible aligned title and a hidden subtitle that
        // is never set.
        if (value.getTitle() != null && !MasterUtils.isEmpty(value.getTitle().getText())) {
            item.setTitleVisibility(true);
            item.setTitle(new AlignedColoredText(value.getTitle().getText(), value.getTitle().getColor(), value.getTitle().getAlign()));
        } else {
            item.setTitleVisibility(false);
        }
        // Same rule as the title, applied on its own, so either part can be shown without the
        // other.
        if (value.getSubtitle() != null && !MasterUtils.isEmpty(value.getSubtitle().getText())) {
            item.setSubtitleVisibility(true);
            item.setSubtitle(new AlignedColoredText(value.getSubtitle().getText(), value.getSubtitle().getColor(), value.getSubtitle().getAlign()));
        } else {
            item.setSubtitleVisibility(false);
        }
        return item;
    }

}
