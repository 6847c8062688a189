/*
 * Connects an EmptyView to the views under a source view. The constructor looks up each id, casts
 * it and stores it on the target, then attaches a debouncing click listener to the call-to-action
 * that calls the target's onClick. unbind reverses all of this and can run only once.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  private View ctaView;

  public EmptyView_ViewBinding(final EmptyView target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with a message naming the
    // field.
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImageView'", AppCompatImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", CustomTextView.class);
    target.emptySubTitle = Utils.findRequiredViewAsType(source, R.id.empty_sub_title, "field 'emptySubTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view_cta, "field 'emptyViewCTA' and method 'onClick'");
    target.emptyViewCTA = Utils.castView(view, R.id.empty_view_cta, "field 'emptyViewCTA'", CustomTextView.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    ctaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImageView = null;
    target.emptyTitle = null;
    target.emptySubTitle = null;
    target.emptyViewCTA = null;

    ctaView.setOnClickListener(null);
    ctaView = null;
  }
}
