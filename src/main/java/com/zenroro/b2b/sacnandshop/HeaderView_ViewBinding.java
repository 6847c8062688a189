/*
 * Binds a HeaderView to its layout: the constructor finds the title text view and the back and
 * help buttons, and gives each button a debouncing click listener that calls the matching
 * HeaderView method. It keeps both button views so unbind can detach those listeners later.
 */
package com.zenroro.b2b.sacnandshop;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  private View viewBackButton;

  private View viewHelpCta;

  public HeaderView_ViewBinding(final HeaderView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "method 'onBackClick'");
    viewBackButton = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // sends one close event rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_cta, "method 'onHelpClick'");
    viewHelpCta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the button views
    // stop referencing the HeaderView.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewHelpCta.setOnClickListener(null);
    viewHelpCta = null;
  }
}
