/*
 * Renders one ProductInfoVOTransform as a page: its title in the item's colour, then a pair of
 * text rows for each section. init() must run before bind(). Each bind rebuilds the rows, so
 * update() can reuse the same view for another item.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

/**
 * A page of the product information dialog: the information's title in its colour, then each part of it (its
 * sub-title when it has one, and its text).
 */
public class ProductInfoItemView extends BaseView {

    private TextView title;
    private LinearLayout details;

    @Override
    protected int getLayout() {
        return R.layout.product_info_page;
    }

    @Override
    protected void init() {
        super.init();
        title = view.findViewById(R.id.info_title);
        details = view.findViewById(R.id.info_details);
    }

    public void bind(ProductInfoVOTransform info, String picassoTag) {
        title.setText(info.getTitle());
        title.setTextColor(info.getColor());
        // Without this, binding again would append the new sections below the old ones.
        details.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Each section adds two children that inflate the same text layout. With three sections,
        // details ends up with six rows: sub-title, text, sub-title, text and so on.
        for (ProductInfoVOTransform.ProductSubInfoVOTransform subInfo : info.getProductSubInfos()) {
            TextView subTitle = (TextView) inflater.inflate(R.layout.product_info_text, details, false);
            subTitle.setText(subInfo.getSubTitle());
            // The section's own visibility constant decides whether its sub-title row shows or
            // collapses.
            subTitle.setVisibility(subInfo.getTitleVisibility());
            details.addView(subTitle);
            TextView description = (TextView) inflater.inflate(R.layout.product_info_text, details, false);
            description.setText(subInfo.getDescription());
            details.addView(description);
        }
    }

    public void update(ProductInfoVOTransform info, String picassoTag) {
        bind(info, picassoTag);
    }
}
