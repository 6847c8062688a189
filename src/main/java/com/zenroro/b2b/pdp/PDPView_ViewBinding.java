/*
 * Binds PDPView's container and imageView fields to pdp_container and primary_image in the source
 * view after the parent binding runs, and sets them back to null on unbind; findRequiredView fails
 * when a view is missing.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;

public class PDPView_ViewBinding extends ToolBarProgressView_ViewBinding {
    private PDPView target;

    public PDPView_ViewBinding(PDPView target, View source) {
        super(target, source);
        this.target = target;

        target.container = Utils.findRequiredView(source, R.id.pdp_container, "field 'container'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.primary_image, "field 'imageView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PDPView target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.imageView = null;

        super.unbind();
    }
}
