/*
 * Dialog that shows a zoomable product image gallery. On bind it reuses or creates its adapter and
 * fills it from the IMAGES argument. It then moves to PAGE_INDEX, sizes the page indicator to the
 * item count and logs a pdp_zoom screen view.
 */
package com.zenroro.b2b.pdp.productdetails;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.fragment.MVDialogFragment;
import com.zenroro.b2b.model.style.Image;

import java.util.ArrayList;

public class ProductGalleryDialog extends MVDialogFragment<ProductGalleryView> {
    ProductGalleryAdapter adapter;

    @Override
    public Class<ProductGalleryView> getViewClass() {
        return ProductGalleryView.class;
    }

    @Override
    protected void onUnbindView() {
        // The adapter is created in onBindView, so this relies on a bind having happened first.
        adapter.destroy();
    }

    @Override
    protected void onBindView() {

        if(adapter==null){
            adapter=new ProductGalleryAdapter(getActivity().getLayoutInflater(),getPicassoTag());
        }
        getview().getGallery().setAdapter(adapter);
        adapter.setItems((ArrayList<Image>) getArguments().getSerializable("IMAGES"));
        // Items are set before the page is chosen, so the requested index exists in the adapter.
        getview().getGallery().setCurrentItem(getArguments().getInt("PAGE_INDEX"));
        getview().getIndicator().setCount(adapter.getCount());
        getview().getIndicator().setDynamicCount(true);
        NowAnalytics.getInstance().logScreenView("pdp_zoom",null);

    }
}
