/*
 * Builds the FilterVO of categories a filter screen shows from a Filter response, keeping only
 * categories whose display type is a supported type. A supported article type category comes
 * first. When either the new-arrivals count or the on-sale count is positive, a combined entry is
 * inserted at the top of its list. Supported filterBy categories follow in their original order,
 * and a null filter yields an empty list.
 */
package com.zenroro.b2b.filter;

import android.view.View;

import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.FilterCategory;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryTransform {


    public static FilterVO transform(Filter filter) {
        FilterVO filterVO = new FilterVO();
        List<FilterCategory> listFilterCategory = new ArrayList<>();
        if (filter != null) {
            if (filter.getArticleType() != null && filter.getArticleType().getDisplayType() != null && SupportedFilterDisplayTypes.isTypeSupported(filter.getArticleType().getDisplayType())) {
                FilterCategory articleTypeCategory = filter.getArticleType();

                FilterNewArrivalsVO filterNewArrivalsVO = new FilterNewArrivalsVO();
                // Example: a count of 5 gives the label NEW ARRIVALS (5), while a null entry or a
                // count of 0 hides that row and leaves its selection unset.
                if (filter.getNewArrivals() != null && filter.getNewArrivals().getCount() > 0) {
                    filterNewArrivalsVO.setNewArrivalVisibility(View.VISIBLE);
                    filterNewArrivalsVO.setNewArrivalSelected(filter.getNewArrivals().isSelected());
                    filterNewArrivalsVO.setNewArrivalCount("NEW ARRIVALS (" + filter.getNewArrivals().getCount() + ")");
                } else {
                    filterNewArrivalsVO.setNewArrivalVisibility(View.GONE);
                }

                if (filter.getOnSale() != null && filter.getOnSale().getCount() > 0) {
                    filterNewArrivalsVO.setOnSaleVisibility(View.VISIBLE);
                    filterNewArrivalsVO.setOnSaleSelected(filter.getOnSale().isSelected());
                    filterNewArrivalsVO.setOnSaleCount("ON SALE (" + filter.getOnSale().getCount() + ")");
                } else {
                    filterNewArrivalsVO.setOnSaleVisibility(View.GONE);
                }

                // The combined entry is added only if at least one of its two rows is visible.
                if (filterNewArrivalsVO.newArrivalVisibility == View.VISIBLE || filterNewArrivalsVO.onSaleVisibility == View.VISIBLE) {
                    filterNewArrivalsVO.setContainerVisibility(View.VISIBLE);
                    // This inserts into the response's own article type list, so each transform
                    // call on the same Filter adds another entry at index 0.
                    articleTypeCategory.getList().add(0, filterNewArrivalsVO);
                } else {
                    filterNewArrivalsVO.setContainerVisibility(View.GONE);
                }


                listFilterCategory.add(articleTypeCategory);
            }
            if (filter.getFilterBy() != null) {
                for (FilterCategory filterCategory : filter.getFilterBy()) {
                    // Categories with an unsupported display type, including null, are skipped.
                    if (SupportedFilterDisplayTypes.isTypeSupported(filterCategory.getDisplayType())) {
                        listFilterCategory.add(filterCategory);
                    }
                }
            }

        }
        filterVO.setList(listFilterCategory);
        return filterVO;
    }

    public enum SupportedFilterDisplayTypes {
        DEFAULT("default"),
        COLOR("color"),
        CUSTOM("custom"),
        PRICE("minMaxRange"),
        LEVEL("level");

        private String type;

        SupportedFilterDisplayTypes(String type) {
            this.type = type;
        }

        /**
         * Matching is exact and case-sensitive against the string values, so the price type
         * matches the value minMaxRange, not its constant name.
         */
        public static boolean isTypeSupported(String type) {
            for (SupportedFilterDisplayTypes supprtedType : SupportedFilterDisplayTypes.values()) {
                if (supprtedType.getValue().equals(type))
                    return true;
            }
            return false;
        }

        public String getValue() {
            return type;
        }
    }

}
