/*
 * Pager adapter that builds a ProductInfoItemView for each page, adds its root view to the
 * container and fills it from the item at that position using the stored image tag. The root view
 * is returned as the page key.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;

public class ProductInfoPagerAdapter extends ViewPagerAdapterBase<ProductInfoVOTransform> {

    protected final String picassoTag;
    public ProductInfoPagerAdapter(LayoutInflater inflater, String picassoTag) {
        super(inflater);
        this.picassoTag=picassoTag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
       ProductInfoItemView itemView=new ProductInfoItemView();
        itemView.createView(inflater,container);
        container.addView(itemView.getView());
        itemView.update(getItem(position),picassoTag);
        return itemView.getView();
    }
}
