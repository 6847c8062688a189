/*
 * View holder for a brand story tile. bindBrandStory copies the description text, the play icon
 * visibility and the image from a BrandStoryTransform into the bound child views.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.votransform.BrandStoryTransform;
import com.zenroro.b2b.plp.AbstractProductView;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.utils.ImageRepository;

public class BrandStoryView extends BaseView {


    public BrandStoryView(View view) {
        super(view);
    }




    @BindView(R.id.description)
    CustomTextView description;
    @BindView(R.id.video_play_button)
    AppCompatImageView playButton;

    @BindView(R.id.image_view)
    public
    AppCompatImageView imageView;

    /**
     * When the transform has no image, the image view is not touched, so it keeps whatever image
     * and height it showed before. The id is passed along to ImageRepository with the image path
     * and a placeholder color chosen by position.
     */
    public void bindBrandStory(final BrandStoryTransform brandStoryTransform, String id) {



        description.setText(brandStoryTransform.getDescription());

        playButton.setVisibility(brandStoryTransform.getPlayIconVisibility());



        if(brandStoryTransform.getImage() != null){
            ImageRepository.loadImage(view.getContext(), brandStoryTransform.getImage().getPath(), AbstractProductView.getPlaceholderColor(brandStoryTransform.getPosition()), imageView, id);
            // Sizes the view to the image's own height; requestLayout makes the new height take
            // effect on the next layout pass.
            imageView.getLayoutParams().height = brandStoryTransform.getImage().getHeight();
            imageView.requestLayout();
        }

    }

    @Override
    protected int getLayout() {
        return 0;
    }


}
