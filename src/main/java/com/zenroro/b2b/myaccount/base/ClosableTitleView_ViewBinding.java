/*
 * Binds a ClosableTitleView to a layout in which only the close button is mandatory. The title is
 * looked up as optional and may end up null. The done button gets its field and a debounced
 * onDoneClick listener only when its id is present. close_button must exist and is wired to
 * onCloseClick without a field. unbind reverses this once, skipping the done button when it was
 * never found.
 */
package com.zenroro.b2b.myaccount.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ClosableTitleView_ViewBinding implements Unbinder {
  private ClosableTitleView target;

  private View viewDoneButton;

  private View viewCloseButton;

  public ClosableTitleView_ViewBinding(final ClosableTitleView target, View source) {
    this.target = target;

    target.title = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'title'", AppCompatTextView.class);
    // Plain findViewById returns null when done_button is missing instead of failing like a
    // required lookup, which is what makes onDoneClick optional.
    View doneButton = source.findViewById(R.id.done_button);
    target.doneButton = Utils.castView(doneButton, R.id.done_button, "field 'doneButton'", AppCompatTextView.class);
    if (doneButton != null) {
      viewDoneButton = doneButton;
      doneButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDoneClick();
        }
      });
    }
    View view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClosableTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.doneButton = null;

    if (viewDoneButton != null) {
      viewDoneButton.setOnClickListener(null);
      viewDoneButton = null;
    }
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
