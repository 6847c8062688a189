/*
 * Pages a list of images for a product gallery, inflating one image view per page and loading its
 * large image through the image repository under a shared tag. Each load reports success or
 * failure as the same dispatcher event. The first success flips a flag that changes the
 * placeholder colour used for the first page. Subclasses can change the image URL and the click
 * handling by overriding two hooks.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.plp.AbstractProductView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;

public class ImagePagerAdapter extends ViewPagerAdapterBase<Image> {
    protected final String imageTag;
    /**
     * Shared by every page: once any page's image loads, the flag stays true for the adapter's
     * lifetime.
     */
    private boolean imageLoaded;

    /**
     * Failure and success both dispatch the same event, so listeners hear about every finished
     * load; only success sets the flag.
     */
    ImageRepository.Callback imageLoadCallback = new ImageRepository.Callback() {
        @Override
        public void onError() {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("IMAGE_LOADED_EVENT", null));
        }

        @Override
        public void onSuccess() {
            imageLoaded = true;
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("IMAGE_LOADED_EVENT", null));
        }
    };

    public ImagePagerAdapter(LayoutInflater layoutInflater, String imageTag) {
        super(layoutInflater);
        this.imageTag = imageTag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = inflater.inflate(R.layout.adapter_pdp_image_pager, container, false);
        ImageView imageView = (AppCompatImageView) item.findViewById(R.id.style_pager_image);
        // The URL is resolved from the item's large image; when resolving yields null, no load
        // starts and the page keeps its bare view.
        String imageUrl = AppUtils.resolveImageUrl(getLargeImageUrl(getItem(position)), null);

        if (imageUrl != null) {
            ImageRepository.loadImage(inflater.getContext(), imageUrl, getImageBackground(position), imageView, imageTag, imageLoadCallback);
        }
        // A subclass listener replaces the default, which only dispatches an image click event.
        imageView.setOnClickListener(getImageClickListener() == null ? v -> ImagePagerAdapter.onImageClick(v) : getImageClickListener());
        container.addView(item);
        return item;
    }

    private static void onImageClick(View v) {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("IMAGE_CLICK_EVENT", null));
    }


    protected String getLargeImageUrl(Image image) {
        return image.getLarge();
    }

    protected View.OnClickListener getImageClickListener() {
        return null;
    }

    // the first page stays white until its image has loaded
    protected int getImageBackground(int position) {
        // For example, position 0 before any success gets white, and position 0 after a success
        // takes the per-position placeholder colour like every other page.
        return (position == 0 && !imageLoaded) ? R.color.white : AbstractProductView.getPlaceholderColor(position);
    }

    /**
     * Lets go of the images once the gallery's view is gone.
     */
    public void release() {
        clear();
    }
}
