/*
 * Looks up the tag image, name and container inside the source view, assigns them to a TagView and
 * clears them again in unbind.
 */
package com.zenroro.b2b.plp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class TagView_ViewBinding implements Unbinder {
    private TagView target;

    public TagView_ViewBinding(TagView target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids makes binding fail rather
        // than leave a null field.
        target.tagImage = Utils.findRequiredViewAsType(source, R.id.tag_image, "field 'tagImage'", ImageView.class);
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
        target.tagContainer = Utils.findRequiredView(source, R.id.tag_container, "field 'tagContainer'");
    }

    @Override
    public void unbind() {
        TagView target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagImage = null;
        target.tagName = null;
        target.tagContainer = null;
    }
}
