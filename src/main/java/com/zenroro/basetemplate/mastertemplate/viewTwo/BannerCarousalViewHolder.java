/*
 * Row holder for a banner carousel that builds one CarousalView and one CarousalAdapter per holder
 * and reuses both for every bind.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.LayoutInflater;
import android.view.View;

import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.view.CarousalAdapter;
import com.zenroro.basetemplate.mastertemplate.view.CarousalView;
import com.zenroro.basetemplate.mastertemplate.view.DynamicHeightPager;

public class BannerCarousalViewHolder extends AbstractViewHolder<CarousalTransformList> {


    CarousalView bannerCarousalView;
    /**
     * Created with the holder's inflater and tag, then given new items on each update.
     */
    CarousalAdapter carousalAdapter;

    public BannerCarousalViewHolder(View itemView, String picassoTag, LayoutInflater inflater) {
        super(itemView, picassoTag);
        bannerCarousalView = new CarousalView(itemView);
        carousalAdapter = new CarousalAdapter(inflater, picassoTag);
    }

    @Override
    public void update(CarousalTransformList carousalTransformList) {
        super.update(carousalTransformList);
        // Items go into the adapter before bindData, so the view receives an adapter that already
        // holds this list's pages.
        carousalAdapter.setItems(carousalTransformList.getCarousalTransforms());
        bannerCarousalView.bindData(carousalTransformList, picassoTag, carousalAdapter);
    }

    public DynamicHeightPager getPager() {
        return bannerCarousalView.getGallery();
    }

}
