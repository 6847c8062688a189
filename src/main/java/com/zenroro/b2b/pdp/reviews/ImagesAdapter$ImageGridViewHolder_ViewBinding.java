/*
 * Connects an image grid row's views to its holder. It finds the rating image, stores it on the
 * holder, and routes its clicks to onImageClick. unbind reverses this once, and a second call
 * throws because the target has already been cleared.
 */
package com.zenroro.b2b.pdp.reviews;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ImagesAdapter$ImageGridViewHolder_ViewBinding implements Unbinder {
    private ImagesAdapter.ImageGridViewHolder target;
    private View clickView;

    public ImagesAdapter$ImageGridViewHolder_ViewBinding(ImagesAdapter.ImageGridViewHolder target, View source) {
        this.target = target;
        // findRequiredView fails with the given description if the layout lacks the rating image
        // view, so a wrong layout shows up at bind time.
        View clickView = Utils.findRequiredView(source, R.id.rating_image, "field 'ratingImage' and method 'onImageClick'");
        target.ratingImage = Utils.castView(clickView, R.id.rating_image, "field 'ratingImage'", AppCompatImageView.class);
        this.clickView = clickView;
        // A debouncing listener drops rapid repeat clicks, so a quick double tap does not call
        // onImageClick twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImagesAdapter.ImageGridViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.ratingImage = null;
            // Removing the listener drops the anonymous class's reference to the holder.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
