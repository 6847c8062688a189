/*
 * Pager adapter that shows each image's zoom-size URL in a pinch-zoomable PhotoView. It reuses the
 * parent ImagePagerAdapter's items, inflater, image tag and per-position background. After a
 * successful load the zoom attacher is refreshed so it fits the loaded image.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;
import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.PhotoView;

public class ZoomImagePagerAdapter extends ImagePagerAdapter {

    public ZoomImagePagerAdapter(LayoutInflater inflater, String fragmentTag) {
        super(inflater, fragmentTag);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoView zoomImageView = new PhotoView(inflater.getContext());
        final PhotoViewAttacher zoomController = new PhotoViewAttacher(zoomImageView);
        // Uses the item's zoom image; when the resolved URL is null no load is started.
        String url = AppUtils.resolveImageUrl(getItem(position).getZoom(), null);
        if (url != null) {
            ImageRepository.loadImage(inflater.getContext(), url, getImageBackground(position), zoomImageView, imageTag, new ImageRepository.Callback() {
                @Override
                public void onSuccess() {
                    // The attacher has to be updated after the drawable arrives, or its zoom and
                    // scale would still be based on the empty view.
                    zoomController.update();
                }

                @Override
                public void onError() {

                }
            }, false);
        }
        // The view is added even when no URL was found, so each page still has a view.
        container.addView(zoomImageView);
        return zoomImageView;
    }
}
