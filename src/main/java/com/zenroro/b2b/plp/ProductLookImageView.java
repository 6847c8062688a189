/*
 * Shows a product tile that adds a secondary image to the base product view. Loading the primary
 * image also loads the secondary one, and a tap sends the tile's shared product event with the
 * secondary image as the transition view.
 */
package com.zenroro.b2b.plp;

import com.nnnow.arvind.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.utils.ImageRepository;

public class ProductLookImageView extends ProductView {

    @BindView(R.id.secondary_image)
    AppCompatImageView secondaryImage;

    public ProductLookImageView(View itemView) {
        super(itemView);
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @OnClick
    @Optional
    @Override
    void onProductClick() {
        // The shared productEvent is overwritten in place, so every field read by listeners is set
        // before it is dispatched.
        productEvent.setEventType(0);
        productEvent.setPosition(colorIndex);
        productEvent.setSelectedPosition(0);
        productEvent.setTransitionView(secondaryImage);
        APPNucleus.getmDispatcher().dispatchEvent(productEvent);
    }

    @Override
    public void loadPrimaryImage(String pageUrl, int height) {
        super.loadPrimaryImage(pageUrl, height);
        // Visibility comes from the product, but the image still loads when hidden.
        secondaryImage.setVisibility(productEvent.getProduct().secondaryImageVisibility);
        // The placeholder is taken three entries past the tile's own, e.g. colorIndex 2 uses
        // getPlaceholderColor(5).
        ImageRepository.loadImage(getView().getContext(), productEvent.getProduct().getSecondaryImage(), height, AbstractProductView.getPlaceholderColor(colorIndex + 3), secondaryImage, pageUrl);
    }

    public AppCompatImageView getSecondaryImageView() {
        return secondaryImage;
    }


}
