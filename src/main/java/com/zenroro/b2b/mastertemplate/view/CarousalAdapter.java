/*
 * Shows one image per page in a ViewPager carousel. Each page inflates its own layout and loads
 * the item's first image through ImageRepository, using a placeholder colour chosen by position.
 * Tapping the image dispatches "MASTER_CLICK_EVENT" with the item, after stamping the current
 * analytics position on it. One callback is shared by every page: when any image load succeeds it
 * marks the adapter loaded and broadcasts "IMAGE_LOADED_EVENT".
 */
package com.zenroro.b2b.mastertemplate.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransform;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.b2b.plp.ProductView;
import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;

public class CarousalAdapter extends ViewPagerAdapterBase<CarousalTransform> {
    private final String picassoTag;
    private int analyticsPosition;
    private boolean isLoaded;
    public CarousalAdapter(LayoutInflater inflater, String picassoTag) {
        super(inflater);
        this.picassoTag = picassoTag;
    }

    private ImageRepository.Callback callback;

    {
        // This instance initializer runs before the constructor body, so the callback exists
        // before the first page is created.
        callback = new ImageRepository.Callback() {
            @Override
            public void onSuccess() {
                // Nothing here resets this flag, and every successful load dispatches the event
                // again.
                isLoaded = true;
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("IMAGE_LOADED_EVENT", null));
            }

            @Override
            public void onError() {

            }
        };
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.adapter_pdp_image_pager, container, false);
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.style_pager_image);
        String imageUrl = null;
        final CarousalTransform item = getItem(position);
        // Only the first image is used, and an empty image list throws here.
        imageUrl = AppUtils.resolveImageUrl(((CmsImage) item.getImages().get(0)).getPath(), null);
        if (imageUrl != null) {
            // If the URL resolves to null, no load starts and the callback is never invoked for
            // this page.
            ImageRepository.loadImage(inflater.getContext(), imageUrl, getPlaceHolderColor(position), imageView, picassoTag, callback);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, so a later setAnalyticsPosition also affects
                // pages that are already showing.
                item.setPosition(analyticsPosition);
                Bundle bundle = new Bundle();
                int code = 0;
                bundle.putInt("MASTER_CLICK_EVENT", code);
                bundle.putParcelable("ARGUMENTS", item);
                CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", bundle);
                APPNucleus.getmDispatcher().dispatchEvent(event);
            }
        });
        // ViewPager expects the adapter to attach the page to the container itself.
        container.addView(view);
        return view;
    }

    public void setAnalyticsPosition(int analyticsPosition) {
        this.analyticsPosition = analyticsPosition;
    }

    protected int getPlaceHolderColor(int position) {
        return ProductView.getPlaceholderColor(position);
    }
}
