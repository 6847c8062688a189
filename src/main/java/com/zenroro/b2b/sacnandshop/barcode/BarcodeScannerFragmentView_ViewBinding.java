/*
 * Binds BarcodeScannerFragmentView's scanner, overlay image, option holder and title text to views
 * in the inflated layout. It routes clicks on the scan_manual option to the view's onClick. The
 * clicked view is kept so that unbind can remove its listener. unbind clears the target's fields
 * and throws if called a second time.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerFragmentView_ViewBinding implements Unbinder {
  private BarcodeScannerFragmentView target;

  private View scanManualView;

  public BarcodeScannerFragmentView_ViewBinding(BarcodeScannerFragmentView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing; the typed lookups also throw if the view found is
    // of another class.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ZXingScannerView.class);
    target.scanImage = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'scanImage'", AppCompatImageView.class);
    target.scanHolder = Utils.findRequiredView(source, R.id.scan_option_holder, "field 'scanHolder'");
    target.scanText = Utils.findRequiredViewAsType(source, R.id.scan_text, "field 'scanText'", CustomTextView.class);
    View view;
    // Only the click is bound; the view is kept in scanManualView, not on the target.
    view = Utils.findRequiredView(source, R.id.scan_manual, "method 'onClick'");
    scanManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BarcodeScannerFragmentView target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;
    target.scanImage = null;
    target.scanHolder = null;
    target.scanText = null;

    // Removing the listener drops the anonymous class's reference to the target.
    scanManualView.setOnClickListener(null);
    scanManualView = null;
  }
}
