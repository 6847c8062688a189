/*
 * Row holder for an image carousel. One CarousalAdapter, built once from the inflater and image
 * tag, is reused across updates: update replaces the adapter's items with the list's transforms
 * and then hands the adapter to CarousalView.bindData.
 */
package app.tiles;

import android.view.LayoutInflater;
import android.view.View;

import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.view.CarousalView;
import com.zenroro.basetemplate.mastertemplate.view.DynamicHeightPager;

import com.zenroro.basetemplate.mastertemplate.view.CarousalAdapter;

public class CarousalHolder extends BaseTransformHolder<CarousalTransformList> {

    CarousalView carousalView;
    CarousalAdapter carousalAdapter;

    public CarousalHolder(View itemView, String picassoTag, LayoutInflater inflater) {
        super(itemView, picassoTag);
        carousalView = new CarousalView(itemView);
        carousalAdapter = new CarousalAdapter(inflater, picassoTag);
    }

    /**
     * Exposes the pager inside the carousel view so callers can reach it directly.
     */
    public DynamicHeightPager getPager() {
        return carousalView.getGallery();
    }

    @Override
    public void update(CarousalTransformList carousalTransforms) {
        super.update(carousalTransforms);
        // Items are set before bindData so the view receives an adapter already holding the new
        // data.
        carousalAdapter.setItems(carousalTransforms.getCarousalTransforms());
        carousalView.bindData(carousalTransforms, picassoTag, carousalAdapter);
    }
}
