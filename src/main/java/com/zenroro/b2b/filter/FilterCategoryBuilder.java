package com.zenroro.b2b.filter;

import android.view.View;

import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.FilterCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class which offer methods to prepare model for showing the categories on UI
 */
public class FilterCategoryBuilder {

  /**
   * Builds categories for showing on UI
   * @param filter the filter model
   * @return FilterCategoryHolder model with the categories of known display types
   */
  public static FilterCategoryHolder buildCategories(Filter filter) {
    FilterCategoryHolder model = new FilterCategoryHolder();
    List<FilterCategory> categories = new ArrayList<>();
    if (filter != null) {
      // show only for a known display type
      if (filter.getArticleType() != null && filter.getArticleType().getDisplayType() != null && DisplayType.isKnownValue(filter.getArticleType().getDisplayType())) {
        FilterCategory articleTypeCategory = filter.getArticleType();
        FilterNewArrivalsVO newArrivalsVO = new FilterNewArrivalsVO();
        // Shown only for a positive count. For example, a count of 12 gives "NEW ARRIVALS (12)".
        if (filter.getNewArrivals() != null && filter.getNewArrivals().getCount() > 0) {
          newArrivalsVO.setNewArrivalVisibility(View.VISIBLE);
          newArrivalsVO.setNewArrivalSelected(filter.getNewArrivals().isSelected());
          newArrivalsVO.setNewArrivalCount("NEW ARRIVALS (" + filter.getNewArrivals().getCount() + ")");
        } else {
          newArrivalsVO.setNewArrivalVisibility(View.GONE);
        }
        if (filter.getOnSale() != null && filter.getOnSale().getCount() > 0) {
          newArrivalsVO.setOnSaleVisibility(View.VISIBLE);
          newArrivalsVO.setOnSaleSelected(filter.getOnSale().isSelected());
          newArrivalsVO.setOnSaleCount("ON SALE (" + filter.getOnSale().getCount() + ")");
        } else {
          newArrivalsVO.setOnSaleVisibility(View.GONE);
        }
        // The insert goes into the Filter's own article-type list, so each call on the same Filter
        // adds another entry at index 0.
        if (newArrivalsVO.newArrivalVisibility == View.VISIBLE || newArrivalsVO.onSaleVisibility == View.VISIBLE) {
          newArrivalsVO.setContainerVisibility(View.VISIBLE);
          //add on top of the article type category
          articleTypeCategory.getList().add(0, newArrivalsVO);
        } else {
          newArrivalsVO.setContainerVisibility(View.GONE);
        }
        categories.add(articleTypeCategory);
      }

      if (filter.getFilterBy() != null) {
        for (FilterCategory category : filter.getFilterBy()) {
          // Categories with a null or unknown display type are dropped. The rest keep their
          // filterBy order.
          if (category.getDisplayType() != null && DisplayType.isKnownValue(category.getDisplayType())) {
            categories.add(category);
          }
        }
      }
    }

    model.setCategories(categories);
    return model;
  }

  /**
   * Defined display types which are used to differentiate the filter category and sub-category
   */
  public enum DisplayType {
    /**
     * Matching uses these strings, case-sensitively; PRICE is matched by "minMaxRange".
     */
    DEFAULT("default"), COLOR("color"), CUSTOM("custom"), PRICE("minMaxRange"),LEVEL("level");

    private String value;

    DisplayType(String value) {
      this.value = value;
    }

    /**
     * s must be non-null; callers check it before calling.
     */
    public static boolean isKnownValue(String s) {
      for (DisplayType displayType : DisplayType.values()) {
        if (s.equals(displayType.getValue())) {
          return true;
        }
      }
      return false;
    }

    public String getValue() {
      return value;
    }
  }
}
