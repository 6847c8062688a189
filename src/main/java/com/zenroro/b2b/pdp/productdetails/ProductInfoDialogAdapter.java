/*
 * Pager adapter that builds one ProductInfoItemView per page, for ProductInfoVOTransform items,
 * passing each page the image tag given when it was made.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;

public class ProductInfoDialogAdapter extends ViewPagerAdapterBase<ProductInfoVOTransform> {

    protected final String imageTag;

    public ProductInfoDialogAdapter(LayoutInflater inflater, String picassoTag) {
        super(inflater);
        this.imageTag = picassoTag;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ProductInfoItemView infoItemView = new ProductInfoItemView();

        // The item view is inflated, added to the container and only then bound to its item; the
        // view itself is returned as the page's key object.
        infoItemView.createView(inflater, container);

        container.addView(infoItemView.getView());

        infoItemView.bind(getItem(position), imageTag);

        return infoItemView.getView();
    }
}
