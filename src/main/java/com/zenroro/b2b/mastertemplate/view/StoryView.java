/*
 * Fills a story tile from a StoryTransform: bindTransform copies colors, texts and visibilities
 * onto the bound views, sizes and loads the image, tints the first CTA background, and decides
 * whether an extra bottom spacer shows. parseColorOrDefault is the shared color parser with a
 * two-step fallback, and TitleTextView reuses it. StoryView_ViewBinding assigns the view fields,
 * so binding must happen before bindTransform runs; otherwise bindTransform dereferences null
 * fields.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.votransform.StoryTransform;
import com.zenroro.b2b.plp.AbstractProductView;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.utils.ImageRepository;

public class StoryView extends BaseView {

    @BindView(R.id.content_main) LinearLayout mainContent;
    @BindView(R.id.image_view) AppCompatImageView imageView;
    @BindView(R.id.description_container) LinearLayout descriptionContainer;
    @BindView(R.id.cta_container) LinearLayout ctaContainer;
    @BindView(R.id.title) CustomTextView title;
    @BindView(R.id.subtitle) CustomTextView subTitle;
    @BindView(R.id.cta) CustomTextView cta;
    @BindView(R.id.cta2) CustomTextView cta2;
    @BindView(R.id.video_play_button) AppCompatImageView videoPlayButton;
    @BindView(R.id.subtitle_top_space) View subtitleTopSpace;
    @BindView(R.id.cta_top_space) View ctaTopSpace;
    @BindView(R.id.additional_bottom_space) View additionalBottomSpace;

    /**
     * Tries colorString, then defaultColor, then falls back to Color.BLUE. Any exception counts as
     * a failure, so null or malformed input never escapes. Example: ("#12", "#000000") fails on
     * the first parse and returns opaque black, while ("bad", null) returns blue.
     */
    public static int parseColorOrDefault(String colorString, String defaultColor) {
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            if (defaultColor != null) {
                try {
                    return Color.parseColor(defaultColor);
                } catch (Exception x) {
                    return Color.BLUE;
                }
            }
            return Color.BLUE;
        }
    }


    public StoryView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.master_story_tile;
    }

    public CustomTextView getCta() {
        return cta;
    }

    public CustomTextView getCta2() {
        return cta2;
    }

    /**
     * Applies every field of storyTransform to the tile in one pass. The title, subtitle and image
     * of storyTransform must be non-null, because their getters are used without checks. brandName
     * is only forwarded to the image loader.
     */
    public void bindTransform(StoryTransform storyTransform, String brandName) {
        // set background color
        imageView.setBackgroundColor(parseColorOrDefault(storyTransform.getBackgroundColor(), "#ffffff"));
        descriptionContainer.setBackgroundColor(parseColorOrDefault(storyTransform.getBackgroundColor(), "#ffffff"));
        descriptionContainer.setVisibility(storyTransform.getDescriptionContainerVisibility());
        title.setVisibility(storyTransform.getTilteVisibility());
        subTitle.setVisibility(storyTransform.getSubTitleVisibility());
        ctaContainer.setVisibility(storyTransform.getCtaVisibility());
        cta.setVisibility(storyTransform.getCtaVisibility());
        cta2.setVisibility(storyTransform.getCta2Visibility());

        title.setText(storyTransform.getTitle().getText());
        title.setTextColor(parseColorOrDefault(storyTransform.getTitle().getColor(), "#000000"));
        subTitle.setText(storyTransform.getSubtitle().getText());
        subTitle.setTextColor(parseColorOrDefault(storyTransform.getSubtitle().getColor(), "#000000"));

        // Writes the transform's height in pixels straight into the existing layout params, and
        // requestLayout makes the next layout pass measure the new height. The width stays as the
        // layout defines it.
        imageView.getLayoutParams().height = storyTransform.getImage().getHeight();
        imageView.requestLayout();
        // The placeholder color is picked from the tile's position while the image at the given
        // path loads into imageView.
        ImageRepository.loadImage(view.getContext(), storyTransform.getImage().getPath(),
                AbstractProductView.getPlaceholderColor(storyTransform.getPosition()), imageView, brandName);
        videoPlayButton.setVisibility(storyTransform.getVideoButtonVisibility());
        cta.setText(storyTransform.getCta());
        cta2.setText(storyTransform.getCta2());
        cta.setTextColor(parseColorOrDefault(storyTransform.getCtaColor(), "#000000"));
        cta2.setTextColor(parseColorOrDefault(storyTransform.getCta2Color(), "#000000"));
        // The cast requires cta's background to be a StateListDrawable; otherwise a
        // ClassCastException is thrown. MULTIPLY tints the drawable with the CTA color, so an
        // unparsable color tints it black, the same as the text.
        StateListDrawable drawable = (StateListDrawable) cta.getBackground();
        drawable.setColorFilter(parseColorOrDefault(storyTransform.getCtaColor(), "#000000"), PorterDuff.Mode.MULTIPLY);
        ctaTopSpace.setVisibility(storyTransform.getCtaTopSpaceVisibility());
        subtitleTopSpace.setVisibility(storyTransform.getSubtitleTopSpaceVisibility());

        // The extra bottom space shows only when the description container, the title and the CTA
        // are all GONE. INVISIBLE on any of them counts as shown and keeps the spacer hidden.
        if(storyTransform.getDescriptionContainerVisibility()==View.GONE && storyTransform.getTilteVisibility()==View.GONE
        && storyTransform.getCtaVisibility()==View.GONE){
            additionalBottomSpace.setVisibility(View.VISIBLE);
        }else{
            additionalBottomSpace.setVisibility(View.GONE);
        }


    }

}
