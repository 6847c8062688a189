/*
 * Turns scan-and-shop navigation events from the app dispatcher into fragment changes in the
 * activity's content frame. After register, close goes back, help shows an info dialog, and manual
 * and relaunch events open the manual entry or scanner fragment with the shared arguments. A
 * DONE_EVENT with scanned data is either re-sent as a SPROXIL event or opens the product loader.
 * The arguments field must be set before a DONE, scanner or manual event is handled, since those
 * paths read it.
 */
package com.zenroro.b2b.sacnandshop;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.sacnandshop.barcode.BarcodeManualEntryFragment;
import com.zenroro.b2b.sacnandshop.barcode.BarcodeScannerFragment;
import com.zenroro.b2b.sacnandshop.productloader.ProductLoaderFragment;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import dialogs.InfoDialogFragment;
import promotions.OfferEventListener;
import navigation.FragmentRequest;

public class ScanAndShopPresenter extends OfferEventListener {

  /**
   * Null until it is assigned from outside; DONE_EVENT handling dereferences it.
   */
  ScanAndShopArguments arguments;
  public ScanAndShopPresenter(AtomicActivity activity) {
    super(activity);
  }

  private void openProductLoader(String data) {

    FragmentRequest request = new FragmentRequest();
    request.fragment = ProductLoaderFragment.class;
    // This local Bundle shadows the arguments field; the loader receives only the scanned data
    // wrapped in ProductArguments, not the session arguments.
    Bundle arguments = new Bundle();
    arguments.putParcelable("DATA", new ProductArguments(null, data, true));
    request.arguments = arguments;
    request.containerId = R.id.content_frame;
    activity.getmFragmentManager().showFragment(request);
  }

  @Override
  public void register() {
    super.register();
    // Each event type registered here is removed in unregister; the two lists must stay in step,
    // or the presenter keeps receiving that event after unregistering.
    APPNucleus.getmDispatcher().addEventListener("CLOSE_SCAN_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("HELP_CTA_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("LAUNCH_SCAN_MANUAL", this);
    APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("RELAUNCH_SCAN_EVENT", this);
  }

  @Override
  public void unregister() {
    super.unregister();
    APPNucleus.getmDispatcher().removeEventListener("CLOSE_SCAN_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("HELP_CTA_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("LAUNCH_SCAN_MANUAL", this);
    APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("RELAUNCH_SCAN_EVENT", this);
  }

  public void openBarcodeScanner() {
    FragmentRequest request = new FragmentRequest();
    // Of the three fragment requests built here, only this one sets addToBackStack.
    request.addToBackStack = true;
    Bundle bundle = new Bundle();
    bundle.putParcelable("ARGUMENTS", arguments);
    request.arguments = bundle;
    request.fragment = BarcodeScannerFragment.class;
    request.containerId = R.id.content_frame;
    activity.getmFragmentManager().showFragment(request);
  }

  public void showHelp() {
    InfoDialogFragment helpDialog = new InfoDialogFragment();
    helpDialog.show(activity.getSupportFragmentManager(), InfoDialogFragment.class.getName());
  }

  public void openManualEntry() {
    FragmentRequest request = new FragmentRequest();
      request.fragment = BarcodeManualEntryFragment.class;
      request.containerId = R.id.content_frame;
    Bundle bundle = new Bundle();
    bundle.putParcelable("ARGUMENTS", arguments);
    request.arguments = bundle;
    activity.getmFragmentManager().showFragment(request);
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    String messageType = event.getType();
    switch (messageType) {
      case "CLOSE_SCAN_EVENT":
        activity.onBackPressed();
        break;
      case "HELP_CTA_EVENT":
        showHelp();
        break;
      case "LAUNCH_SCAN_MANUAL":
        openManualEntry();
        break;
      case "RELAUNCH_SCAN_EVENT":
        openBarcodeScanner();
        break;
      case "DONE_EVENT":
        String scannedData = ((CoreEvent) event).getmExtra().getString("DATA");
        // With Sproxil on, the scan leaves this presenter as a SPROXIL event carrying
        // BARCODE_NUMBER, which the activity turns into a Sproxil lookup; otherwise the product
        // loader opens here.
        if(arguments.isSproxilEnable()) {
          CoreEvent  bundleEvent = new CoreEvent("SPROXIL",new Bundle());
          bundleEvent.getmExtra().putString("BARCODE_NUMBER",scannedData);
          APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
        } else {
          openProductLoader(scannedData);
        }
        break;
    }
  }

}
