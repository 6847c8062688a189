/*
 * Scales a CMS image to the on-screen width it will take and prefixes its path, yielding a
 * MasterImage for display. The width depends on the screen width, the span factor and the nesting
 * level held by the base mapper.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterImage;

import com.zenroro.b2b.core.APPNucleus;

import account.RemoteConfigManager;

import app.core.EventLogger;

public class MasterImageMapper extends AbstractBaseMasterMapper<BaseCmsImage, MasterImage> {


    private static final String TAG = "MasterImageMapper";

    public MasterImageMapper(String imagePrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(imagePrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<BaseCmsImage> getItemClass() {
        return BaseCmsImage.class;
    }

    @Override
    public MasterImage map(BaseCmsImage value) {

        BaseCmsImage image = value;
        // Example: on a 1080 px screen with spanFactor 0.5, nesting level 2 and a small spacing of
        // 20 px, the width is ceil(540 - 2 * 20) = 500.
        int width;
        // Width follows the span of the screen, minus the small spacing per nesting level
        width = (int) Math.ceil((APPNucleus.getScreenWidth() * spanFactor) - (nestingLevel * MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall())));
        // Height keeps the source aspect ratio. For example, a 400 by 200 source drawn 500 wide
        // gives ceil(200 * 500 / 400) = 250. The cast to double makes this a fractional division.
        int height = (int) Math.ceil(value.getHeight() * ((double) width / image.getWidthAsInt()));
        EventLogger.logDebug(TAG, "Image details   " + APPNucleus.getScreenWidth() + "    " + nestingLevel +  "    " +  height + "    " + width + "    " + APPNucleus.getScreenWidth()/width);
        MasterImage masterImage = new MasterImage();
        masterImage.setPath(value.getPath());
        masterImage.setHeight(height);
        masterImage.setImageWidth(width);
        // The prefix and a random placeholder colour are applied only when a path exists. An image
        // with a null or empty path keeps that path and gets no placeholder.
        if (masterImage.getPath() != null && !masterImage.getPath().isEmpty()) {
            masterImage.setPath(urlPrefix + masterImage.getPath());
            masterImage.setPlaceHolder(MasterUtils.randomPriceColor());
        }
        return masterImage;
    }

    @Override
    public BaseCmsImage reverseMap(MasterImage value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean validate(BaseCmsImage value) {
        // An image counts as valid only when its path is non-empty per MasterUtils.isEmpty.
        return !MasterUtils.isEmpty(value.getPath());
    }
}
