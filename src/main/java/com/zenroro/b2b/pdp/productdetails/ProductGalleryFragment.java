/*
 * Full-screen dialog that shows a zoomable pager of product images, starting on a given page. The
 * list comes from the "IMAGES" argument and the start page from "PAGE_INDEX". A screen view is
 * logged unless "IS_FROM_REVIEW" is true. Unbinding clears the adapter's items, and each bind sets
 * them again.
 */
package com.zenroro.b2b.pdp.productdetails;

import com.prisarel.lib.analytics.NowAnalytics;

import java.util.ArrayList;

import com.zenroro.b2b.core.fragment.MVDialogFragment;

public class ProductGalleryFragment extends MVDialogFragment<ProductGalleryView> {
    ZoomImagePagerAdapter imagesAdapter;

    @Override
    public Class<ProductGalleryView> getViewClass() {
        return ProductGalleryView.class;
    }

    @Override
    protected void onBindView() {
        // The adapter is created once and kept across rebinds; only its items are refreshed from
        // the arguments.
        if (imagesAdapter == null) {
            imagesAdapter = new ZoomImagePagerAdapter(getActivity().getLayoutInflater(), getPicassoTag());
        }
        getview().getPager().setAdapter(imagesAdapter);
        // The "IMAGES" argument is read as a serialized ArrayList and passed to the adapter
        // without any type check.
        imagesAdapter.setItems((ArrayList) getArguments().getSerializable("IMAGES"));
        // Jumps to the start page only after the items are set, so that the pager has that page.
        getview().getPager().setCurrentItem(getArguments().getInt("PAGE_INDEX"));
        getview().getIndicator().setCount(imagesAdapter.getCount());
        getview().getIndicator().setDynamicCount(true);
        if(!getArguments().getBoolean("IS_FROM_REVIEW", false)) {
            NowAnalytics.getInstance().logScreenView("", null);
        }
    }
    @Override
    protected void onUnbindView() {

        // Empties the adapter on unbind; onBindView sets the items again from the arguments.
        imagesAdapter.clear();
    }



}
