/*
 * Connects a DelightMenuView to its inflated layout. The constructor looks up the required
 * main_fab view, stores it in the target's fab field and routes debounced clicks to onFabClick.
 * unbind undoes both steps.
 */
package com.zenroro.b2b.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class DelightMenuView_ViewBinding implements Unbinder {
  private DelightMenuView target;

  private View fabView;

  public DelightMenuView_ViewBinding(final DelightMenuView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.main_fab, "field 'fab'", AppCompatImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    DelightMenuView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
