/*
 * Turns scan-and-shop UI events from the app-wide dispatcher into dialogs and fragment pushes on
 * the owning activity's main content frame. addViewEvents listens for five event types beyond the
 * parent's, and removeViewEvents drops the same five, so the two calls should be paired. onEvent
 * lets the parent handle each event first. It then closes the screen, shows help, opens manual
 * entry, relaunches the scanner or handles a finished scan. A finished barcode is either re-sent
 * as a SPROXIL event or opens the product loader, depending on the shared arguments.
 */
package com.zenroro.b2b.sacnandshop;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.offers.OffersEventHelper;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.sacnandshop.barcode.BarcodeManualEntryFragment;
import com.zenroro.b2b.sacnandshop.barcode.BarcodeScannerFragment;
import com.zenroro.b2b.sacnandshop.productloader.ProductLoaderFragment;

public class ScanAndShopEventHelper extends OffersEventHelper {

    public static final String LAUNCH_SCAN_MANUAL = "LAUNCH_SCAN_MANUAL";
    public static final String SPROXIL = "SPROXIL";
    public static final String BARCODE_NUMBER = "BARCODE_NUMBER";
    /**
     * Scan settings passed to the manual-entry and scanner fragments; the DONE_EVENT branch reads
     * them without a check, so they must be set before that event arrives.
     */
    ScanAndShopArguments arguments;

    @Override
    public void addViewEvents() {
        super.addViewEvents();
        // Event types are plain strings; only LAUNCH_SCAN_MANUAL has a constant, so names here
        // must match the senders exactly.
        APPNucleus.getmDispatcher().addEventListener("CLOSE_SCAN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HELP_CTA_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(LAUNCH_SCAN_MANUAL, this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RELAUNCH_SCAN_EVENT", this);
    }

    @Override
    public void removeViewEvents() {
        super.removeViewEvents();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_SCAN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("HELP_CTA_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(LAUNCH_SCAN_MANUAL, this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RELAUNCH_SCAN_EVENT", this);
    }

    public ScanAndShopEventHelper(AtomicActivity context) {
        super(context);
    }

    @Override
    public void onEvent(Event event) {
        // The parent handles its own offer events first; types this switch does not match are
        // ignored.
        super.onEvent(event);
        switch (event.getType()) {
            case "CLOSE_SCAN_EVENT":
                context.onBackPressed();
                break;
            case "HELP_CTA_EVENT":
                showHelperDialog();
                break;
            case LAUNCH_SCAN_MANUAL:

                showManualEntryDialog();
                break;
            case "DONE_EVENT":
                // The barcode is expected as the "DATA" string in the extra bundle, and the cast
                // requires DONE_EVENT to be sent as a CoreEvent.
                String barcode = ((CoreEvent) event).getmExtra().getString("DATA");
                // With Sproxil enabled the barcode is not loaded here; it is re-dispatched under
                // BARCODE_NUMBER for whichever listener handles SPROXIL.
                if (arguments.isSproxilEnable()) {
                    CoreEvent coreEvent = new CoreEvent(SPROXIL, new Bundle());
                    coreEvent.getmExtra().putString(BARCODE_NUMBER, barcode);
                    APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
                } else
                    loadProductLoaderDialog(barcode);
                break;
            case "RELAUNCH_SCAN_EVENT":
                pushBarcodeModule();
        }

    }

    public void showHelperDialog() {
        new HelperFragment().show(context.getSupportFragmentManager(), HelperFragment.class.getName());
    }

    public void showManualEntryDialog() {
        // Manual entry goes onto the app's own fragment stack, not a dialog manager, and gets the
        // same arguments as the scanner.
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = BarcodeManualEntryFragment.class;
        fragmentTransaction.mFrameId = R.id.content_frame;
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        fragmentTransaction.mParameters = bundle;
        context.getmFragmentManager().push(fragmentTransaction);
    }

    private void loadProductLoaderDialog(String barcode) {

        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = ProductLoaderFragment.class;

        Bundle bundle = new Bundle();
        // Only the barcode is passed on, with null first and true third.
        bundle.putParcelable("DATA", new ProductArguments(null, barcode, true));
        fragmentTransaction.mParameters = bundle;
        fragmentTransaction.mFrameId = R.id.content_frame;
        context.getmFragmentManager().push(fragmentTransaction);
    }

    public void pushBarcodeModule() {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        // The one transaction here marked as root, unlike the manual-entry and product-loader
        // pushes.
        fragmentTransaction.isRoot = true;
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        fragmentTransaction.mParameters = bundle;
        fragmentTransaction.mFragmentClass = BarcodeScannerFragment.class;
        fragmentTransaction.mFrameId = R.id.content_frame;
        context.getmFragmentManager().push(fragmentTransaction);
    }

}
