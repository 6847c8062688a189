/*
 * Maps a quick-section JSON block into a QuickSectionTransform whose child list comes from running
 * the same raw JSON through a QuickLinkMapper. map(JsonElement) stores the JSON in mJsonData
 * before delegating to the base class, and map(QuickSectionItem) reads that field, so the two
 * share state and must run in that order. The section's width scales spanFactor before the link
 * mapper is built, so the links are sized within the section.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.basetemplate.mastertemplate.model.QuickSectionItem;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.QuickSectionTransform;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

class QuickSectionMapper extends AbstractBaseMasterMapper<QuickSectionItem, QuickSectionTransform> {

    private static String TAG = "QuickSectionMapper";
    /**
     * Raw JSON of the section being mapped; written by map(JsonElement) and read by
     * map(QuickSectionItem).
     */
    private JsonElement mJsonData;

    public QuickSectionMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    public QuickSectionMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String pcmData) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex, pcmData);
    }

    @Override
    public Class<QuickSectionItem> getItemClass() {
        return QuickSectionItem.class;
    }

    @Override
    protected QuickSectionTransform map(JsonElement jsonData) {
        // Stored before super.map so the item-level map can hand this same JSON to
        // QuickLinkMapper.
        this.mJsonData = jsonData;
        return super.map(jsonData);
    }

    @Override
    public QuickSectionTransform map(QuickSectionItem item) {
        QuickSectionTransform sectionTransform = getBaseQuickSectionTransform(item);

        List transforms = null;
        try {
            // Built through its (String, double, int, int) constructor with an empty URL prefix
            // and the spanFactor already scaled by getBaseQuickSectionTransform; if any reflective
            // step fails, the exception is printed and transforms stays null, so the list set
            // below is null.
            AbstractBaseMasterMapper quickLinkMapper = QuickLinkMapper.class.getDeclaredConstructor(String.class, double.class, int.class, int.class).newInstance("", spanFactor, nestingLevel, currentIndex);
            transforms = quickLinkMapper.mapList(mJsonData);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        MasterVOTransform masterVOTransform = new MasterVOTransform();
        // The section itself gets a zero rect, so it adds no padding of its own around its links.
        sectionTransform.setRect(new Rect(0, 0, 0, 0));
        masterVOTransform.setList(transforms);
        sectionTransform.setMasterVOTransform(masterVOTransform);

        return sectionTransform;
    }

    @NonNull
    private QuickSectionTransform getBaseQuickSectionTransform(QuickSectionItem item) {
        QuickSectionTransform quickSectionTransform = new QuickSectionTransform(null, "");
        quickSectionTransform.setWidth(item.getWidth());
        quickSectionTransform.setBackgroundColor(item.getBackgroundColor());
        quickSectionTransform.setLtr(item.isLtr());
        quickSectionTransform.setType(item.getType());

        MasterResponse masterResponse = new MasterResponse();
        masterResponse.setData(item.getChildren());
        // Scales the span by the section's share of a 12-column row: spanFactor 1.0 with width 4
        // becomes 1.0 * 4 / 12 ≈ 0.333; an empty or unparsable width counts as 12 and leaves it
        // unchanged.
        spanFactor = spanFactor * quickSectionTransform.getWidthAsInt() / 12.0d;
        return quickSectionTransform;
    }


    @Override
    public boolean validate(QuickSectionItem data) {
        // Only width and the link list are checked; children may be null or empty.
        return !MasterUtils.isEmpty(data.getWidth()) && MasterUtils.isNotEmpty(data.getList());
    }
}
