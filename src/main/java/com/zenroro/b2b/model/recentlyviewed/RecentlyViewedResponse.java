/*
 * Response wrapper whose data is a list of StyleItem; hasItems is false for both null and empty
 * data.
 */
package com.zenroro.b2b.model.recentlyviewed;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.listing.styles.StyleItem;

import java.util.List;

public class RecentlyViewedResponse extends BaseResponseModel<List<StyleItem>> {
    public boolean hasItems(){
        return getData() != null && !getData().isEmpty();
    }

}
