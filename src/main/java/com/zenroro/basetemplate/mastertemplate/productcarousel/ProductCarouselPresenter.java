/*
 * Shows a product carousel on a HorizontalProductList view. createInteractor builds a
 * CarouselProductListLoader on the io scheduler. A finished result is tagged with the story and
 * section indexes, fed to a RecentlyViewedAdapter, and shown or hidden. The adapter is made on the
 * first bindView and released in onDestroy. A transform given through setTransform rides along in
 * the PRODUCT_CAROUSAL_EMPTY event that onFail dispatches, and both onComplete and onFail clear it
 * afterwards.
 */
package com.zenroro.basetemplate.mastertemplate.productcarousel;

import app.master.MasterUtils;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.pdp.recentlyviewed.HorizontalProductList;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;

import java.util.List;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;
import rx.schedulers.Schedulers;

public class ProductCarouselPresenter extends ProcessorPresenter<HorizontalProductList, List<ProductVOTransform>, ProductCarouselComponentRequest, CarouselProductListLoader> {

    private RecentlyViewedAdapter adapter;
    private String storyIndex;
    private String sectionIndex;
    private ProductCarouselTransform transform;


    @Override
    public void bindView(HorizontalProductList stylePageList) {
        super.bindView(stylePageList);
        // Keeps one adapter across rebinds, so data already loaded stays with it when a new view
        // is attached.
        if (adapter == null) {
            adapter = new RecentlyViewedAdapter(stylePageList.getView().getContext(), picassoTag);
        }

        // A result from an earlier load is shown at once; without one the container stays hidden
        // until onComplete.
        if (result != null) {
            getView().showContainer();
            getView().showList(adapter, false);
        } else
            getView().hideContainer();

    }

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(ProductCarouselComponentRequest input) {
        interactor = new CarouselProductListLoader(input,Schedulers.io(),getSubscriber());
    }

    public String getStoryIndex() {
        return storyIndex;
    }

    public void setStoryIndex(String storyIndex) {
        this.storyIndex = storyIndex;
    }
    public String getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    @Override
    protected void onComplete() {
        // Indexes are copied onto each product only when a section index is set, and the story
        // index is copied along with it even if that one is empty.
        if(!MasterUtils.isEmpty(getSectionIndex())) {
            for(int x=0; x<result.size(); x++){
                result.get(x).setSectionIndex(getSectionIndex());
                result.get(x).setStoryIndex(getStoryIndex());
            }

        }

        // The adapter gets the data even when no view is attached, so a later bindView can show
        // it.
        adapter.setDataprovider(result);
        if (didViewAttached()) {
            // An empty result hides the whole container instead of showing an empty list.
            if(!result.isEmpty()) {
                getView().showList(adapter, false);
                getView().showContainer();
            }
            else
                getView().hideContainer();
        }
        disposeProductCarousal();

    }

    private void disposeProductCarousal() {
        transform = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needs the adapter that bindView created; after this the adapter is null until the next
        // bindView.
        adapter.onDestroy();
        adapter = null;
    }


    @Override
    protected void onFail(int code, String message) {
        if(didViewAttached()) {
            getView().hideContainer();
        }
        CoreEvent responceEvent = new CoreEvent("PRODUCT_CAROUSAL_EMPTY", new Bundle());
        // The transform is null here if setTransform was never called or an earlier load already
        // cleared it.
        responceEvent.getmExtra().putParcelable("item", transform);
        responceEvent.getmExtra().putString("sectionIndex", getSectionIndex());
        APPNucleus.getmDispatcher().dispatchEvent(responceEvent);
        disposeProductCarousal();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null before the first bindView and after onDestroy, so the refresh is
        // skipped then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setTransform(ProductCarouselTransform transform) {
        this.transform = transform;
    }
}
