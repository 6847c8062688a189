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

import bus.EventBus;
import events.BundleEvent;
import events.BusEvent;

public class ScanAndShopActivity extends BaseViewActivity<ScanAndShopActivityView> {

  private ScanAndShopPresenter presenter = new ScanAndShopPresenter(this);

  @Override
  public Class<ScanAndShopActivityView> getViewClass() {
    return ScanAndShopActivityView.class;
  }

  @Override
  protected void onBindView() {
    if (!isRestored) {
      getview().getView().postDelayed(() -> openScanner(), 300);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter.arguments = getIntent().getParcelableExtra("ARGUMENTS");
    getview().toolBarTitle.setText(presenter.arguments.getTittle());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detach();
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
  public void onEvent(BusEvent event) {
    super.onEvent(event);
    String messageType = event.getName();
    switch (messageType) {
      case "SUCCESS":
      case "FAIL":
        getview().progressBar.setVisibility(View.GONE);
        String message = (((BundleEvent) event).getBundle().getString("MESSAGE"));
        showDialog(message,getResources().getString(R.string.ok));
        break;
      case "SPROXIL":
        getview().progressBar.setVisibility(View.VISIBLE);
        String barcodeNumber = (((BundleEvent) event).getBundle().getString("BARCODE_NUMBER"));
        new SproxilPresenter().load(new SproxilRequest(barcodeNumber,UserSession.getInstance().getUserId()));
        break;
      default:
        break;
    }
  }

  private void openScanner() {
    presenter.openBarcodeScanner();
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenter.unregister();
    EventBus.getInstance().unregister("SUCCESS", this);
    EventBus.getInstance().unregister("SPROXIL", this);
    EventBus.getInstance().unregister("FAIL", this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.register();
    EventBus.getInstance().register("SUCCESS", this);
    EventBus.getInstance().register("SPROXIL", this);
    EventBus.getInstance().register("FAIL", this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.unregister();
  }
}
