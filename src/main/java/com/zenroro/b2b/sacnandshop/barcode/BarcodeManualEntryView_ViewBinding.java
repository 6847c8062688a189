/*
 * Wires BarcodeManualEntryView's annotated fields and click handlers to views found in the
 * inflated layout, after the header binding has done its part. The constructor keeps the help-icon
 * and camera-option views so that unbind can detach their listeners. unbind clears the target's
 * fields, then the listeners, and finally calls the header's unbind.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.sacnandshop.HeaderView_ViewBinding;

public class BarcodeManualEntryView_ViewBinding extends HeaderView_ViewBinding {
  private BarcodeManualEntryView target;

  private View helpCtaView;

  private View scanCameraView;

  public BarcodeManualEntryView_ViewBinding(BarcodeManualEntryView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is not in source, so the layout must contain every id used
    // here.
    target.scanHolder = Utils.findRequiredView(source, R.id.scan_option_holder, "field 'scanHolder'");
    target.backButton = Utils.findRequiredViewAsType(source, R.id.tool_bar_back_button, "field 'backButton'", AppCompatImageButton.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", AppCompatTextView.class);
    View view;
    // A single lookup serves both the helpIcon field and its onHelp click handler.
    view = Utils.findRequiredView(source, R.id.help_cta_secondary, "field 'helpIcon' and method 'onHelp'");
    target.helpIcon = Utils.castView(view, R.id.help_cta_secondary, "field 'helpIcon'", AppCompatImageView.class);
    helpCtaView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the first one
    // has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelp();
      }
    });
    // scan_camera is looked up only for its click; no field on the target keeps it.
    view = Utils.findRequiredView(source, R.id.scan_camera, "method 'onClick'");
    scanCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BarcodeManualEntryView target = this.target;
    // The first call nulls target, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanHolder = null;
    target.backButton = null;
    target.toolBarTitle = null;
    target.helpIcon = null;

    helpCtaView.setOnClickListener(null);
    helpCtaView = null;
    scanCameraView.setOnClickListener(null);
    scanCameraView = null;

    // The superclass unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
