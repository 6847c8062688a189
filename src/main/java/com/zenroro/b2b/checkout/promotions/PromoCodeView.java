/*
 * Holds the views of the promo-code dialog layout: the coupon list, error line, progress overlay,
 * failure panel and search box. The panel and the search box are each wrapped in their own helper
 * views. The list uses a vertical linear layout with nested scrolling off, and clearing the search
 * text hides any failure that is shown.
 */
package com.zenroro.b2b.checkout.promotions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.promotions.newpromo.view.CouponFaliureView;
import com.zenroro.b2b.views.ClosableViewBase;
import com.zenroro.b2b.views.SearchableView;

public class PromoCodeView extends ClosableViewBase {

    @BindView(R.id.promo_code_list)
    RecyclerView promoList;

    @BindView(R.id.error_msg)
    AppCompatTextView faliuremessage;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.container_progress_view)
    RelativeLayout progressLayout;

    @BindView(R.id.coupon_faliure)
    ConstraintLayout couponFaliure;

    CouponFaliureView couponFaliureView;

    SearchableView searchableView;

    @BindView(R.id.search_container)
    RelativeLayout searchContainer;

    public void hidePromoList() {
        promoList.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.promo_code_layout;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    protected void init() {
        super.init();
        // These wrappers read couponFaliure and searchContainer, so those fields must already be
        // set when super.init() returns. The dialog reads couponFaliureView and searchableView
        // directly, so they must not be null after init.
        couponFaliureView = new CouponFaliureView(couponFaliure);
        searchableView = new SearchableView(searchContainer);
        promoList.setNestedScrollingEnabled(false);
        promoList.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        searchableView.getSearchField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field resets the error state; changing the text to anything else
                // leaves an earlier failure on screen. The message becomes INVISIBLE rather than
                // GONE so the layout doesn't shift, while the panel is removed entirely.
                if (s.toString().length() == 0) {
                    faliuremessage.setVisibility(View.INVISIBLE);
                    couponFaliureView.getView().setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search wrapper is released after the base view's own teardown.
        this.searchableView.onDestroyView();
    }
}
