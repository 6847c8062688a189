/*
 * Maps a blogger avatar to a fixed 60 dp square MasterImage, whatever the span factor or width.
 * Only a non-empty path gets urlPrefix prepended and a random placeholder colour; an empty path
 * stays empty and gets no placeholder.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterImage;

public class BloggerImageMapper extends MasterImageMapper {
    private static final String TAG = "BloggerImageMapper";
    public BloggerImageMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public MasterImage map(BaseCmsImage baseCmsImage) {
        MasterImage masterImage = new MasterImage();
        masterImage.setPath(baseCmsImage.getPath());
        masterImage.setHeight(MasterUtils.dpToPx(60));
        masterImage.setImageWidth(MasterUtils.dpToPx(60));
        if (!masterImage.getPath().isEmpty()) {
            masterImage.setPath(urlPrefix + masterImage.getPath());
            masterImage.setPlaceHolder(MasterUtils.randomPriceColor());
        }
        return masterImage;
    }
}
