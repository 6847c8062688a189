/*
 * Binds the dialog view's list, close button and divider after the progress-view binding has run,
 * and wires the close button to onCloseClick through a debouncing listener. unbind clears the
 * fields and the click listener before handing over to the parent binding; a second call throws.
 */
package com.zenroro.b2b.delightmenu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class DelightMenuDialogView_ViewBinding extends ProgressView_ViewBinding {
  private DelightMenuDialogView target;

  private View closeButtonView;

  public DelightMenuDialogView_ViewBinding(DelightMenuDialogView target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", AppCompatImageView.class);
    // The button is kept here so unbind can remove its listener after the target's field has been
    // nulled.
    closeButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    DelightMenuDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeButton = null;
    target.divider = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
