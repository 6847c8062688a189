/*
 * Image carousel section: a ViewPager shows the pages of a CarousalAdapter, while a
 * PageIndicatorView, linked to the pager in init, marks the current page. bindGallery swaps in the
 * adapter and sizes the pager from the first image.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransformMaster;
import com.zenroro.b2b.views.BaseView;
import com.rd.PageIndicatorView;


public class CarousalView extends BaseView {



    public CarousalView(View view) {
        super(view);
    }



    @BindView(R.id.pdp_gallery)
    ViewPager gallery;
    @BindView(R.id.page_indicator)
    PageIndicatorView indicator;



    public void bindGallery(CarousalTransformMaster master, String position, CarousalAdapter adapter) {
        // Hands the analytics position to the adapter before attaching it to the pager.
        adapter.setAnalyticsPosition(master.getPosition());
        gallery.setAdapter(adapter);
        indicator.setCount(adapter.getCount());

        // Dynamic count lets the indicator follow later changes in the adapter's page count, not
        // just the count set above.
        indicator.setDynamicCount(true);


        applyGalleryHeight(master);

    }

    @Override
    protected void init() {
        super.init();
        indicator.setSelectedColor(ContextCompat.getColor(getView().getContext(), R.color.colorAccent));
        indicator.setUnselectedColor(ContextCompat.getColor(getView().getContext(), R.color.indicator_color_normal));
        indicator.setPadding(8);
        indicator.setViewPager(gallery);

        gallery.setNestedScrollingEnabled(false);
    }



    @Override
    protected int getLayout() {
        return R.layout.carousal_layout;
    }

    /**
     * Sizes the pager by the first image of the first carousel entry. For example, a first image
     * 600 px high makes the whole pager 600 px high. Both lists must be non-empty, or get(0)
     * throws.
     */
    private void applyGalleryHeight(CarousalTransformMaster carousalTransform) {
        gallery.getLayoutParams().height = carousalTransform.getCarousalTransforms().get(0).getImages().get(0).getHeight();
        gallery.requestLayout();
    }
}
