/*
 * Binds the view's container field to the R.id.container RelativeLayout, on top of the parent
 * class's bindings, and clears it again on unbind.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class AllReviewFragmentView_ViewBinding extends ProgressiveListView_ViewBinding {
  private AllReviewFragmentView target;

  public AllReviewFragmentView_ViewBinding(AllReviewFragmentView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no container view of this type, so the layout must define it.
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllReviewFragmentView target = this.target;
    // A second unbind is rejected. The field is cleared before the parent's bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;

    super.unbind();
  }
}
