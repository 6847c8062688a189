/*
 * Looks up the review strip's list, container and progress views in the inflated layout and
 * assigns them to the view's fields. unbind clears them once and throws on a second call.
 */
package com.zenroro.b2b.pdp.reviews;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class PDPReviewScrollView_ViewBinding implements Unbinder  {
    private PDPReviewScrollView target;

    public PDPReviewScrollView_ViewBinding(PDPReviewScrollView target, View source) {
        this.target = target;

        // Each lookup fails with the field name in its message if the view is missing or has the
        // wrong type.
        target.reviewList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'reviewList'", RecyclerView.class);
        target.containerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerView'", RelativeLayout.class);
        target.progress = Utils.findRequiredView(source, com.facebook.R.id.progress_bar, "field 'progress'");
    }

    @Override
    public void unbind() {
        PDPReviewScrollView target = this.target;

        // A null target means unbind has already run, so a repeat call throws instead of being
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the layout's views after unbind.
        target.reviewList = null;
        target.containerView = null;
        target.progress = null;
    }
}
