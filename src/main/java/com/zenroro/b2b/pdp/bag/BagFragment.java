/*
 * Drives the product page's add-to-bag and checkout buttons, and the login, store pick-up and
 * shipping screens they lead to. Between onResume and onPause it listens on the app-wide
 * dispatcher and routes each event to a handler. Add and checkout first ask for a size when none
 * is chosen. After that they either send the bag update to the presenter or, for a guest, go
 * through login. Three fields carry state across handlers: the last loaded product, the pending
 * store pick-up request and the shipping method built for checkout; the last two are saved and
 * restored with the instance state. Results from the login, store and checkout screens come back
 * through onActivityResult.
 */
package com.zenroro.b2b.pdp.bag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.analytics.firebase.FirebaseEventItem;
import com.prisarel.lib.analytics.firebase.FirebaseEventsArguments;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.shipping.ShippingFragmentArguments;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;
import com.zenroro.b2b.shopastore.StorePickUpArguments;

import app.bag.update.BagUpdatePresenter;
import app.bag.update.DeliveryOptionDialog;
import app.navigation.Navigator;

import account.AuthManager;
import account.UserSession;

import com.zenroro.b2b.pdp.ProductLoadEvent;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import java.util.HashMap;
import java.util.Map;

import com.zenroro.b2b.core.fragment.MVPFragment;

/**
 * Pairs BagView with BagUpdatePresenter through MVPFragment; the presenter does the bag updates
 * and this class decides when to call it.
 */
public class BagFragment extends MVPFragment<BagView, BagUpdatePresenter> {

  protected boolean isToolbarVisible() {
    return false;
  }

  /**
   * Last product from a PRODUCT_LOAD_EVENT; null until the first one arrives, and the add and
   * checkout entry points do nothing while it is null.
   */
  private ProductVOTransform product;

  /**
   * Pending store pick-up request. It is set when the store screen opens. It is cleared when that
   * screen is cancelled, when login before pick-up is dismissed, or once onResume has added its
   * first SKU to the bag.
   */
  private StorePickUpArguments storePickUpArguments;

  @Override public Class<BagUpdatePresenter> getPresenterClass() {
    return BagUpdatePresenter.class;
  }

  @Override public Class<BagView> getViewClass() {
    return BagView.class;
  }

  // Request codes: 2 = login before checkout, 6 = store pick-up, 7 = login before store pick-up.
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2) {
      if (AuthManager.getInstance().isLoggedIn()) {
        // A successful login goes straight on to shipping with whatever method shippingArguments
        // holds at that moment.
        openShipping();
      }
    } else if (requestCode == 6) {
      if (resultCode == Activity.RESULT_OK) {
        // A chosen store turns the pending request into a store pick-up method whose store id is
        // the returned Store's getFcId value. Android runs onResume after this callback, and there
        // the SKU is added to the bag.
        updateShippingMethod("STOREPICK");
        Store store = (Store) data.getParcelableExtra("RESULT");
        shippingArguments.getMethod().setStoreId(store.getFcId());
      } else {
        // Cancelling the store screen drops the request so the following onResume does not add it.
        storePickUpArguments = null;
      }
    } else if (requestCode == 7) {
      // If login was dismissed the pick-up request is dropped; otherwise it stays set and the
      // following onResume completes it.
      if (!AuthManager.getInstance().isLoggedIn()) {
        storePickUpArguments = null;
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Restores both argument objects under the same keys onSaveInstanceState wrote, before the
    // base class runs its own creation.
    if (savedInstanceState != null) {
      storePickUpArguments = (StorePickUpArguments) savedInstanceState.getParcelable("DATA");
      shippingArguments = (ShippingFragmentArguments) savedInstanceState.getParcelable("ARGUMENTS");
    }
    super.onCreate(savedInstanceState);
  }

  @Override public void onEvent(Event event) {
    super.onEvent(event);
    // Only the types added in registerEvents reach this switch; any other type falls through with
    // no effect.
    switch (event.getType()) {
      case "PRODUCT_LOAD_EVENT":
        // Each new product resets the buttons to match its stock state.
        product = ((ProductLoadEvent) event).getProduct();

        updateStockState();
        break;
      case "BAG_ITEM_CLICK_EVENT":
        // TYPE holds the clicked view id and REQUEST_ACTION the action string BagView derived from
        // the button state at click time.
        Bundle data = ((CoreEvent) event).getmExtra();
        handleBagItemClick(data.getInt("TYPE"), data.getString("REQUEST_ACTION"));
        break;
      case "BAG_REQUEST_COMPLETE_EVENT":
        onBagRequestComplete(((CoreEvent) event).getmExtra());
        break;
      case "DELIVERY_OPTION_CLICK_EVENT":
        showDeliveryOptionDialog(((CoreEvent) event).getmExtra());
        break;
      case "SIZE_CLICKED_EVENT":
        handleSizeClicked(((CoreEvent) event).getmExtra());
        break;
      case "LOAD_STORE_PICK_UP":
        openStorePickUp(((CoreEvent) event).getmExtra());
        break;
      case "INITIATE_CHECKOUT_EVENT":
        onCheckoutClicked();
        break;
    }
  }

  // Action 3 continues an add to bag, action 4 a buy now, after a size was picked.
  private void handleSizeClicked(Bundle data) {
    int action = data.getInt("RESULT_ACTION");
    if (3 == action) {
      addToBag(true);
    } else if (4 == action) {
      trackAddToBagEvent("shop_now");
      startCheckoutFlow();
    } else {
      getview().showBuyNow();
    }
  }

  /**
   * Logs a Facebook add-to-cart with the selected SKU id, the product name and INR currency,
   * passing the SKU price as the event value; a SKU must be selected.
   */
  private void logFacebookAddToCart(ProductVOTransform buyNowProduct) {
    Bundle params = new Bundle();
    params.putString("fb_content_id",
        buyNowProduct.getStyleInfo().getSelectedSku().getSku().getSkuId());
    params.putString("fb_content_type", "product");
    params.putString("fb_currency", "INR");
    params.putString("fb_description",
        buyNowProduct.getProductName());
    FacebookEventLogger.getInstance()
        .addFacebookEventNameWithParms("fb_mobile_add_to_cart", params,
            buyNowProduct.getStyleInfo().getSelectedSku().getSku().price);
  }

  @Override public void onPause() {
    super.onPause();
    unregisterEvents();
  }

  @Override public void onResume() {
    super.onResume();

    // Listening resumes here, so events fired while paused never reach this fragment.
    registerEvents();

    if (product != null) {
      updateStockState();
    }

    // Completes a pending store pick-up. When logged in, the first SKU of the saved request is
    // added to the bag with its saved quantity and the request is cleared. Otherwise login opens
    // with code 7, and the request waits for the next onResume.
    if (storePickUpArguments != null) {
      if (AuthManager.getInstance().isLoggedIn()) {
        ShippingAndStoreDetailsRequest.Sku sku =
            storePickUpArguments.getStorePickupRequest().skus.get(0);
        presenter.updateBagItem(sku.skuId, sku.quantity, true);
        storePickUpArguments = null;
      } else {
        openLogin(7);
      }
    }
  }

  /**
   * Both argument objects survive recreation, so a store pick-up or delivery choice made before it
   * is kept.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putParcelable("DATA", storePickUpArguments);
    outState.putParcelable("ARGUMENTS", shippingArguments);
    super.onSaveInstanceState(outState);
  }

  /**
   * type is a view id from BagView. Checkout first clears any earlier delivery choice. It tracks
   * shop_now only when a size is already chosen and the action is the buy-now one, meaning the add
   * button was still showing; a size picked later is tracked in handleSizeClicked instead.
   */
  private void handleBagItemClick(int type, String REQUEST_ACTION) {
    if (type == R.id.add_to_bag) {
      onAddToBagClicked();
    } else if (type == R.id.check_out_button) {
      shippingArguments = null;
      if (product != null) {
        if (product.getStyleInfo().isSizeSelected() && REQUEST_ACTION.equals("buy_nnnow")) {
          trackAddToBagEvent("shop_now");
        }
      }
      onCheckoutClicked();
    }
  }

  /**
   * DATA marks a successful bag update: the buttons switch to checkout and the activity refreshes
   * its bag count, and a true TYPE also continues to shipping. A false DATA changes nothing. The
   * host must be a PDPActivity.
   */
  private void onBagRequestComplete(Bundle data) {
    if (data.getBoolean("DATA")) {
      getview().showCheckout();
      ((PDPActivity) getActivity()).updateBagCountIfRequired();
      if (data.getBoolean("TYPE")) {
        openShipping();
      }
    }
  }

  /**
   * The seven types here must match the removals in unregisterEvents and the cases in onEvent.
   */
  private void registerEvents() {
    APPNucleus.getmDispatcher().addEventListener("BAG_ITEM_CLICK_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("BAG_REQUEST_COMPLETE_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("DELIVERY_OPTION_CLICK_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("LOAD_STORE_PICK_UP", this);
    APPNucleus.getmDispatcher().addEventListener("INITIATE_CHECKOUT_EVENT", this);
  }

  private void unregisterEvents() {
    APPNucleus.getmDispatcher().removeEventListener("BAG_ITEM_CLICK_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("BAG_REQUEST_COMPLETE_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("DELIVERY_OPTION_CLICK_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("LOAD_STORE_PICK_UP", this);
    APPNucleus.getmDispatcher().removeEventListener("INITIATE_CHECKOUT_EVENT", this);
  }

  /**
   * Keeps the request in storePickUpArguments while starting the store screen with it, so both the
   * code 6 result and onResume can finish it.
   */
  private void openStorePickUp(Bundle data) {
    Intent intent = new Intent(getActivity(), ShopAStoreActivity.class);
    intent.putExtra("ARGUMENTS",
        storePickUpArguments = new StorePickUpArguments(
            (ShippingAndStoreDetails) data.getParcelable("RESULT"),
            (ShippingAndStoreDetailsRequest) data.getParcelable("DATA")));
    startActivityForResult(intent, 6);
  }

  /**
   * Builds the AppsFlyer event map from the selected SKU, quantity, colour and style, logged under
   * the given action name. Discount is mrp minus price: for example, mrp 1999 and price 1499 give
   * 500. Needs a loaded product with a selected SKU and colour.
   */
  private void trackAddToBagEvent(String action) {

    Map<String, Object> eventData = new HashMap<>();

    eventData.put("Sell_Price", product.getStyleInfo().getSelectedSku().getSku().price);
    eventData.put("Product_Name", product.getProductName());
    eventData.put("Product_Id", product.getStyleInfo().getSelectedSku().getSku().skuId);
    eventData.put("Quantity", product.getStyleInfo().getSelectedQuantity().getSize());

    eventData.put("Brand", product.getBrandName());
    eventData.put("Size_Selected", product.getStyleInfo().getSelectedSku().getSku().size);
    eventData.put("Gender", product.getStyleInfo().getGender());
    eventData.put("Category_1", product.getStyleInfo().getGender());
    eventData.put("Category_2", product.getStyleInfo().getCategory());
    eventData.put("MRP", product.getStyleInfo().getSelectedSku().getSku().mrp);
    eventData.put("Style_Id", product.getStyleId());
    eventData.put("Inventory_Status", product.getStyleInfo().getSelectedSku().getSku().inStock);
    eventData.put("Discount%",
        product.getStyleInfo().getSelectedSku().getSku().discountInPercentage);
    eventData.put("Discount",
        product.getStyleInfo().getSelectedSku().getSku().mrp
            - product.getStyleInfo().getSelectedSku().getSku().price);
    eventData.put("Color",
        product.getStyleInfo().getColorSelection().getSelectedColor().getColorName());
    AppsFlyerManager.logEvent(eventData, action);
  }

  /**
   * Without a size, the size dialog opens with action 3, which comes back through
   * handleSizeClicked and ends in addToBag.
   */
  private void onAddToBagClicked() {
    if (product != null) {
      if (product.getStyleInfo().isSizeSelected()) {
        addToBag(true);
      } else {
        showSizeSelector(3);
      }
    }
  }

  /**
   * When logged in, the presenter updates the bag with the selected SKU and quantity. A guest
   * instead gets showSkuMessage, a bag-count refresh and the checkout button at once. The
   * analytics below are sent right after this, not after the bag update completes.
   */
  private void addToBag(boolean value) {

    if (AuthManager.getInstance().isLoggedIn()) {
      // Integer.valueOf throws NumberFormatException if the selected quantity string is not a
      // whole number.
      presenter.updateBagItem(product.getStyleInfo().getSelectedSku().getSku().getSkuId(),
          Integer.valueOf(product.getStyleInfo().getSelectedQuantity().getSize()), false);
    } else {
      presenter.showSkuMessage(product, true);
      ((PDPActivity) getActivity()).updateBagCountIfRequired();
      getview().showCheckout();
    }

    Map<String, Object> eventValue = new HashMap<String, Object>();

    eventValue.put("af_price", product.getStyleInfo().getSelectedSku().getSku().price);
    eventValue.put("af_content_id",
        product.getStyleInfo().getSelectedSku().getSku().getSkuId());
    eventValue.put("af_content_type", "product");
    eventValue.put("af_currency", "INR");
    eventValue.put("af_description", product.getProductName());
    eventValue.put("af_quantity", product.getStyleInfo().getSelectedQuantity().getSize());
    eventValue.put("af_product_name", product.getProductName());
    eventValue.put("af_product_price", product.getStyleInfo().getSelectedSku().getSku().price);
    eventValue.put("af_product_MRP", product.getStyleInfo().getSelectedSku().getSku().mrp);
    eventValue.put("af_brand", product.getBrandName());
    eventValue.put("af_visitor_type", AuthManager.getInstance().isLoggedIn() ? "registered" : "guest");
    // Name, email and mobile number are added only for logged-in users; guests send just the
    // visitor type.
    if (AuthManager.getInstance().isLoggedIn()) {
      eventValue.put("af_name", UserSession.getInstance().getName());
      eventValue.put("af_Emailid", UserSession.getInstance().getEmail());
      eventValue.put("af_mobile_number", UserSession.getInstance().getMobileNumber());

    }

    AppsFlyerLib.getInstance().logEvent(getContext(), "af_add_to_cart", eventValue);

    logFacebookAddToCart(product);

    trackAddToBagEvent("added_to_cart");

    FirebaseEventsArguments firebaseArgs = new FirebaseEventsArguments();
    firebaseArgs.setValue(product.getStyleInfo().getSelectedSku().getSku().price);

    FirebaseEventItem firebaseEventItem = new FirebaseEventItem();
    firebaseEventItem.setItemId(product.getStyleId());
    firebaseEventItem.setItemName(product.getProductName());
    firebaseEventItem.setItemBrand(product.getBrandName());
    firebaseEventItem.setPrice(product.getStyleInfo().getSelectedSku().getSku().price);

    if (product.getStyleInfo() != null) {
      firebaseEventItem.setItemCategory2(product.getStyleInfo().getGender());
      firebaseEventItem.setItemCategory3(product.getStyleInfo().getCategory());
      firebaseEventItem.setItemVariant(
          product.getStyleInfo().getColorSelection().getSelectedColor().getColorName());
      // Quantity is set only for a non-empty size string, which Integer.parseInt must then be able
      // to parse.
      if (!TextUtils.isEmpty(product.getStyleInfo().getSelectedQuantity().getSize())) {
        firebaseEventItem.setQty(Integer.parseInt(product.getStyleInfo().getSelectedQuantity().getSize()));
      }
    }
    firebaseArgs.getItems().add(firebaseEventItem);
    NowAnalytics.getInstance().logFirebaseAddToCart(firebaseArgs);
  }

  /**
   * Runs once a size is chosen. While the add button is visible the item is not yet in the bag. In
   * that case a guest gets the SKU message and the checkout button before login opens with code 2,
   * and a logged-in user gets a bag update with true as the third argument. Once the add button is
   * hidden, shipping opens directly.
   */
  private void startCheckoutFlow() {
    if (!AuthManager.getInstance().isLoggedIn()) {
      if (getview().addToBag.getVisibility() == View.VISIBLE) {
        presenter.showSkuMessage(product, false);
        getview().showCheckout();
      }
      openLogin(2);
    } else {
      if (getview().addToBag.getVisibility() == View.VISIBLE) {
        presenter.updateBagItem(product.getStyleInfo().getSelectedSku().getSku().getSkuId(),
            Integer.valueOf(product.getStyleInfo().getSelectedQuantity().getSize()), true);
      } else {
        openShipping();
      }
    }
  }

  /**
   * code is the request code under which the result arrives in onActivityResult; the login
   * argument is the same for every caller.
   */
  private void openLogin(int code) {
    LoginActivityArgument argument =
        new LoginActivityArgument(7, 1);
    Intent intent = new Intent(getActivity(), LoginActivity.class);
    intent.putExtra("ARGUMENTS", argument);
    startActivityForResult(intent, code);
  }

  /**
   * Without a size the dialog opens with action 4, which returns through handleSizeClicked to
   * startCheckoutFlow.
   */
  private void onCheckoutClicked() {
    if (product != null) {
      if (!product.getStyleInfo().isSizeSelected()) {
        showSizeSelector(4);
      } else {
        startCheckoutFlow();
      }
    }
  }

  private void updateStockState() {
    if (product.isInStock()) {
      getview().showBuyNow();
    } else {
      getview().disableButtons();
    }
  }

  /**
   * Shipping method for the next checkout. updateShippingMethod creates or updates it, and
   * openShipping hands it to checkout and clears it; each checkout click also clears it.
   */
  ShippingFragmentArguments shippingArguments;

  /**
   * Records the delivery method from RESULT_ACTION and empties the store id, so a store from an
   * earlier pick-up is not kept. It then shows the dialog with the same bundle.
   */
  private void showDeliveryOptionDialog(Bundle data) {

    updateShippingMethod(data.getString("RESULT_ACTION"));
    shippingArguments.getMethod().setStoreId("");
    DeliveryOptionDialog deliveryOptionDialog = new DeliveryOptionDialog();
    deliveryOptionDialog.setArguments(data);
    deliveryOptionDialog.show(getChildFragmentManager(), DeliveryOptionDialog.class.getName());
  }

  /**
   * Creates the arguments on first use, otherwise overwrites method and SKU id. Either way the SKU
   * is the one currently selected, so a product with a selected SKU must be loaded.
   */
  private void updateShippingMethod(String method) {
    if (shippingArguments == null) {
      shippingArguments = new ShippingFragmentArguments(
          new ShippingRequestBody.ShippingMethod(
              product.getStyleInfo().getSelectedSku().getSku().getSkuId(), method));
    } else {
      shippingArguments.getMethod().setShippingMethod(method);
      shippingArguments.getMethod()
          .setSkuId(product.getStyleInfo().getSelectedSku().getSku().getSkuId());
    }
  }

  /**
   * With size mapping on, the title uses the product's own label: for example, label Fit gives
   * "Which Fit?". Otherwise it uses the string resource. The action comes back as RESULT_ACTION in
   * SIZE_CLICKED_EVENT.
   */
  private void showSizeSelector(int action) {
    ((PDPActivity) getActivity()).showSizeDialog(product.isSizeMappingEnabled() ? String.format(
        "Which %s?", product.getTenantSizeLabel())
        : getResources().getString(R.string.which_size), action);
  }

  /**
   * Starts checkout with request code 2 and the current shipping arguments, which may be null.
   * Clearing them afterwards keeps one checkout's delivery choice from reaching the next.
   */
  private void openShipping() {
    Navigator.getInstance()
        .startCheckoutForResult(getActivity(), 2, shippingArguments);
    shippingArguments = null;
  }
}
