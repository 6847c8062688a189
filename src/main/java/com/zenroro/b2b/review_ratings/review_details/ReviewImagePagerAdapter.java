/*
 * Pager adapter that shows one review image per page. Each page inflates a layout, loads the
 * image's large URL into it under the given tag, and reports taps as an IMAGE_CLICK_EVENT on the
 * app dispatcher, which the screen turns into the full gallery.
 */
package com.zenroro.b2b.review_ratings.review_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.plp.AbstractProductView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ReviewImagePagerAdapter extends ViewPagerAdapterBase<Image> {

    protected final String picassoTag;

    public ReviewImagePagerAdapter(LayoutInflater inflater, String picassoTag) {
        super(inflater);
        this.picassoTag = picassoTag;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View layout = inflater.inflate(R.layout.gallery_review_image_pager_layout, container, false);
        final AppCompatImageView imageView = layout.findViewById(R.id.style_pager_image);
        // The URL may resolve to null; the page is then still added, but nothing is loaded into
        // it.
        final String url = AppUtils.resolveImageUrl(getLargeImageUrl(getItem(position)), null);

        if (url != null)
            ImageRepository.loadImage(inflater.getContext(), url, getImageWidth(position), imageView, picassoTag);

        // A static method reference, so the listener keeps no reference to the adapter.
        imageView.setOnClickListener(ReviewImagePagerAdapter::onImageClick);

        container.addView(layout);
        // The inflated layout is added to the container and returned as the page's key.
        return layout;
    }

    protected String getLargeImageUrl(final Image imageUrl) {
        return imageUrl.getLarge();
    }

    protected int getImageWidth(final int position) {
        return AbstractProductView.getPlaceholderColor(position);
    }

    private static void onImageClick(View v) {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("IMAGE_CLICK_EVENT", null));
    }

}
