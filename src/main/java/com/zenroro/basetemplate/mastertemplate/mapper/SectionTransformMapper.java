/*
 * A MasterTransformMapper for content nested inside a section, used by SectionMapper; its only
 * change is an empty setIndex, which leaves the list passed in untouched.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;

import java.util.List;

public class SectionTransformMapper extends MasterTransformMapper {

    public SectionTransformMapper(String urlPrefix, double spanFactor, int nestingLevel, String pcmData) {
        super(urlPrefix, spanFactor, nestingLevel, pcmData);
    }

    @Override
    public void setIndex(List<BaseMasterItemTransform> list) {

    }

}
