/*
 * Maps text-with-URL entries to quick link items. Each item has full width "12" and one
 * redirection of type "link". mapList marks the first and last items of the list, and
 * MasterTransformMapper uses the last flag to decide when consecutive links stop sharing a story
 * index.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.google.gson.JsonElement;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.model.TextWithUrlItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;

import java.util.ArrayList;
import java.util.List;

public class QuickLinkMapper extends AbstractBaseMasterMapper<TextWithUrlItem, BaseQuickLinkTransform> {
    public QuickLinkMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<TextWithUrlItem> getItemClass() {
        return TextWithUrlItem.class;
    }

    /**
     * The text and color are wrapped in a TextWithColor and rendered through MasterTextMapper. The
     * URL becomes the only redirection.
     */
    @Override
    public BaseQuickLinkTransform map(TextWithUrlItem t) {
        BaseQuickLinkTransform baseQuickLinkTransform = new BaseQuickLinkTransform(null, "ql", t.getIdentity());
        baseQuickLinkTransform.setColoredText(new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex).map(new TextWithColor(t.getText(), t.getColor())));
        ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
        RedirectionType redirectionType = new RedirectionType(t.getUrl());
        redirectionType.setType("link");
        redirectionTypes.add(redirectionType);
        baseQuickLinkTransform.setRedirectionType(redirectionTypes);
        baseQuickLinkTransform.setWidth("12");
        return baseQuickLinkTransform;
    }

    @Override
    public List<BaseQuickLinkTransform> mapList(JsonElement response) {
        List<BaseQuickLinkTransform> baseQuickLinkTransformList = (super.mapList(response.getAsJsonObject().get("list")));
        if (baseQuickLinkTransformList.size() > 0) {
            baseQuickLinkTransformList.get(0).setFirstOfLinks(true);
            baseQuickLinkTransformList.get(baseQuickLinkTransformList.size() - 1).setLastOfLinks(true);
        }
        return baseQuickLinkTransformList;
    }

    @Override
    public boolean validate(TextWithUrlItem t) {
        return !MasterUtils.isEmpty(t.getText()) && !MasterUtils.isEmpty(t.getUrl());
    }
}
