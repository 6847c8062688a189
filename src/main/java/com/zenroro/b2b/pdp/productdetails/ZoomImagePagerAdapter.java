package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.core.AppUtils;
import app.core.ImageLoader;
import zoom.ZoomImageController;
import zoom.ZoomImageView;

public class ZoomImagePagerAdapter extends ImagePagerAdapter {

    public ZoomImagePagerAdapter(LayoutInflater inflater, String fragmentTag) {
        super(inflater, fragmentTag);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ZoomImageView zoomImageView = new ZoomImageView(inflater.getContext());
        final ZoomImageController zoomController = new ZoomImageController(zoomImageView);
        String url = AppUtils.resolveImageUrl(getItem(position).getZoom(), null);
        if (url != null) {
            ImageLoader.load(inflater.getContext(), url, getImageBackground(position), zoomImageView, imageTag, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess() {
                    zoomController.update();
                }

                @Override
                public void onError() {

                }
            }, false);
        }
        container.addView(zoomImageView);
        return zoomImageView;
    }
}
