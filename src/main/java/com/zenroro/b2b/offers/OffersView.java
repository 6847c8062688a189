/*
 * Holds the offers RecyclerView, giving it a vertical linear layout, and keeps the view no taller
 * than 60% of the screen. The height cap runs as a layout listener that the fragment attaches
 * after binding and that onDestroyView removes.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;

public class OffersView extends BaseView implements View.OnLayoutChangeListener {

    @BindView(R.id.promotions_list)
    RecyclerView promotionsList;
    protected boolean limitHeight = true;

    public OffersView() {
    }

    public OffersView(View view) {
        super(view);
    }

    public void attachLayoutListener() {
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Removal is paired with attachLayoutListener, so the listener does not outlive the view.
        view.removeOnLayoutChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // cap the list at 60% of the screen height
        int maxHeight = (60 * APPNucleus.getScreenHeight() / 100);
        if (v.getMeasuredHeight() > maxHeight) {
            v.getLayoutParams().height = maxHeight;
        }
    }

    public RecyclerView getPromotionsList() {
        return this.promotionsList;
    }

    @Override
    protected int getLayout() {
        return R.layout.promotions_layout;
    }

    @Override
    protected void init() {
        super.init();
        // The fixed-size hint lets the list skip resizing itself when adapter contents change.
        promotionsList.setHasFixedSize(true);
        promotionsList.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }
}
