package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

/**
 * The product information section of the product page: the list of the product's information titles (details,
 * composition and care...), each opening its page of the information dialog. Hidden when the product has none.
 */
public class ProductInfoView extends BaseView {

    RecyclerView productInfoList;

    public ProductInfoView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        productInfoList = view.findViewById(R.id.product_info_list);
        productInfoList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        productInfoList.setNestedScrollingEnabled(false);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
