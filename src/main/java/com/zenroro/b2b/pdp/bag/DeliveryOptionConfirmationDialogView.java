/*
 * Shows a confirmation prompt for a chosen delivery option and reports which button was pressed.
 * showConfirmation takes the background colour from DATA and the option name from TYPE: for
 * example, TYPE Express gives "Buy this product with delivery Express?". Both buttons post the one
 * reused CLOSE_EVENT with the clicked view id under TYPE, so listeners tell yes from no by id.
 */
package com.zenroro.b2b.pdp.bag;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

public class DeliveryOptionConfirmationDialogView extends BaseView {

  @BindView(R.id.confirmation_message) AppCompatTextView message;

  final CoreEvent closeEvent = new CoreEvent("CLOSE_EVENT", new Bundle());

  public void showConfirmation(Bundle data) {
    view.setBackgroundColor(data.getInt("DATA"));
    message.setText("Buy this product with delivery " + data.getString("TYPE") + "?");
  }

  @Override protected int getLayout() {
    return R.layout.delivery_option_confirmation_dialog_layout;
  }

  @OnClick({ R.id.negative_button, R.id.positive_button }) void onClick(View view) {
    closeEvent.getmExtra().putInt("TYPE", view.getId());
    APPNucleus.getmDispatcher().dispatchEvent(closeEvent);
  }
}
