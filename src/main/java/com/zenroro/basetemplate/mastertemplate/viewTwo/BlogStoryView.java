/*
 * The constructor finds the tile's views once, and updateView binds a BlogStoryTransform to them;
 * bind only forwards to it. The transform sets the visibility of every element. Texts get their
 * parsed colour, and images load through ImageRepository under the given Picasso tag. The whole
 * tile sends its click through Utils.dispatchClickEvent with index 0, and the share button sends a
 * BLOG_SHARE CoreEvent with the transform in a Bundle.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.Constants;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import android.os.Bundle;

/**
 * A story tile of the base template (a banner, a story of a grid or carousel, a blog story): its image with the play
 * button of a video, the title, subtitle and calls to action, and for a blog the blogger, the date and the share
 * button. Tapping the tile opens its target (MASTER_CLICK_EVENT), the share button sends BLOG_SHARE.
 */
public class BlogStoryView extends BaseView {

    AppCompatImageView imageView;
    AppCompatImageView videoPlayButton;
    View descriptionContainer;
    AppCompatTextView title;
    AppCompatTextView subTitle;
    AppCompatTextView cta;
    AppCompatTextView cta2;
    AppCompatTextView date;
    AppCompatTextView bloggerName;
    AppCompatImageView bloggerImage;
    View share;

    public BlogStoryView(View view) {
        super(view);
        imageView = view.findViewById(R.id.story_image);
        videoPlayButton = view.findViewById(R.id.video_play_button);
        descriptionContainer = view.findViewById(R.id.description_container);
        title = view.findViewById(R.id.story_title);
        subTitle = view.findViewById(R.id.sub_title);
        cta = view.findViewById(R.id.cta);
        cta2 = view.findViewById(R.id.cta2);
        date = view.findViewById(R.id.date);
        bloggerName = view.findViewById(R.id.blogger_name);
        bloggerImage = view.findViewById(R.id.blogger_image_view);
        share = view.findViewById(R.id.share);
    }

    public void bind(BlogStoryTransform transform, String picassoTag) {
        updateView(transform, picassoTag);
    }

    /**
     * Each call resets all visibilities and replaces both click listeners, so a reused view
     * carries no earlier transform's handlers. A null text or image leaves the view's previous
     * content in place.
     */
    public void updateView(BlogStoryTransform transform, String picassoTag) {
        descriptionContainer.setVisibility(transform.getDescriptionContainerVisibility());
        setText(title, transform.getTitle(), transform.getTilteVisibility());
        setText(subTitle, transform.getSubtitle(), transform.getSubTitleVisibility());
        setText(cta, transform.getCta(), transform.getCtaVisibility());
        setText(cta2, transform.getCta2(), transform.getCta2Visibility());
        setText(date, transform.getDate(), transform.getDateVisibility());
        setText(bloggerName, transform.getBloggerName(), transform.getBloggerNameVisibility());
        videoPlayButton.setVisibility(transform.getVideoButtonVisibility());
        share.setVisibility(transform.getShareButtonVisibility());
        bloggerImage.setVisibility(transform.getBloggerImageVisiblity());
        if (transform.getImage() != null) {
            // A height of 0 or less keeps the layout's own height. A positive one, e.g. 420,
            // becomes the image view's height in pixels before the load starts.
            if (transform.getImage().getHeight() > 0) {
                imageView.getLayoutParams().height = transform.getImage().getHeight();
                imageView.requestLayout();
            }
            loadImage(transform.getImage().getPath(), transform.getImage().getPlaceHolder(), imageView, picassoTag);
        }
        // The blogger image loads only when it is shown, so a hidden blogger image starts no
        // request.
        if (transform.getBloggerImage() != null && transform.getBloggerImageVisiblity() == View.VISIBLE) {
            loadImage(transform.getBloggerImage().getPath(), transform.getBloggerImage().getPlaceHolder(), bloggerImage, picassoTag);
        }
        // Both lambdas capture this transform, so the next updateView replaces them with handlers
        // for the new one.
        view.setOnClickListener(v -> Utils.dispatchClickEvent(0, transform));
        share.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The BLOG_SHARE receiver gets the whole transform as a Parcelable under
            // Constants.ARGUMENTS.
            bundle.putParcelable(Constants.ARGUMENTS, transform);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("BLOG_SHARE", bundle));
        });
    }

    /**
     * The visibility is applied even when text is null, and the view then keeps its earlier text
     * and colour.
     */
    private void setText(AppCompatTextView textView, ColoredText text, int visibility) {
        textView.setVisibility(visibility);
        if (text != null) {
            textView.setText(text.getText());
            textView.setTextColor(Utils.parseColor(text.getColor()));
        }
    }

    private void loadImage(String path, int placeHolder, ImageView target, String picassoTag) {
        // A path that Utils.checkEmpty judges empty skips the load and keeps the view's current
        // image.
        if (!Utils.checkEmpty(path)) {
            ImageRepository.loadImage(view.getContext(), path, placeHolder, target, picassoTag);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_master_story_tile;
    }
}
