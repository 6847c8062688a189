/*
 * Builds a BannerCarousalMapper by reflection from the layout settings and carousel type fixed at
 * construction, then uses it to map the "list" member of the item's value object. Only the four
 * checked reflection exceptions are caught: each prints its stack trace and leads to an empty
 * list. Runtime errors from mapList, or from a value that is not a JSON object, still propagate.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import androidx.annotation.NonNull;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CarousalMapper extends MasterMapper {
    private final String urlPrefix;
    private final double spanFactor;
    private final int nestingLevel;
    private final int currentIndex;
    private final String carousalType;

    public CarousalMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String carousalType) {

        super();
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
        this.carousalType = carousalType;
    }

    public List<BlogStoryTransform> mapBannerCarousal(@NonNull MasterResponseItem masterResponseItem) {

        try {
            // The parameter types must match the five-argument BannerCarousalMapper constructor
            // exactly; otherwise NoSuchMethodException leads to an empty list.
            return BannerCarousalMapper.class
                    .getDeclaredConstructor(String.class, double.class, int.class, int.class, String.class)
                    .newInstance(this.urlPrefix, this.spanFactor, this.nestingLevel, this.currentIndex, this.carousalType)
                    .mapList(masterResponseItem.getValue().getAsJsonObject().get("list"));
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
