/*
 * Turns a section JSON item into a SectionTransform whose children are mapped by a
 * SectionTransformMapper, then gives every child a padding Rect. map first copies width, colour,
 * direction and type onto the transform, then derives the child span factor and nesting level from
 * that width, and only then builds the child mapper, so the order of these steps matters.
 * setPaddingForList walks a list pairwise and recurses into nested sections, with spacing values
 * read from RemoteConfigManager.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import account.RemoteConfigManager;

import app.core.EventLogger;

import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.model.SectionItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.QuickSectionTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import java.util.List;

class SectionMapper extends AbstractBaseMasterMapper<SectionItem, SectionTransform> {

    private static String TAG = "SectionMapper";
    private static String WIDTH = "width";

    public SectionMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    public SectionMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String pcmData) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex, pcmData);
    }

    @Override
    public Class<SectionItem> getItemClass() {
        return SectionItem.class;
    }

    @Override
    public SectionTransform map(SectionItem item) {
        SectionTransform sectionTransform = new SectionTransform(null, "");
        getBaseSectionTransform(item, sectionTransform);

        MasterResponse masterResponse = getMasterResponseFromSectionItem(item, sectionTransform);
        // spanFactor and nestingLevel here are the values just updated by
        // getMasterResponseFromSectionItem.
        MasterVOTransform transform = new SectionTransformMapper(urlPrefix, spanFactor, nestingLevel, globalPcmData).map(masterResponse);
        EventLogger.logDebug(TAG, "span factor  "+spanFactor);
        EventLogger.logDebug(TAG, "nesting level  "+nestingLevel);
        setPaddingForList(transform.getList());
        sectionTransform.setMasterVOTransform(transform);

        return sectionTransform;
    }

    /**
     * Each item is padded against its predecessor, and the first against null; whether the list
     * counts as full width depends only on the first item's width being 12. An empty list is left
     * untouched.
     */
    public static void setPaddingForList(List<BaseMasterItemTransform> list) {
        for (int i = 0; i < list.size(); i++) {
            boolean isFullLength=list.get(0).getWidthAsInt()==12;
            setPaddingForTransform(list.get(i), (i != 0) ? list.get(i - 1) : null,isFullLength);
        }
    }

    private static void setPaddingForTransform(BaseMasterItemTransform currentItemTransform, BaseMasterItemTransform previousTransform,boolean isFullLength) {
        Rect rect;
        // Starts from the small spacing as top padding; the branches below keep it, raise the top
        // to the large spacing, or replace the rect entirely.
        currentItemTransform.setRect(new Rect(0,MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall()), 0, 0));//default top padding for every entity
         if(isFullLength){
            // In a full-width list the first item gets a zero rect. A later item loses all padding
            // when it is a PaddingTransform or follows one, and gets the large top gap when it is
            // a non-quick section or follows a section while not being a quick section itself.
            // Quick links that are not first of their group get zero, and anything else keeps the
            // small top padding.
            if (previousTransform != null) {
                if (currentItemTransform instanceof PaddingTransform) {
                    currentItemTransform.setRect(rect = new Rect(0, 0, 0, 0));
                } else if (previousTransform instanceof PaddingTransform) {
                    currentItemTransform.setRect(rect = new Rect(0, 0, 0, 0));
                } else if ((currentItemTransform instanceof SectionTransform) && !(currentItemTransform instanceof QuickSectionTransform)) {
                    currentItemTransform.getRect().top=MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingLarge()); //section gap
                    // A nested section's own children are padded recursively by the same rules.
                    setPaddingForList(((SectionTransform) currentItemTransform).masterVOTransform.getList());
                } else if ((previousTransform instanceof SectionTransform) && !(currentItemTransform instanceof QuickSectionTransform)) {
                    currentItemTransform.getRect().top=MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingLarge()); //section gap
                } else if ((currentItemTransform instanceof BaseQuickLinkTransform) && !((BaseQuickLinkTransform) currentItemTransform).isFirstOfLinks()) {
                    currentItemTransform.setRect(rect = new Rect(0, 0, 0, 0));
                }
            } else {
                currentItemTransform.setRect(rect = new Rect(0, 0, 0, 0));
            }
        }else{ //less than full width
            // Narrow lists use side gaps instead of top padding: if the small spacing converts to
            // 16 px, vGap is 8 and the rect is (8, 0, 8, 0). Quick sections get none.
            if(currentItemTransform instanceof QuickSectionTransform){
                currentItemTransform.setRect(rect = new Rect(0, 0, 0, 0));
            }else{
                int vGap=(MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall())/2);
                currentItemTransform.setRect(rect = new Rect(vGap, 0, vGap, 0));
            }
        }
        EventLogger.logDebug(TAG, "Rect    " + currentItemTransform.getRect());
    }

    @NonNull
    private MasterResponse getMasterResponseFromSectionItem(SectionItem item, SectionTransform sectionTransform) {
        MasterResponse masterResponse = new MasterResponse();
        masterResponse.setData(item.getChildren());
        // Reads the first child's value as a JSON object, so children must be non-empty (validate
        // requires it) and that value must be an object, or Gson's getAsJsonObject throws. A first
        // child whose width is present and not "12" puts the content one nesting level deeper.
        if (item.getChildren().get(0).getValue().getAsJsonObject().get(WIDTH) != null && !item.getChildren().get(0).getValue().getAsJsonObject().get(WIDTH).getAsString().equals("12")) {
            nestingLevel++;
        }
        // The width was copied onto sectionTransform by getBaseSectionTransform, so that call must
        // come first; spanFactor 1.0 and width 6 give 0.5. The field itself is updated, so later
        // calls on the same mapper start from the new value.
        spanFactor = spanFactor * sectionTransform.getWidthAsInt() / 12.0d;
        return masterResponse;
    }

    @NonNull
    private SectionTransform getBaseSectionTransform(SectionItem item, SectionTransform sectionTransform) {
        sectionTransform.setWidth(item.getWidth());
        sectionTransform.setBackgroundColor(item.getBackgroundColor());
        sectionTransform.setLtr(item.isLtr());
        sectionTransform.setType(item.getType());
        return sectionTransform;
    }

    @Override
    public boolean validate(SectionItem item) {
        // Requires a non-empty width and at least one child, which
        // getMasterResponseFromSectionItem relies on.
        return !MasterUtils.isEmpty(item.getWidth()) && MasterUtils.isNotEmpty(item.getChildren());
    }
}
