package com.zenroro.b2b.pdp.productdetails;

import androidx.viewpager.widget.ViewPager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

/**
 * The product information dialog: one page per information title of the product.
 */
public class ProductInfoDialogView extends BaseView {

    /**
     * Set in init(); its pages come from whoever sets this pager's adapter.
     */
    ViewPager viewPager;

    @Override
    protected int getLayout() {
        return R.layout.product_info_dialog_layout;
    }

    @Override
    protected void init() {
        super.init();
        viewPager = view.findViewById(R.id.info_pager);
    }
}
