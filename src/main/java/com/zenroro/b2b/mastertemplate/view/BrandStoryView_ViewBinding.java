/*
 * Connects the three view fields of a BrandStoryView to children of a source view by resource id;
 * unbind releases them again.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class BrandStoryView_ViewBinding implements Unbinder {
    private BrandStoryView target;



    /**
     * Each lookup fails with an exception naming the field if source lacks the id or the view
     * found has another type, so the inflated layout must contain all three ids.
     */
    public BrandStoryView_ViewBinding(BrandStoryView target, View source) {
        this.target = target;

        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'playButton'", AppCompatImageView.class);


    }



    @Override
    public void unbind() {
        BrandStoryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.description = null;

        target.imageView = null;

        target.playButton = null;


    }
}
