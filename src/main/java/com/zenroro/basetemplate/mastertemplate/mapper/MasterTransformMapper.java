/*
 * Builds the screen model for a page from the raw master response. It first reads three page-level
 * values: the URL prefix, unless the constructor gave one; the shared pcm data, unless the
 * constructor gave it; and the page title. It then turns each keyed entry into list items. Story
 * carousels and story grids are built by their own mappers, and every other key goes to
 * MasterMapper. Each child mapper gets the current list size as its position. When the list is
 * complete, it gets padding if it is top level, and then setIndex gives every item, including
 * items nested in sections, a section index and a story index.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.google.gson.JsonElement;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.model.BannerCarousalParentItem;
import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import java.util.ArrayList;
import java.util.List;

import config.AppFlags;

public class MasterTransformMapper extends AbstractMasterTransformMapper<MasterResponse, MasterVOTransform> {

    private static String TAG = "MasterTransformMapper";
    String urlPrefix;
    /**
     * Passed unchanged to every child mapper. A nesting level of 0 also turns on the padding step
     * at the end of map.
     */
    double spanFactor;
    int nestingLevel;
    /**
     * Filled in by map from the response's "pcmData" entry when empty. The value is kept in this
     * field, so later calls on the same instance reuse it. It is passed to MasterMapper for every
     * generic entry.
     */
    String globalPcmData;

    /**
     * Carousel type values. They are compared with case-sensitive equals against
     * BannerCarousalParentItem.getCarouselType.
     */
    public static final String STORY_CAROUSEL_MULTIPLE = "multiple";
    public static final String STORY_CAROUSEL_CUT = "cut";
    public static final String STORY_CAROUSEL_SINGLE = "single";

    /**
     * Leaves globalPcmData null, so map will look for it in the response data.
     */
    public MasterTransformMapper(String urlPrefix, double spanFactor, int nestingLevel) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
    }

    public MasterTransformMapper(String urlPrefix, double spanFactor, int nestingLevel, String globalPcmData) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.globalPcmData = globalPcmData;
    }

    /**
     * Turns both a missing element and a JSON null into "", so the setters never get null from
     * this helper.
     */
    private String getAsString(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull())
            return "";
        return jsonElement.getAsString();
    }

    /**
     * Stops at the first child whose width is not 12. An empty carousel counts as all twelve and
     * returns true.
     */
    private boolean isAllChildrenWidthEqualTwelve(CarousalTransformList carousalTransformList) {
        boolean result = true;
        for (BlogStoryTransform baseMasterItemTransform : carousalTransformList.getCarousalTransforms()) {
            if (baseMasterItemTransform.getWidthAsInt() != 12) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Walks items in order and stamps each with sectionIndex and a running storyIndex. Sections
     * recurse into their inner list, and storyIndex there is a copy, so counting inside does not
     * carry back out. Quick links do not advance the counter until the link flagged last. For
     * links A, B and C (C last) followed by a banner, A, B and C get story 0 and the banner gets
     * story 1.
     */
    private void setSectionIndex(List<BaseMasterItemTransform> baseMasterItemTransformList, int sectionIndex, int storyIndex) {
        for (int i = 0; i < baseMasterItemTransformList.size(); i++) {
            BaseMasterItemTransform baseMasterItemTransform = baseMasterItemTransformList.get(i);
            if (baseMasterItemTransform instanceof SectionTransform) {
                setSectionIndex(((SectionTransform) baseMasterItemTransform).getMasterVOTransform().getList(), sectionIndex, storyIndex);
            } else if (baseMasterItemTransform instanceof BaseQuickLinkTransform) {
                baseMasterItemTransform.setSectionIndex(sectionIndex + "");
                if (!((BaseQuickLinkTransform) baseMasterItemTransform).isLastOfLinks()) {
                    baseMasterItemTransform.setStoryIndex(storyIndex + "");
                } else {
                    baseMasterItemTransform.setStoryIndex(storyIndex + "");
                    storyIndex++;
                }
            } else {
                baseMasterItemTransform.setSectionIndex(sectionIndex + "");
                baseMasterItemTransform.setStoryIndex(storyIndex + "");
                storyIndex++;
                // Nav tree children take their parent's story index, which is read after the
                // counter was bumped but was set from the pre-increment value.
                if (baseMasterItemTransform instanceof NavTreeTransform) {
                    List<NavTreeItemTransform> navTreeItemTransforms = ((NavTreeTransform) baseMasterItemTransform).getList();
                    for (NavTreeItemTransform navTreeItemTransform : navTreeItemTransforms) {
                        navTreeItemTransform.setStoryIndex(baseMasterItemTransform.getStoryIndex());
                    }
                }
                // Carousel slides copy both indices from their container, so every slide reports
                // the carousel's position.
                if (baseMasterItemTransform instanceof CarousalTransformList) {
                    List<BlogStoryTransform> blogStoryTransforms = ((CarousalTransformList) baseMasterItemTransform).getCarousalTransforms();
                    for (BlogStoryTransform b : blogStoryTransforms) {
                        b.setSectionIndex(baseMasterItemTransform.getSectionIndex());
                        b.setStoryIndex(baseMasterItemTransform.getStoryIndex());
                    }
                }
            }
        }
    }

    @Override
    public MasterVOTransform map(MasterResponse masterResponse) {
        MasterVOTransform masterVOTransform = new MasterVOTransform();
        List<BaseMasterItemTransform> list = new ArrayList<>();
        MasterMapper masterMapper = new MasterMapper();

        // A constructor prefix takes priority. Only when it is empty is the "urlPrefix" entry
        // used. If there is no such entry, the prefix stays unset.
        if (MasterUtils.isEmpty(urlPrefix)) {
            List<MasterResponseItem> masterResponseItemList = masterResponse.getData();
            for (MasterResponseItem masterResponseItem : masterResponseItemList) {
                if (masterResponseItem.getKey() != null && masterResponseItem.getKey().equalsIgnoreCase("urlPrefix")) {
                    masterVOTransform.setUrlPrefix(getAsString(masterResponseItem.getValue()));
                    break;
                }
            }
        } else {
            masterVOTransform.setUrlPrefix(urlPrefix);
        }
        if (MasterUtils.isEmpty(globalPcmData)) {
            List<MasterResponseItem> masterResponseItemList = masterResponse.getData();
            for (MasterResponseItem masterResponseItem : masterResponseItemList) {
                if (masterResponseItem.getKey() != null && masterResponseItem.getKey().equalsIgnoreCase("pcmData")) {
                    globalPcmData = getAsString(masterResponseItem.getValue());
                    break;
                }
            }
        }

        List<MasterResponseItem> masterResponseItemList = masterResponse.getData();
        for (MasterResponseItem masterResponseItem : masterResponseItemList) {
            if (masterResponseItem.getKey() != null && masterResponseItem.getKey().equalsIgnoreCase("pageTitle")) {
                masterVOTransform.setTitle(getAsString(masterResponseItem.getValue()));
                break;
            }
        }

        // when set, multiple carousels are turned into a story list
        boolean isAppEnv = !AppFlags.keepStoryCarousel;

        // Null items and items without a key are skipped entirely.
        masterResponseItemList = masterResponse.getData();
        for (MasterResponseItem masterResponseItem : masterResponseItemList) {
            if (masterResponseItem != null && masterResponseItem.getKey() != null) {
                List<BaseMasterItemTransform> subList;
                if (masterResponseItem.getKey().equals("baseStoryCarousel")) {
                    BannerCarousalParentItem bannerCarousalParentItem = BannerCarousalParentItem.getBannerCarousalParentItem(masterResponseItem.getValue());
                    // With the flag off, a "multiple" carousel is flattened into separate story
                    // items. Other types, or any type with the flag on, become one
                    // CarousalTransformList.
                    if (isAppEnv && bannerCarousalParentItem.getCarouselType().equals(STORY_CAROUSEL_MULTIPLE)) {
                        // list.size() tells the child mapper how many items already precede it.
                        subList = (List) new CarousalToStoryListMapper(masterVOTransform.getUrlPrefix(), spanFactor, nestingLevel, list.size()).mapBannerCarousal(masterResponseItem);
                    } else {
                        CarousalTransformList carousalTransformList = new CarousalTransformList(index + "", "scar", "");
                        List<BlogStoryTransform> bannerCarousalList = new CarousalMapper(masterVOTransform.getUrlPrefix(), spanFactor, nestingLevel, list.size(), bannerCarousalParentItem.getCarouselType()).mapBannerCarousal(masterResponseItem);
                        carousalTransformList.setCarousalTransforms(bannerCarousalList);
                        // Because && binds tighter than ||, the indicator is hidden for "cut", for
                        // "multiple" with any child not 12 wide, or for a carousel with exactly
                        // one slide. For example, a "single" carousel with 3 slides keeps its
                        // indicator, while one with 1 slide does not.
                        if (bannerCarousalParentItem.getCarouselType().equals(STORY_CAROUSEL_CUT) || bannerCarousalParentItem.getCarouselType().equals(STORY_CAROUSEL_MULTIPLE) && !isAllChildrenWidthEqualTwelve(carousalTransformList) || carousalTransformList.getCarousalTransforms().size() == 1)
                            carousalTransformList.setIndicatorRequired(false);
                        // Empty carousels are dropped. The continue skips the generic addAll
                        // below, since the item was already handled.
                        if (carousalTransformList.getCarousalTransforms().size() > 0) {
                            list.add(carousalTransformList);
                        }
                        continue;
                    }
                } else if (masterResponseItem.getKey().equals("baseStoryGrid")) {
                    // Only the first item the grid mapper returns is kept, and nothing is added if
                    // it returns none.
                    subList = (List) new StoryGridMapper(masterVOTransform.getUrlPrefix(), spanFactor, nestingLevel, list.size()).map(masterResponseItem);
                    if (subList.size() > 0) {
                        list.add(subList.get(0));
                    }
                    continue;
                } else {
                    subList = masterMapper.map(masterResponseItem, masterVOTransform.getUrlPrefix(), spanFactor, nestingLevel, list.size(), globalPcmData);
                }
                // A null result from MasterMapper adds nothing.
                if (subList != null)
                    list.addAll(subList);
            }
        }
        if (nestingLevel == 0) {
            SectionMapper.setPaddingForList(list);
        }
        // Runs on the final list, after the padding step, so the stored indices match what is
        // shown.
        setIndex(list);
        masterVOTransform.setList(list);
        return masterVOTransform;
    }

    /**
     * Top-level position i becomes the section index. A section's inner items count stories from 0
     * within section i, and any other item is stamped alone as story 0 of section i. For the list
     * [Section with 3 plain items, Banner], the inner items get 0/0, 0/1 and 0/2, and the banner
     * gets 1/0.
     */
    public void setIndex(List<BaseMasterItemTransform> list) {
        for (int i = 0; i < list.size(); i++) {
            BaseMasterItemTransform baseMasterItemTransform = list.get(i);
            if (baseMasterItemTransform instanceof SectionTransform) {
                setSectionIndex(((SectionTransform) baseMasterItemTransform).getMasterVOTransform().getList(), i, 0);
            } else {
                setSectionIndex(list.subList(i, i + 1), i, 0);
            }
        }
    }
}
