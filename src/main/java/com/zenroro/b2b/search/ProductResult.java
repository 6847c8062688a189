/*
 * Product-list result that also acts as a list row. The caller sets its view type and grid span,
 * and getViewType returns the same type field as getType. A flag records whether favourites need
 * updating.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.plp.business.PLPResult;

public class ProductResult extends PLPResult implements IViewType {
    int type;
    int spanCount;
    boolean updateFavourite;

    public int getSpanCount() {
        return spanCount;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getViewType() {
        return type;
    }

    public boolean isUpdateFavourite() {
        return updateFavourite;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateFavourite(boolean updateFavourite) {
        this.updateFavourite = updateFavourite;
    }
}
