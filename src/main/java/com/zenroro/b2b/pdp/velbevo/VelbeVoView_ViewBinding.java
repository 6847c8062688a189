/*
 * Binds the fit guide view on top of the ProgressView bindings, which super sets up first. It
 * binds eight required views and the close button, and throws if any id is absent. unbind clears
 * those fields and detaches the close listener, then calls super.unbind so the base bindings are
 * released after the subclass ones.
 */
package com.zenroro.b2b.pdp.velbevo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class VelbeVoView_ViewBinding extends ProgressView_ViewBinding {
  private VelbeVoView target;

  private View closeButton;

  public VelbeVoView_ViewBinding(final VelbeVoView target, View source) {
    // The base bindings are set first, so base fields exist before any subclass wiring runs.
    super(target, source);
    this.target = target;

    target.sizeChartImage = Utils.findRequiredViewAsType(source, R.id.velbevo_image, "field 'sizeChartImage'", ImageView.class);
    target.sizeListView = Utils.findRequiredViewAsType(source, R.id.size_list_view, "field 'sizeListView'", RecyclerView.class);
    target.sizeDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_data_recycler, "field 'sizeDataRecyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fit_guide_content, "field 'contentLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.menu_list_title, "field 'titleView'", TextView.class);
    target.measurementGroup = Utils.findRequiredViewAsType(source, R.id.measurement_group, "field 'measurementGroup'", RadioGroup.class);
    target.cmRadio = Utils.findRequiredViewAsType(source, R.id.cm_radio_button, "field 'cmRadio'", RadioButton.class);
    target.inchRadio = Utils.findRequiredViewAsType(source, R.id.inch_radio_button, "field 'inchRadio'", RadioButton.class);
    // The close button goes into no field. It is held here only so unbind can remove its listener.
    closeButton = Utils.findRequiredView(source, R.id.menu_close_button, "method 'onCloseClick'");
    // Debouncing drops rapid repeat taps, so one burst sends a single close event.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VelbeVoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind throws instead of clearing the
    // fields again.
    this.target = null;

    target.sizeChartImage = null;
    target.sizeListView = null;
    target.sizeDataRecyclerView = null;
    target.contentLayout = null;
    target.titleView = null;
    target.measurementGroup = null;
    target.cmRadio = null;
    target.inchRadio = null;

    // The listener is detached here because the view itself may outlive this binding.
    closeButton.setOnClickListener(null);
    closeButton = null;

    // The superclass unbinds last, after the subclass fields and the close listener have been
    // cleared.
    super.unbind();
  }
}
