package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.nnnow.arvind.R;
import com.rd.PageIndicatorView;
import com.zenroro.b2b.views.BaseView;

/**
 * A product's image gallery: the pager of its images with their page indicator, or a placeholder when the
 * product has no image. It is the product page's gallery (on the product details layout) and the view of the
 * full-screen gallery dialog (ProductGalleryFragment).
 */
public class ProductGalleryView extends BaseView {

    private ViewPager pager;
    private PageIndicatorView indicator;
    private AppCompatImageView placeholder;

    public ProductGalleryView() {
    }

    public ProductGalleryView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.product_gallery_layout;
    }

    @Override
    protected void init() {
        super.init();
        pager = view.findViewById(R.id.image_pager);
        indicator = view.findViewById(R.id.page_indicator);
        placeholder = view.findViewById(R.id.gallery_placeholder);
    }

    /**
     * Exposed so the owner can set the pager's adapter and link the indicator; this view does
     * neither.
     */
    public ViewPager getPager() {
        return pager;
    }

    public PageIndicatorView getIndicator() {
        return indicator;
    }

    /**
     * Placeholder only. The pager and its indicator are hidden together, so no page dots show
     * without images.
     */
    public void showPlaceholder(String picassoTag) {
        pager.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
        placeholder.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showPlaceholder: the placeholder goes and the pager comes back with its
     * indicator.
     */
    public void showImages() {
        placeholder.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
    }
}
