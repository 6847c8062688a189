/*
 * Drives the delivery step of checkout: it shows each bag item's shipping options, reacts to
 * option, address and store-pickup choices, and hands a full set of payment arguments to
 * CheckoutActivity at checkout. Choices arrive in two ways: as dispatcher events, with listeners
 * added in onResume and removed in onPause, and as activity results from the store pickup screen
 * (request 1) and the pin code search screen (request 2). Cart state is read from the presenter's
 * result, and changes go back through presenter methods such as selectAddress,
 * changeDeliveryOption and setStore.
 */
package com.zenroro.b2b.checkout.shipping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.common.BagAbstractFragment;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragmentArguments;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressResult;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;
import com.zenroro.b2b.shopastore.StorePickUpArguments;

import account.UserSession;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShippingFragment
        extends BagAbstractFragment<LoadingViewState, ShippingFragmentView, ShippingPresenter, ShippingFragmentEventHelper> {

    protected boolean isAuthRequired() {
        return false;
    }

    public void setFragmentArguments(ShippingFragmentArguments fragmentArguments) {
        // Writes straight into the presenter, so call this only after initializePresenter has
        // created it.
        presenter.arguments = fragmentArguments;
    }

    @Override
    public Class<ShippingPresenter> getPresenterClass() {
        return ShippingPresenter.class;
    }

    @Override
    public Class<ShippingFragmentView> getViewClass() {
        return ShippingFragmentView.class;
    }

    @Override
    protected void initializePresenter() throws InstantiationException, IllegalAccessException {
        // Builds the presenter from the parcelable stored under ARGUMENTS, so getArguments must be
        // non-null by this point.
        presenter = new ShippingPresenter(getArguments().getParcelable("ARGUMENTS"));
        presenter.setPicassoTag(getPicassoTag());
    }

    @Override
    protected String getEventCategory() {
        return "ckt_ship";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Request 1 comes from openStorePickup, which turned the interactor off; it is
                // turned back on only when a store is returned.
                Store store = (Store) intent.getParcelableExtra("RESULT");
                if (store != null) {
                    presenter.setStore(store);
                    presenter.setInteractorActive(true);
                }
            } else if (requestCode == 2) {
                // Request 2 comes from the pin code search started by ShippingEventHandler;
                // clearing the address id means the request no longer carries the earlier address.
                presenter.getRequest().getRequestBody().setAddressId(null);
            }
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The activity's restored flag is handed to the presenter once and then reset, so a later
        // bind sees false.
        presenter.restored = ((CheckoutActivity) getActivity()).restored;
        ((CheckoutActivity) getActivity()).restored = false;
        NowAnalytics.getInstance().logScreenView(21, null);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Every event that reaches this fragment is cast to CoreEvent; the three types below are
        // the ones registered in onResume.
        CoreEvent command = (CoreEvent) event;

        if (command.getType().equals("SHIPPING_OPTION_EVENT")) {
            handleShippingOptionEvent(command.getmExtra());
            command.getmExtra().getInt("POSITION");
        } else if (command.getType().equals("ADDRESS_SELECTION_EVENT")) {
            // Both address events come down to selecting an address id through the presenter.
            AccShippingAddress accShippingAddress = command.getmExtra().getParcelable("RESULT");
            presenter.selectAddress(accShippingAddress.getAddressId());
        } else if (command.getType().equals("ADDRESS_UPDATE")) {
            UpdateAddressResult updateAddressResult = command.getmExtra().getParcelable("RESULT");
            presenter.selectAddress(updateAddressResult.getAddress().getAddressId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners exist only while the fragment is resumed, so events dispatched while it is
        // paused are not handled here.
        APPNucleus.getmDispatcher().removeEventListener("SHIPPING_OPTION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ADDRESS_SELECTION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ADDRESS_UPDATE", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewStatusEvent.setStatus(2);
        APPNucleus.getmDispatcher().dispatchEvent(viewStatusEvent);
        APPNucleus.getmDispatcher().addEventListener("SHIPPING_OPTION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ADDRESS_SELECTION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ADDRESS_UPDATE", this);
        trackPageView();
    }

    @Override
    protected void onCheckOut() {
        // When there are items to remove, checkout stops at a confirmation dialog; confirming
        // reloads the presenter instead of going on to payment.
        if (presenter.getResult().hasItemsToRemove()) {
            showRemoveFavouritesDialog();
        } else {
            proceedToPayment();
        }
    }

    //region - Private Methods

    private void trackDeliveryEvent(String event) {
        // Sends the bag totals, coupon details, quantity and pin code as one AppsFlyer event under
        // the given name.
        Map<String, Object> map = new HashMap<>();
        map.put("Cart_Amount", presenter.getResult().getOverview().subtotal);
        map.put("Coupon_Code_Applied", presenter.getResult().getOverview().isCouponApplied);
        map.put("Coupon_Code_Applied_Name", presenter.getResult().getOverview().couponCode);
        map.put("Quantity", presenter.getResult().getQuantity());
        map.put("Zip_code", presenter.getResult().getPincode());
        map.put("Coupon_Code_Applied_Amount", presenter.getResult().getOverview().discounts);
        map.put("Payable_amount", presenter.getResult().getOverview().total);
        map.put("delivery_charge", presenter.getResult().getOverview().shippingCost);
        AppsFlyerManager.logEvent(map, event);
    }

    private void proceedToPayment() {
        // Payment may go ahead when an address is entered or when the result marks the address as
        // optional; otherwise the add-address dialog opens with the current pin code.
        if (getview().addressView.hasValue() || presenter.getResult().isAddressOptional()) {
            // Stays empty when no address is selected, as in an order where the address is
            // optional.
            String addressId = "";
            if (presenter.getResult().getSelectedAddress() != null) {
                addressId = presenter.getResult().getSelectedAddress().getAddressId();
            }

            PaymentOptionFragmentArguments arguments = new PaymentOptionFragmentArguments(presenter.getResult().getOverview(),
                    presenter.getResult().getPincode(), addressId, presenter.getResult().isStorePickUp());
            // Only items that are ready for shipping are handed to payment.
            arguments.setItems(presenter.getResult().getReadyForShipping());


            // City and state are read from arguments here, before the block below assigns them.
            arguments.setEcommerceTrackingArguments(new EcommerceTrackingArguments(null, arguments.getOverview().total,
                    arguments.getOverview().tax, arguments.getOverview().shippingCost,
                    arguments.getOverview().couponCode, presenter.getResult().getTrackingProducts(),
                    arguments.getOverview().discounts, arguments.getOverview().subtotal,
                    arguments.getOverview().isCouponApplied, arguments.getPinCode(), arguments.getCity(),
                    arguments.getState()));

            // The coupon code is passed only when a coupon is applied; otherwise it is null.
            PaymentMethodParams params = new PaymentMethodParams(
                    presenter.getResult().getPaymentTypes(),
                    presenter.getResult().getOverview().total,
                    UserSession.getInstance().getMobileNumber(),
                    presenter.getResult().getProducts(),
                    false,
                    arguments.getOverview().isPromotionWithPaymentConstraintApplied,
                    true,
                    arguments.getOverview().isCouponApplied ? arguments.getOverview().couponCode : null
            );
            arguments.setPaymentMethodParams(params);
            params.setLoyaltyDetails(presenter.getResult().getLoyaltyDetails());

            // City and state come from the selected address when both are set, otherwise from the
            // first product's store details, otherwise empty strings. For example, with no address
            // selected and a first product that has store details, that store's city and state are
            // used.
            if (presenter.getResult().getSelectedAddress() != null) {
                if (presenter.getResult().getSelectedAddress().getCity() != null && presenter.getResult().getSelectedAddress().getState() != null) {
                    arguments.setCity(presenter.getResult().getSelectedAddress().getCity());
                    arguments.setState(presenter.getResult().getSelectedAddress().getState());
                } else {
                    if (presenter.getResult().getProducts() != null && !presenter.getResult().getProducts().isEmpty() &&
                            presenter.getResult().getProducts().get(0).getStoreDetails() != null) {
                        arguments.setCity(presenter.getResult().getProducts().get(0).getStoreDetails().getCity());
                        arguments.setState(presenter.getResult().getProducts().get(0).getStoreDetails().getState());
                    } else {
                        arguments.setCity("");
                        arguments.setState("");
                    }
                }
            } else {
                if (presenter.getResult().getProducts() != null && !presenter.getResult().getProducts().isEmpty() &&
                        presenter.getResult().getProducts().get(0).getStoreDetails() != null) {
                    arguments.setCity(presenter.getResult().getProducts().get(0).getStoreDetails().getCity());
                    arguments.setState(presenter.getResult().getProducts().get(0).getStoreDetails().getState());
                } else {
                    arguments.setCity("");
                    arguments.setState("");
                }
            }
            ((CheckoutActivity) getActivity()).showPaymentFragment(arguments);
            // The event name is the same value that getcheckoutAction returns.
            trackDeliveryEvent("delivery_details");
        } else {
            eventHelper.addAddressDialog(getview().getPincodeView().getValue());
        }
    }

    private void handleShippingOptionEvent(Bundle data) {
        // POSITION is the option's adapter position; DATA is the shipping item row that was set on
        // ShippingOptionsAdapter through setSelectedPosition.
        int position = data.getInt("POSITION");
        int dataRow = data.getInt("DATA");
        ShippingItemVOTransform result = presenter.getResult().getShippingItems().get(dataRow);
        // An option tap (TYPE 2) on a non-STOREPICK option changes delivery in place. The edit
        // button (TYPE 1), or a tap on a STOREPICK option, opens store pickup instead; for
        // example, TYPE 2 at position 1 where that option is STOREPICK goes to openStorePickup.
        // The option lookup runs only for TYPE 2.
        if (data.getInt("TYPE") == 2 && !result.getDeliveryOptions().get(position).getType().equals("STOREPICK")) {
            presenter.changeDeliveryOption(position, dataRow);
        } else {
            presenter.setRefreshEnabled(false);
            openStorePickup(dataRow, position);
        }
    }

    private void showRemoveFavouritesDialog() {
        // Only the positive button acts; Cancel just dismisses the dialog and leaves checkout
        // where it was.
        new AlertDialog.Builder(getActivity()).setTitle(presenter.getResult().getRemoveDialogTitle())
                .setMessage("They will be moved to Favourites for future use")
                .setPositiveButton("Remove", (dialog, which) -> onRemoveFavouritesConfirmed(dialog, which))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void onRemoveFavouritesConfirmed(DialogInterface dialog, int which) {
        presenter.reload();
    }

    private void openStorePickup(int row, int position) {
        // The interactor stays off until onActivityResult receives a store for request 1.
        presenter.setInteractorActive(false);
        ShippingItemVOTransform data = presenter.getResult().getShippingItems().get(row);
        Intent intent = new Intent(getActivity(), ShopAStoreActivity.class);
        List<ShippingAndStoreDetailsRequest.Sku> skus = new ArrayList<>(1);
        // The pickup search covers only this item's SKU at its selected quantity, near the bag's
        // pin code.
        skus.add(new ShippingAndStoreDetailsRequest.Sku(data.getSkuId(), data.getSelectedQuantity()));
        // Records on the presenter's request which item row and option position this pickup is
        // for.
        presenter.getRequest().setPositionSelectedForStorePickup(row);
        presenter.getRequest().setShippingOptionPosition(position);
        intent.putExtra("ARGUMENTS", new StorePickUpArguments(null,
                new ShippingAndStoreDetailsRequest(skus, presenter.getResult().getPincode())));
        startActivityForResult(intent, 1);
    }

    private void trackPageView() {
        // Logs a page view with the session user's name, email and phone, then records the page
        // visit, this time with the user id as well.
        Map<String, Object> map = new HashMap<>();
        map.put("Platform_shared", "ANDROID");
        map.put("name", UserSession.getInstance().getName());
        map.put("email", UserSession.getInstance().getEmail());
        map.put("mobileNumber", UserSession.getInstance().getMobileNumber());
        AppsFlyerManager.logEvent(map, "shipping_page_viewed");
        AppsFlyerManager.trackPageVisited("af_shipping_page_viewed", "Shipping page", UserSession.getInstance().getName(),
                UserSession.getInstance().getEmail(), UserSession.getInstance().getMobileNumber(),
                UserSession.getInstance().getUserId());
    }

    @Override
    protected ShippingFragmentEventHelper getEventHelper() {
        // Returns a new helper on each call.
        return new ShippingFragmentEventHelper(this);
    }

    @Override
    protected String getcheckoutAction() {
        return "delivery_details";
    }

    //endregion
}
