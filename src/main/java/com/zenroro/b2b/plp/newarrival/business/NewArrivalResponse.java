/*
 * Response of the new-arrivals call. Its payload holds two style lists, either of which may be
 * null; the transformer turns them into at most two sections.
 */
package com.zenroro.b2b.plp.newarrival.business;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.listing.styles.StyleItem;

import java.util.List;

public class NewArrivalResponse extends BaseResponseModel<NewArrivalResponse.NewArrivalSale> {

    public static final class NewArrivalSale{
        private List<StyleItem> newArrivals;
        private List<StyleItem> onSale;

        public List<StyleItem> getNewArrivals() {
            return newArrivals;
        }

        public List<StyleItem> getOnSale() {
            return onSale;
        }
    }

}
