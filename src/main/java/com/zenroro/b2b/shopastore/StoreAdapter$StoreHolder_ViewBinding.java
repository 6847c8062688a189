/*
 * ButterKnife binding for one store row: it finds the pickup button, the menu icon and four text
 * views in the row, stores them in the holder, and routes clicks on the two buttons through
 * debounced listeners to the holder's handlers. unbind nulls those fields and removes both
 * listeners, and throws if it is called a second time.
 */
package com.zenroro.b2b.shopastore;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class StoreAdapter$StoreHolder_ViewBinding implements Unbinder {
  private StoreAdapter.StoreHolder target;

  private View pickupCTAView;

  private View moreMenuView;

  public StoreAdapter$StoreHolder_ViewBinding(StoreAdapter.StoreHolder target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, naming the field and handler it was meant for.
    view = Utils.findRequiredView(source, R.id.pickup_cta, "field 'pickupCTA' and method 'onPickupCTA'");
    target.pickupCTA = Utils.castView(view, R.id.pickup_cta, "field 'pickupCTA'", AppCompatTextView.class);
    pickupCTAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickupCTA();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_options, "field 'moreMenu' and method 'onMoreClick'");
    target.moreMenu = Utils.castView(view, R.id.more_options, "field 'moreMenu'", ImageView.class);
    moreMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onMoreClick can read the store index from its tag.
        target.onMoreClick(v);
      }
    });
    // The four text views are display-only and get no listener.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", AppCompatTextView.class);
    target.locationIndex = Utils.findRequiredViewAsType(source, R.id.store_index, "field 'locationIndex'", AppCompatTextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distance'", AppCompatTextView.class);
    target.storeInfo = Utils.findRequiredViewAsType(source, R.id.store_info, "field 'storeInfo'", AppCompatTextView.class);
  }

  /**
   * After this the holder's fields are null, so the holder must not be bound again.
   */
  @Override
  public void unbind() {
    StoreAdapter.StoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickupCTA = null;
    target.moreMenu = null;
    target.storeName = null;
    target.locationIndex = null;
    target.distance = null;
    target.storeInfo = null;

    pickupCTAView.setOnClickListener(null);
    pickupCTAView = null;
    moreMenuView.setOnClickListener(null);
    moreMenuView = null;
  }
}
