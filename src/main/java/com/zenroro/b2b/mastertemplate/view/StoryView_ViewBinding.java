/*
 * Connects StoryView's view fields to the inflated layout and later releases them: the constructor
 * looks up each id in source and stores the result on target, and unbind nulls the same fields.
 * findRequiredViewAsType also checks the view's type, while the three spacers are fetched as plain
 * Views. The description strings name each field in the error ButterKnife raises when a required
 * view is missing.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class StoryView_ViewBinding implements Unbinder {
    private StoryView target;

    /**
     * source must be a root that contains all twelve ids, because binding stops at the first one
     * that is not found.
     */
    public StoryView_ViewBinding(StoryView target, View source) {
        this.target = target;

        target.mainContent = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mainContent'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.description_container, "field 'descriptionContainer'", LinearLayout.class);
        target.ctaContainer = Utils.findRequiredViewAsType(source, R.id.cta_container, "field 'ctaContainer'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.title, "field 'title'", CustomTextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subTitle'", CustomTextView.class);
        target.cta = Utils.findRequiredViewAsType(source, R.id.cta, "field 'cta'", CustomTextView.class);
        target.cta2 = Utils.findRequiredViewAsType(source, R.id.cta2, "field 'cta2'", CustomTextView.class);
        target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'videoPlayButton'", AppCompatImageView.class);
        target.subtitleTopSpace = Utils.findRequiredView(source, R.id.subtitle_top_space, "field 'subtitleTopSpace'");
        target.ctaTopSpace = Utils.findRequiredView(source, R.id.cta_top_space, "field 'ctaTopSpace'");
        target.additionalBottomSpace = Utils.findRequiredView(source, R.id.additional_bottom_space, "field 'additionalBottomSpace'");
    }

    @Override
    public void unbind() {
        StoryView target = this.target;
        // target is cleared before the fields, so a second call to unbind throws instead of
        // silently doing nothing. After unbind, StoryView methods that touch these fields would
        // hit null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContent = null;
        target.imageView = null;
        target.descriptionContainer = null;
        target.ctaContainer = null;
        target.title = null;
        target.subTitle = null;
        target.cta = null;
        target.cta2 = null;
        target.videoPlayButton = null;
        target.subtitleTopSpace = null;
        target.ctaTopSpace = null;
        target.additionalBottomSpace = null;

    }
}
