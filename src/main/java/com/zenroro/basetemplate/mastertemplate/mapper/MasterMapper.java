/*
 * Dispatches a CMS response item to a component mapper chosen by the item's key. It builds that
 * mapper by reflection from the image prefix, span factor, nesting level and index, then returns
 * the list the mapper produces from the item's value. Unknown keys and reflection failures both
 * yield an empty list. The one-argument map always throws, so callers must use the six-argument
 * overload.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import androidx.annotation.NonNull;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MasterMapper extends Mapper<MasterResponseItem, List<BaseMasterItemTransform>> {

    /**
     * Keys as they appear in response items; lookups in the mapping below compare them exactly.
     */
    public static final String BASE_TITLE = "baseTitle";
    public static final String BASE_QUICKLINKS = "baseQuickLinks";
    public static final String BASE_STORY = "baseStory";
    public static final String BASE_PARA_TEXT = "baseParaText";
    public static final String SECTION = "section";
    public static final String BASE_LEFT_NAV = "baseLeftNav";
    public static final String BASE_BLOG_STORY = "baseBlogStory";
    public static final String BASE_BLOG_HEADING = "baseBlogHeading";
    public static final String BASE_LOGO_BAND = "baseLogoBand";
    public static final String BASE_GENERIC_TEXT_BAND = "baseGenericTextBand";

    public static final String PADDING_COMPONENT = "paddingComponent";
    public static final String BASE_STORY_CAROUSEL = "baseStoryCarousel";
    public static final String BASE_STORY_GRID = "baseStoryGrid";
    public static final String BASE_PRODUCT_CAROUSEL = "baseProductCarousel";

    /**
     * Key to mapper class, shared by all instances. Each class must declare a constructor taking
     * (String, double, int, int), plus a trailing String for the section and product carousel
     * keys. It must also be an AbstractBaseMasterMapper for the cast to work. Several keys share
     * BlogStoryMapper.
     */
    private static final HashMap<String, Class> mapperMapping = new HashMap<>();

    static {
        mapperMapping.put(SECTION, SectionMapper.class);
        mapperMapping.put(BASE_TITLE, MasterTitleAndSubTitleMapper.class);
        mapperMapping.put(BASE_QUICKLINKS, QuickSectionMapper.class);
        mapperMapping.put(BASE_STORY, BlogStoryMapper.class);
        mapperMapping.put(BASE_PARA_TEXT, ParaTitleTextMapper.class);
        mapperMapping.put(BASE_LEFT_NAV, MasterNavTreeMapper.class);
        mapperMapping.put(BASE_BLOG_STORY, BlogStoryMapper.class);
        mapperMapping.put(BASE_BLOG_HEADING, BlogHeadingMapper.class);
        mapperMapping.put(BASE_LOGO_BAND, BlogStoryMapper.class);
        mapperMapping.put(BASE_GENERIC_TEXT_BAND, GenericTextMapper.class);
        mapperMapping.put(PADDING_COMPONENT, PaddingMapper.class);
        mapperMapping.put(BASE_PRODUCT_CAROUSEL, ProductCarouselMapper.class);

    }


    @Override
    public MasterResponseItem reverseMap(List<BaseMasterItemTransform> value) {
        // Reverse mapping is not provided and returns null.
        return null;
    }

    @Override
    public List<BaseMasterItemTransform> map(@NonNull MasterResponseItem value) {
        // Always throws, because a component mapper cannot be built without the layout parameters
        // the overload below takes.
        throw new UnsupportedOperationException();
    }


    public List<BaseMasterItemTransform> map(@NonNull MasterResponseItem value, String imagePrefix, double spanFactor, int nestingLevel, int currentIndex, String scrollOrientation) {
        try {
            // The containsKey check is case-sensitive, so only exact keys get past it, even though
            // the orientation test below ignores case.
            if (mapperMapping.containsKey(value.getKey())) {
                // Product carousels and sections also take the scroll orientation
                if (value.getKey().equalsIgnoreCase(BASE_PRODUCT_CAROUSEL) || value.getKey().equalsIgnoreCase(SECTION)) {
                    // A fresh mapper is built for every item, so state such as index never carries
                    // over between items. Only these two keys receive the scroll orientation.
                    return ((AbstractBaseMasterMapper) mapperMapping.get(value.getKey()).getDeclaredConstructor(String.class, double.class, int.class, int.class, String.class).newInstance(imagePrefix, spanFactor, nestingLevel, currentIndex, scrollOrientation)).mapList(value.getValue());
                } else {
                    return ((AbstractBaseMasterMapper) mapperMapping.get(value.getKey()).getDeclaredConstructor(String.class, double.class, int.class, int.class).newInstance(imagePrefix, spanFactor, nestingLevel, currentIndex)).mapList(value.getValue());
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Also reached for any key missing from the mapping.
        return new ArrayList<>();
    }

}
