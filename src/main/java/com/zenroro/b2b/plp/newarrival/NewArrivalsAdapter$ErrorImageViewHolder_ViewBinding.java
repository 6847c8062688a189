/*
 * Binds the error-item holder's text and image fields to the views with the matching ids in the
 * given layout, failing if either view is missing or of another type. unbind releases both
 * references.
 */
package com.zenroro.b2b.plp.newarrival;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public final class NewArrivalsAdapter$ErrorImageViewHolder_ViewBinding implements Unbinder {

    private NewArrivalsAdapter.ErrorImageViewHolder target;

    public NewArrivalsAdapter$ErrorImageViewHolder_ViewBinding(NewArrivalsAdapter.ErrorImageViewHolder target, View source) {
        this.target = target;

        target.errorText = Utils.findRequiredViewAsType(source, R.id.no_result_text, "field 'errorText'", AppCompatTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.no_result_image, "field 'imageView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        NewArrivalsAdapter.ErrorImageViewHolder target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.errorText = null;
        target.imageView = null;
    }
}
