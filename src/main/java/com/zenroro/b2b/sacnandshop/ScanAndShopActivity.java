/*
 * Hosts the scan-and-shop screen: onCreate copies the ARGUMENTS intent extra into the event helper
 * and shows its title, and a fresh start opens the barcode module once the view is bound. While
 * resumed, it listens for SPROXIL, SUCCESS and FAIL events. SPROXIL shows the progress layout and
 * sends the barcode with the user id to a SproxilPresenter; SUCCESS or FAIL hides the progress
 * layout and shows the returned message in a dialog.
 */
package com.zenroro.b2b.sacnandshop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import account.UserSession;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.sacnandshop.sproxil.SproxilPresenter;
import com.zenroro.b2b.sacnandshop.sproxil.SproxilRequest;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class ScanAndShopActivity extends BaseViewActivity<ScanAndShopActivityView> {

  /**
   * Created together with the activity, before onCreate; onCreate fills its arguments and
   * onDestroy sets it to null.
   */
  private ScanAndShopEventHelper presenter = new ScanAndShopEventHelper(this);

  @Override
  public Class<ScanAndShopActivityView> getViewClass() {
    return ScanAndShopActivityView.class;
  }

  @Override
  protected void onBindView() {
    // Skipped when isRestored is set, so restoring does not push the scanner again; otherwise it
    // opens 300 ms later through the bound view's message queue.
    if (!isRestored) {
      getview().getView().postDelayed(() -> openScanner(), 300);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The launching intent must carry this extra; without it, getTittle is called on null.
    presenter.arguments = getIntent().getParcelableExtra("ARGUMENTS");
    getview().toolBarTitle.setText(presenter.arguments.getTittle());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.destroy();
    presenter = null;
  }

  private void showDialog(String message, String buttonText) {
    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    alertDialog.setMessage(message);
    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText,
            (dialog, which) -> dismissDialog(dialog, which));
    alertDialog.show();
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    String messageType = event.getType();
    switch (messageType) {
      case "SUCCESS":
      case "FAIL":
        getview().progressBar.setVisibility(View.GONE);
        // Both outcomes carry their text under the MESSAGE key of the event's extra bundle.
        String message = (((CoreEvent) event).getmExtra().getString("MESSAGE"));
        showDialog(message,getResources().getString(R.string.ok));
        break;
      case "SPROXIL":
        getview().progressBar.setVisibility(View.VISIBLE);
        String barcodeNumber = (((CoreEvent) event).getmExtra().getString("BARCODE_NUMBER"));
        new SproxilPresenter().load(new SproxilRequest(barcodeNumber,UserSession.getInstance().getUserId()));
        break;
      default:
        break;
    }
  }

  private void openScanner() {
    // The delayed post can run after onDestroy has set presenter to null, so the call is guarded.
    if (presenter != null) {
      presenter.pushBarcodeModule();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenter.removeViewEvents();
    APPNucleus.getmDispatcher().removeEventListener("SUCCESS", this);
    APPNucleus.getmDispatcher().removeEventListener("SPROXIL", this);
    APPNucleus.getmDispatcher().removeEventListener("FAIL", this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.addViewEvents();
    APPNucleus.getmDispatcher().addEventListener("SUCCESS", this);
    APPNucleus.getmDispatcher().addEventListener("SPROXIL", this);
    APPNucleus.getmDispatcher().addEventListener("FAIL", this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.removeViewEvents();
  }
}
