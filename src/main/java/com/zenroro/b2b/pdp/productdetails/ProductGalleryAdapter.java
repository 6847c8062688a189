/*
 * Zoomable variant of the gallery adapter. Each page is a PhotoView created in code and loaded
 * from the image's zoom URL instead of the large one, using the inherited placeholder color and
 * tag. It attaches no click listener and does not use the parent's loaded-event callback.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ProductGalleryAdapter extends PDPGalleryAdapter {

    public ProductGalleryAdapter(LayoutInflater inflater, String picassoTag) {
        super(inflater, picassoTag);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
       PhotoView photoView=new PhotoView(inflater.getContext());
        PhotoViewAttacher attacher=new PhotoViewAttacher(photoView);
     String url=AppUtils.resolveImageUrl(getItem(position).getZoom(),null);
       if(url!=null){
           // This callback never sets isLoaded, so in this adapter page 0 always uses the white
           // placeholder.
           ImageRepository.loadImage(inflater.getContext(), url, getPlaceHolderColor(position), photoView,picassoTag, new ImageRepository.Callback() {
               @Override
               public void onSuccess() {
                   // Runs after the bitmap arrives, so the attacher recalculates its scaling for
                   // the loaded image.
                   attacher.update();
               }

               @Override
               public void onError() {

               }
           },false);
       }
        container.addView(photoView);
        return photoView;
    }
}
