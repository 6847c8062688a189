/*
 * Renders the product page's add-to-bag and checkout buttons and turns their clicks into a
 * BAG_ITEM_CLICK_EVENT on the app-wide dispatcher. The event carries the view id and a request
 * action string. A click lock blocks further clicks until a timer on another thread releases it a
 * second later. The show and disable methods set the two buttons' text, visibility and enabled
 * state.
 */
package com.zenroro.b2b.pdp.bag;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import app.core.AnalyticsTracker;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

public class BagView extends BaseView {

  @Override protected int getLayout() {
    return R.layout.pdp_checkout_layout;
  }

  @Override public View getView() {
    return view;
  }

  @BindView(R.id.add_to_bag_checkout_holder) View addToBagCheckoutHolder;

  @BindView(R.id.add_to_bag_checkout_progress) View addToBagCheckoutProgress;

  @BindView(R.id.add_to_bag) AppCompatTextView addToBag;

  @BindView(R.id.check_out_button) AppCompatTextView checkoutButton;

  /**
   * Set on each accepted click and cleared by scheduleClickReset; clicks while it is set are
   * ignored.
   */
  private boolean clickLocked = false;

  /**
   * One event and bundle are reused for every click, and each post overwrites its TYPE and
   * REQUEST_ACTION.
   */
  private final CoreEvent bagItemClickEvent =
      new CoreEvent("BAG_ITEM_CLICK_EVENT", new Bundle());

  @Override public boolean onBackPressed() {
    return false;
  }

  /**
   * Hiding the add button marks the item as in the bag; the checkout button's next click then
   * gives the checkout action.
   */
  public void showCheckout() {
    checkoutButton.setText(R.string.checkout);
    checkoutButton.setEnabled(true);
    checkoutButton.setVisibility(View.VISIBLE);
    addToBag.setVisibility(View.GONE);
  }

  @OnClick({ R.id.add_to_bag, R.id.check_out_button }) void onFavoriteChange(View view) {
    if (!clickLocked) {
      clickLocked = true;
      // The add button always gives add_bag. The other button gives the buy-now action while the
      // add button is visible, and checkout once it is hidden.
      String requestAction =
          view.getId() == R.id.add_to_bag ? "add_bag" : addToBag.getVisibility()
              == View.VISIBLE ? "buy_nnnow" : "checkout";

      postBagItemClick(view.getId(), requestAction);

      scheduleClickReset();

      AnalyticsTracker.logFirebaseEvent("pdp", requestAction, null, null);
    }
  }

  // Unlocks clicks again one second after a click.
  private void scheduleClickReset() {
    // interval first fires after one second, and unsubscribing on that first tick stops it. An
    // error also unlocks, so clicks are not blocked for good.
    Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(Schedulers.newThread())
        .subscribe(new Subscriber<Long>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            clickLocked = false;
            unsubscribe();
          }

          @Override public void onNext(Long aLong) {
            clickLocked = false;
            unsubscribe();
          }
        });
  }

  void postBagItemClick(int type, String REQUEST_ACTION) {

    bagItemClickEvent.getmExtra().putInt("TYPE", type);
    bagItemClickEvent.getmExtra().putString("REQUEST_ACTION", REQUEST_ACTION);
    APPNucleus.getmDispatcher().dispatchEvent(bagItemClickEvent);
  }

  /**
   * Makes both buttons visible and enabled with the buy-now text, undoing showCheckout and
   * disableButtons.
   */
  public void showBuyNow() {
    checkoutButton.setText(R.string.buy_now);
    checkoutButton.setEnabled(true);
    addToBag.setEnabled(true);
    checkoutButton.setVisibility(View.VISIBLE);
    addToBag.setVisibility(View.VISIBLE);
  }

  public void disableButtons() {
    checkoutButton.setEnabled(false);
    addToBag.setEnabled(false);
  }
}
