/*
 * Runs the checkout payment step: it loads payment methods through the presenter, turns dispatcher
 * events into option selection, overview recalculation and order placement, and opens CVV, OTP,
 * UPI and gateway screens through the PaymentFlowHandler. Most events are registered in onStart
 * and removed in onStop, while SERVICE_ERROR_EVENT is tied to onResume and onPause, so events
 * reach this fragment only while it is started or resumed. The presenter's selected option, its
 * overviewLoaded and loyaltyApplied flags and paymentOptionArguments are shared state that nearly
 * every handler reads or changes. On place order, analytics go to AppsFlyer, Facebook and Firebase
 * before the presenter binds the order.
 */
package com.zenroro.b2b.checkout.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.EcommerceTrackingOrderItem;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.analytics.firebase.FirebaseEventItem;
import com.prisarel.lib.analytics.firebase.FirebaseEventsArguments;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.common.CheckoutViewStatusEvent;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.otp.OtpDialogArguments;
import com.zenroro.b2b.checkout.payment.business.SupportedOption;
import com.zenroro.b2b.checkout.payment.cardlessemi.business.CardLessEMIPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.cards.InputParam;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;
import com.zenroro.b2b.checkout.payment.placeorder.OrderPlacedEvent;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationArguments;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.checkout.payment.upi.UPIDialogArguments;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.core.interactors.ServiceErrorEvent;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.myorder.MyOrderArgument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.RemoteConfigManager;
import account.UserSession;
import com.zenroro.b2b.appbase.MVPFragmentWithEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import app.navigation.Navigator;
import app.core.AnalyticsTracker;

/**
 * MVP fragment whose view state is LoadingViewState, whose view is PaymentOptionsListView and
 * whose presenter is PaymentOptionPresenter, with PaymentFlowHandler as the event helper that
 * performs navigation.
 */
public class PaymentOptionFragment extends
        MVPFragmentWithEventHelper<LoadingViewState, PaymentOptionsListView, PaymentOptionPresenter, PaymentFlowHandler> {

    /**
     * Read from the "ARGUMENTS" bundle entry in onBindView, so it must be bound before onEvent or
     * onResume use it. Handlers also change it: they clear the coupon code, set the
     * redirected-from-error flag and copy overview totals into it before the order is placed.
     */
    PaymentOptionFragmentArguments paymentOptionArguments;

    /**
     * Gateway result parsed from the "RESULT" extra. It is set back to null once order
     * confirmation is shown. When flowHandler was still null in onActivityResult, the value stays
     * set and onResume shows the confirmation instead.
     */
    PaymentActivityArguments activityResultArguments;
    /**
     * Set by getEventHelper through createPresenter, or created on demand in onActivityResult for
     * result code 20. Every dialog and screen change in this fragment goes through it.
     */
    PaymentFlowHandler flowHandler;
    /**
     * Shared status event object; onResume sets its status to 3 each time the fragment resumes.
     */
    protected final CheckoutViewStatusEvent viewStatusEventHelper = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", null);
    /**
     * Starts true and is cleared after the first load in onResume, so returning to the fragment
     * does not reload methods. Later reloads come from onActivityResult or the PAYTM_TOKEN_EXPIRED
     * error action.
     */
    private boolean shouldLoadPaymentMethods = true;

    protected boolean showsBackButton() {
        return false;
    }

    @Override
    public Class<PaymentOptionPresenter> getPresenterClass() {
        return PaymentOptionPresenter.class;
    }

    @Override
    public Class<PaymentOptionsListView> getViewClass() {
        return PaymentOptionsListView.class;
    }

    /**
     * Loads the payment method list with the parameters held in the fragment arguments; onResume
     * makes the same call on first display.
     */
    protected void onLoadData() {
        presenter.load(paymentOptionArguments.getPaymentMethodParams());
    }


    /**
     * Handles the return from the payment gateway activity in three branches. RESULT_OK leads to
     * order confirmation, the custom code 20 opens the my-orders screen, and any other code,
     * including a cancel, refreshes the list and reloads the payment methods.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {


            // Assumes the intent carries a "RESULT" parcelable; its phone, email, order id and
            // title feed the confirmation screen together with the city, state and store-pickup
            // flag from the fragment arguments.
            activityResultArguments = data.getParcelableExtra("RESULT");
            if (flowHandler != null) {
                flowHandler.showOrderConfirmation(new OrderConfirmationArguments(activityResultArguments.getPhone(),
                        activityResultArguments.getEmail(), activityResultArguments.getOrderID()
                        , paymentOptionArguments.isStorePickUp(), activityResultArguments.getTitle(),
                        paymentOptionArguments.getCity(), paymentOptionArguments.getState()),
                        paymentOptionArguments.getEcommerceTrackingArguments());
                // Cleared so that onResume, which runs after this callback, does not open the
                // confirmation a second time.
                activityResultArguments = null;
            }

        } else if (resultCode == 20) {
            MyOrderArgument arguments = data.getParcelableExtra("ARGUMENTS");
            if (flowHandler == null) {
                // The handler may not exist yet if the event helper was never requested;
                // createPresenter builds one bound to this fragment.
                flowHandler = createPresenter();
            }

            flowHandler.showMyOrder(arguments);

        } else {
            // Passes the last gateway result, possibly null, so the presenter can refresh the list
            // with that item at the top.
            presenter.setLeadingItemAndRefresh(true, activityResultArguments);
            // The order of these two lines matters: loyaltyRefundApplicable takes the current
            // overviewLoaded value before that flag is reset for the reload.
            presenter.loyaltyRefundApplicable = presenter.overviewLoaded;
            presenter.overviewLoaded = false;
            presenter.load(paymentOptionArguments.getPaymentMethodParams());
        }


    }

    /**
     * Binds the fragment arguments before anything reads them. The coupon code must be looked up
     * after that, because getAppliedCouponCode reads the overview held in paymentOptionArguments.
     */
    @Override
    protected void onBindView() {
        super.onBindView();
        paymentOptionArguments = getArguments().getParcelable("ARGUMENTS");
        // Logs a screen view with the numeric screen id 22 and no extra parameters.
        NowAnalytics.getInstance().logScreenView(22, null);
        presenter.setCouponCode(getAppliedCouponCode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Single dispatcher callback for every registered event type. While the presenter is busy,
     * events are dropped, not queued. bundleEvent is null for events that are not CoreEvent, so
     * the cases that read getmExtra rely on a CoreEvent being dispatched.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (presenter.isBusy()) {
            return;
        }

        CoreEvent bundleEvent = event instanceof CoreEvent ? (CoreEvent) event : null;

        switch (event.getType()) {
            case "ORDER_PLACED_EVENT":
                // The gateway opens only when no loyalty amount is applied and the selected option
                // has type 8; with loyalty applied the order completes without this step.
                if (!presenter.loyaltyApplied && presenter.getResult().getSelectedPaymentOption().getType() == 8) {
                    startPaytmPayment((OrderPlacedEvent) event);
                }
                break;
            case "LOYALTY_OTP_VERIFIED":
                // Marks the overview as loaded, then recalculates it with the selected option's
                // charge mode, or with a null mode when nothing is selected yet.
                presenter.overviewLoaded = true;
                if (presenter.getResult().getSelectedPaymentOption() == null) {
                    presenter.startOverview(null, getAppliedCouponCode());
                } else {
                    presenter.startOverview(presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode(), getAppliedCouponCode());
                }
                break;
            case "LOYALTY_FINALPRICE_COMPUTED":
                // Totals are refreshed only when the overview loader holds data with an overview.
                // The view status that follows enables the action when an option is selected or
                // loyalty is applied.
                if (presenter.overviewLoader.getResult().getData() != null && presenter.overviewLoader.getResult().getData().overview != null) {
                    FinalOverview.Data responseData = (FinalOverview.Data) presenter.overviewLoader.getResult().getData();
                    presenter.updateTotals(responseData.overview.totalPayableAmount, responseData.getLoyaltyDetails().getTotalLoyaltyAmount(), responseData.loyaltyDetails.isLoyaltyChecked());
                }
                presenter.sendViewStatus(true, presenter.getResult().getSelectedPaymentOption() != null || presenter.loyaltyApplied ? true : false);
                presenter.hideLoader();
                updateEcommerceOverview();
                // When the recalculation did not come from a verified loyalty OTP, the arguments
                // are flagged as redirected from error and receive the latest overview.
                if (!presenter.overviewLoaded) {
                    paymentOptionArguments.setRedirectedFromError(true);
                    presenter.copyOverviewToArguments(paymentOptionArguments);
                }
                break;
            case "UPI_OVERVIEW_COMPLETE":
                // The incentive toast appears only when the selected option reports payment-based
                // charges.
                if (presenter.getResult().getSelectedPaymentOption() != null && presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails() != null && presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails().hasPaymentBasedCharges()) {
                    presenter.showIncentiveToast(presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails());
                }
                if (presenter.overviewLoader.getResult().getData() != null && presenter.overviewLoader.getResult().getData().getOverview() != null) {
                    FinalOverview.Data responseData = (FinalOverview.Data) presenter.overviewLoader.getResult().getData();
                    presenter.updateTotals(responseData.overview.totalPayableAmount, responseData.getLoyaltyDetails().getTotalLoyaltyAmount(), responseData.loyaltyDetails.isLoyaltyChecked());
                }
                presenter.sendViewStatus(true, true);
                updateEcommerceOverview();
                presenter.copyOverviewToArguments(paymentOptionArguments);
                // The cast assumes this event follows selection of a UPI option. The UPI input
                // dialog opens after totals and arguments are updated.
                UPIPaymentOption selectedPaymentOption = (UPIPaymentOption) presenter.getResult().getSelectedPaymentOption();
                showUpiInputDialog(selectedPaymentOption);
                break;
            case "PAYMENT_OPTION_CLICK_EVENT":
                // Clicks arrive with the tapped list item under "DATA"; handlePaymentOptionClick
                // branches on its type.
                handlePaymentOptionClick(bundleEvent.getmExtra().<PaymentListTransformAbstract>getParcelable("DATA"));
                break;
            case "BANK_SELECTED_EVENT":
                // Marks the chosen bank entry under the view type from "TYPE", then recalculates
                // the overview for that item's payment mode.
                selectCommonOption(bundleEvent.getmExtra().<CommonTransform>getParcelable("DATA"), bundleEvent.getmExtra().getInt("TYPE"));
                updatePaymentMode((PaymentListTransformAbstract) presenter.findItemByViewType(bundleEvent.getmExtra().getInt("TYPE")), presenter.getResult().getSelectedPaymentOption());
                break;
            case "UPI_SELECTED_EVENT":
                int upiViewType = bundleEvent.getmExtra().getInt("TYPE");
                PaymentListTransformAbstract item = (PaymentListTransformAbstract) presenter.findItemByViewType(upiViewType);
                CommonTransform commonTransform = bundleEvent.getmExtra().getParcelable("DATA");
                // Selection must run before storeUpiVpaId so the VPA is written onto the item that
                // has just been selected. The overview is then recalculated for its mode.
                applySelectedTransform(commonTransform, upiViewType, item);
                storeUpiVpaId(commonTransform, item);
                updatePaymentMode((PaymentListTransformAbstract) presenter.findItemByViewType(upiViewType), presenter.getResult().getSelectedPaymentOption());
                break;
            case "CARD_SELECTED_EVENT":
                // Saved cards are selected under view type 1 and newly added cards under view type
                // 2; both recalculate the overview afterwards.
                selectCardOption(bundleEvent.getmExtra().<CardTransform>getParcelable("DATA"), 1);
                updatePaymentMode((PaymentListTransformAbstract) presenter.findItemByViewType(
                        1), presenter.getResult().getSelectedPaymentOption());
                break;
            case "CARD_ADDED_EVENT":
                selectCardOption(bundleEvent.getmExtra().<CardTransform>getParcelable("DATA"), 2);
                updatePaymentMode((PaymentListTransformAbstract) presenter.findItemByViewType(2), presenter.getResult().getSelectedPaymentOption());
                break;
            case "OTP_VALIDATED_EVENT":
                ((WalletDetails) findSupportedOptionsByViewType(presenter.getResult(), 8).get(0)).setSendOTPFlag(false);
                presenter.bindOptionDetails(paymentOptionArguments);
                break;
            case "PLACE_ORDER_EVENT":

                // Overview values are pushed into the tracking arguments and the fragment
                // arguments first, so the analytics calls below read the latest totals.
                updateEcommerceOverview();
                presenter.copyOverviewToArguments(paymentOptionArguments);
                trackFirebaseAddPaymentInfo(paymentOptionArguments);


                Map<String, Object> map = new HashMap<>();
                // Builds the "make_payment" AppsFlyer map from item count, pin code, subtotal,
                // coupon fields and payable total; the payment method title is added only when an
                // option is selected.
                map.put("Quantity", paymentOptionArguments.getEcommerceTrackingArguments().getItems().size());
                map.put("Zip_code", paymentOptionArguments.getPinCode());
                map.put("Cart_Amount", paymentOptionArguments.getOverview().subtotal);
                map.put("Coupon_Code_Applied", paymentOptionArguments.getOverview().isCouponApplied);
                map.put("Coupon_Code_Applied_Name", paymentOptionArguments.getOverview().couponCode);
                map.put("Coupon_Code_Applied_Amount", paymentOptionArguments.getOverview().discounts);
                map.put("Payable_amount", paymentOptionArguments.getOverview().total);
                trackAppsFlyerPaymentEvents();
                if (presenter.getResult().getSelectedPaymentOption() != null) {
                    map.put("Payment_method", presenter.getResult().getSelectedPaymentOption().getTitle());
                }
                AppsFlyerManager.logEvent(map, "make_payment");


                // With loyalty applied the order is bound directly, whatever option type is
                // selected; otherwise the branches below choose by the selected option's type.
                if (presenter.loyaltyApplied) {
                    presenter.bindOptionDetails(paymentOptionArguments);
                } else if (presenter.getResult().getSelectedPaymentOption().getType() == 1) {
                    CardPaymentOption cardPaymentOption = (CardPaymentOption) presenter.getResult().getSelectedPaymentOption();

                    // Copies the card's BIN onto the selected option. If the saved card has no
                    // CVV, the CVV dialog opens with true, where the CVV_CLICK_EVENT path passes
                    // false, and binding waits for that dialog.
                    presenter.getResult().getSelectedPaymentOption().setBinNumber(cardPaymentOption.getValue().getBinNumber());

                    if (!cardPaymentOption.getValue().hasCVV()) {
                        flowHandler.showCvvDialog(cardPaymentOption, true);
                    } else {
                        AnalyticsTracker.logFirebaseEvent("ckt_pay", "ckt_pay", null, null);

                        presenter.bindOptionDetails(paymentOptionArguments);
                    }
                } else if (presenter.getResult().getSelectedPaymentOption().getType() == 8) {

                    List<SupportedOption> walletsOption = findSupportedOptionsByViewType(presenter.getResult(), 8);
                    WalletDetails walletDetails = null;
                    // Only the first type 8 option is checked; with none, or with its send-OTP
                    // flag off, the order is bound without an OTP.
                    if (walletsOption != null && walletsOption.size() > 0) {
                        walletDetails = (WalletDetails) walletsOption.get(0);
                    }

                    if (walletDetails != null && walletDetails.isSendOTPFlag()) {
                        InputParam param = new InputParam();
                        param.setTextInputType(3);
                        // The OTP dialog shows the session's mobile number in brackets, a resend
                        // action and the payable total, and carries the name of the first type 8
                        // option.
                        OtpDialogArguments arguments = new OtpDialogArguments("( " + UserSession.getInstance().getMobileNumber() + " )", false, 6, 1, param);
                        arguments.setTitle("Paytm OTP");
                        arguments.setSecondaryCta("Resend");
                        arguments.setEmptyError("Enter OTP, please.");
                        arguments.setAmount(paymentOptionArguments.getOverview().total);
                        arguments.setWalletName(walletDetails.getWalletName());
                        flowHandler.showOtpDialog(arguments);

                    } else {
                        presenter.bindOptionDetails(paymentOptionArguments);
                    }
                } else if (presenter.getResult().getSelectedPaymentOption().getType() == 2) {
                    // Picks the requested gateway from getCardType(), a map from card type code to
                    // bank code to gateway. For example, with {"A": {"B": "pg1"}}, a card of type
                    // A and bank B requests "pg1", type A with bank C requests
                    // razorPayAvailable(), and type Z leaves the requested gateway unchanged.
                    HashMap<String, HashMap<String, String>> razorPayCardsRes = ((CardPaymentOption) presenter.getResult().getSelectedPaymentOption()).getCardType();
                    CardTransform cardTransform = (CardTransform) presenter.getResult().getSelectedPaymentOption().getValue();

                    presenter.getResult().getSelectedPaymentOption().setBinNumber(cardTransform.getBinNumber());
                    // the gateway is only requested when the card type is configured
                    if (razorPayCardsRes.containsKey(cardTransform.getTypeCode()) && razorPayCardsRes.get(cardTransform.getTypeCode()).containsKey(cardTransform.getBankCode())) {
                        presenter.getResult().getSelectedPaymentOption().setRequestedPG(razorPayCardsRes.get(cardTransform.getTypeCode()).get(cardTransform.getBankCode()));
                    } else if (razorPayCardsRes.containsKey(cardTransform.getTypeCode()) && !razorPayCardsRes.get(cardTransform.getTypeCode()).containsKey(cardTransform.getBankCode())) {
                        presenter.getResult().getSelectedPaymentOption().setRequestedPG(presenter.getResult().getSelectedPaymentOption().razorPayAvailable());
                    }


                    presenter.bindOptionDetails(paymentOptionArguments);
                } else if (presenter.getResult().getSelectedPaymentOption().getType() == 10 && !presenter.getResult().getSelectedPaymentOption().isAllValuesAvailable()) {
                    UPIPaymentOption paymentOption = (UPIPaymentOption) presenter.getResult().getSelectedPaymentOption();
                    paymentOption.setUpiIDValue(null);
                    showUpiInputDialog(paymentOption);
                } else {
                    presenter.bindOptionDetails(paymentOptionArguments);
                }

                break;
            case "SERVICE_ERROR_EVENT":
                showServiceErrorDialog((ServiceErrorEvent) event);
                break;
            case "CVV_CLICK_EVENT":

                // Reacts only when REQUEST_ACTION is 2, opening the CVV dialog for the selected
                // card with false.
                if (bundleEvent.getmExtra().getInt("REQUEST_ACTION") == 2) {
                    flowHandler.showCvvDialog((CardPaymentOption) presenter.getResult().getSelectedPaymentOption(), false);
                }
                break;
            case "LOYALTY_UNCHECKED_EVENT":
                // Unchecking loyalty resets the loaded flag and sets selected index 16 on the
                // overview loader before recalculating with the selected option's mode, or with
                // null when nothing is selected.
                presenter.overviewLoaded = false;
                presenter.overviewLoader.setSelectedIndex(16);
                if (presenter.getResult().getSelectedPaymentOption() == null) {
                    presenter.startOverview(null, getAppliedCouponCode());
                } else {
                    presenter.startOverview(presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode(), getAppliedCouponCode());
                }
                break;
            case "DONE_EVENT":
                handleOtpResult(bundleEvent.getmExtra());
                break;
            case "DIALOG_CLOSE_WITHOUT_SUCCESS":
                presenter.overviewLoaded = false;
                double finalPayablePrice;
                double loyaltyApplicable;
                // Prefers the loader's payable amount and loyalty total. Without loader data it
                // falls back to the argument total and the loyalty points value from the payment
                // result. Loyalty is shown as unchecked either way.
                if (presenter.overviewLoader.getResult() != null && presenter.overviewLoader.getResult().getData() != null) {
                    finalPayablePrice = presenter.overviewLoader.getResult().getData().overview.totalPayableAmount;
                    loyaltyApplicable = presenter.overviewLoader.getResult().getData().getLoyaltyDetails().getTotalLoyaltyAmount();
                } else {
                    finalPayablePrice = paymentOptionArguments.getOverview().total;
                    loyaltyApplicable = presenter.getResult().getLoyalty().getPoints().getLoyaltyValue();
                }
                presenter.updateTotals(finalPayablePrice, loyaltyApplicable, false);
                break;
            case "BANK_PROMO_ERROR":
                String errorMessage = bundleEvent.getmExtra().getString("ARGUMENTS");

                // The proceed-without-coupon button is hidden when loyalty is applied or the
                // overview has been loaded.
                showCouponErrorDialog(errorMessage, (presenter.loyaltyApplied || presenter.overviewLoaded));
                break;
            case "PROCEED_PAYMENT_WITHOUT_COUPON":
                // Drops the coupon, asks the request to proceed without it and marks the activity
                // as restored, so getAppliedCouponCode returns null from now on. The totals use
                // the overview total, not totalPayableAmount, and then the order is bound.
                paymentOptionArguments.getOverview().couponCode = null;
                presenter.getRequestParams().setProceedWithoutCoupon(true);
                ((CheckoutActivity) getActivity()).restored = true;
                presenter.updateTotals(presenter.overviewLoader.getResult().getData().getOverview().total,
                        presenter.overviewLoader.getResult().getData().getLoyaltyDetails().getTotalLoyaltyAmount(), false);
                presenter.copyOverviewToArguments(paymentOptionArguments);
                presenter.bindOptionDetails(paymentOptionArguments);
                break;
            case "PROCEED_WITHOUT_COUPON":
                paymentOptionArguments.getOverview().couponCode = null;
                // Reached from the coupon error dialog's positive button. The recalculation uses
                // POSTPAID for a CASH_ON_DELIVERY selection and PREPAID otherwise, with selected
                // index 9 on the loader.
                String paymentMode = presenter.getResult().getSelectedPaymentOption().getPaymentTypeCode().equals("CASH_ON_DELIVERY") ? "POSTPAID" : "PREPAID";
                proceedWithPaymentType(paymentMode, 9);
                break;
            case "LOYALTY_CHECKED_EVENT":

                // The OTP dialog amount is the "FINAL_PRICE" value from the event, and its hint
                // includes the loyalty name from remote config. Selected index 16 is set on the
                // overview loader before the dialog opens.
                double totalLoyaltyValue = bundleEvent.getmExtra().getDouble("FINAL_PRICE");
                InputParam param = new InputParam();
                param.setTextInputType(3);
                OtpDialogArguments arguments = new OtpDialogArguments("(" + UserSession.getInstance().getMobileNumber() + ")", false, 6, 4, param);
                arguments.setWalletName("LOYALTY");
                arguments.setTitle(getResources().getString(R.string.txt_otp));
                arguments.setSecondaryCta(getResources().getString(R.string.resend_txt));
                arguments.setAmount(totalLoyaltyValue);
                arguments.setHint(getResources().getString(R.string.enter_otp, RemoteConfigManager.getInstance().getLoyaltyNomenclature()));

                presenter.overviewLoader.setSelectedIndex(16);
                flowHandler.showOtpDialog(arguments);
                break;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so service errors are shown only while the
        // fragment is resumed.
        APPNucleus.getmDispatcher().removeEventListener("SERVICE_ERROR_EVENT", this);
    }

    /**
     * Runs when the service error dialog's Ok button is pressed. Out-of-stock errors restart
     * checkout for result with request code 2. A failed loyalty redemption dispatches
     * LOYALTY_UNCHECKED_EVENT, then reapplies cached overview totals when the loader holds data.
     * An expired token reloads the payment methods. Other error types do nothing.
     */
    private void handleServiceErrorAction(ServiceErrorEvent serviceErrorEvent, DialogInterface dialog, int which) {
        switch (serviceErrorEvent.getErrorType()) {
            case "IMS_OUT_OF_STOCK":
                Navigator.getInstance().startCheckoutForResult(getActivity(), 2, null);
                break;
            case "LOYALTY_FAILED_TO_REDEEM":
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOYALTY_UNCHECKED_EVENT", null));
                if (presenter.overviewLoader != null && presenter.overviewLoader.getResult() != null && presenter.overviewLoader.getResult().getData() != null) {
                    FinalOverview.Data responseData = (FinalOverview.Data) presenter.overviewLoader.getResult().getData();
                    presenter.updateTotals(responseData.overview.totalPayableAmount, responseData.getLoyaltyDetails().getTotalLoyaltyAmount(), responseData.loyaltyDetails.isLoyaltyChecked());
                }
                break;
            case "PAYTM_TOKEN_EXPIRED":
                presenter.load(paymentOptionArguments.getPaymentMethodParams());
                break;

        }
    }


    private void showServiceErrorDialog(ServiceErrorEvent serviceErrorEvent) {
        // Errors already marked handled open no dialog; the others get a message and a single Ok
        // button.
        if (!serviceErrorEvent.isHandled()) {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(getActivity());
            mDialog.setMessage(serviceErrorEvent.getErrorMessage());
            mDialog.setNegativeButton("Ok", (dialog, which) -> handleServiceErrorAction(serviceErrorEvent, dialog, which));
            mDialog.show();
        }
    }

    /**
     * Positive button of the coupon error dialog. The dispatched event comes back through the
     * dispatcher to the PROCEED_WITHOUT_COUPON case in onEvent.
     */
    private static void onProceedWithoutCoupon(DialogInterface dialog, int which) {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PROCEED_WITHOUT_COUPON", null));
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds per-item lists that share one index order with the tracking items: MRP as GMV, brand,
     * quantity, price and discount as strings, and discount percentage with " %" appended. It then
     * sends af_initiate_payment with cart and user data, af_add_payment_info, and the Facebook
     * equivalent.
     */
    private void trackAppsFlyerPaymentEvents() {

        List<Double> gmvProduct = new ArrayList<>(paymentOptionArguments.getEcommerceTrackingArguments().getItems().size());
        List<String> afBrans = new ArrayList<>(paymentOptionArguments.getEcommerceTrackingArguments().getItems().size());
        List<Integer> quantity = new ArrayList<>(paymentOptionArguments.getEcommerceTrackingArguments().getItems().size());
        List<String> nmv = new ArrayList<>(paymentOptionArguments.getEcommerceTrackingArguments().getItems().size());
        List<String> discount = new ArrayList<>(paymentOptionArguments.getEcommerceTrackingArguments().getItems().size());
        List<String> afDiscountPer = new ArrayList<>(paymentOptionArguments.getEcommerceTrackingArguments().getItems().size());

        for (int count = 0; count < paymentOptionArguments.getEcommerceTrackingArguments().getItems().size(); count++) {
            gmvProduct.add(paymentOptionArguments.getEcommerceTrackingArguments().getItems().get(count).getMrp());
            afBrans.add(paymentOptionArguments.getEcommerceTrackingArguments().getItems().get(count).getBrandName());
            quantity.add(paymentOptionArguments.getEcommerceTrackingArguments().getItems().get(count).getQty());
            nmv.add(paymentOptionArguments.getEcommerceTrackingArguments().getItems().get(count).getPrice() + "");
            discount.add(paymentOptionArguments.getEcommerceTrackingArguments().getItems().get(count).getDiscount() + "");
            afDiscountPer.add(paymentOptionArguments.getEcommerceTrackingArguments().getItems().get(count).getDiscountInPercentage() + " %");
        }

        Map<String, Object> spendMap = new HashMap<>();
        spendMap.put("af_price", paymentOptionArguments.getOverview().subtotal);
        spendMap.put("af_brand", afBrans);
        spendMap.put("af_quantity", quantity);
        spendMap.put("af_GMV", gmvProduct);
        spendMap.put("af_NMV", nmv);
        spendMap.put("af_discount", discount);
        spendMap.put("af_discount_%", afDiscountPer);
        // A null state or city is sent as an empty string rather than null.
        spendMap.put("af_state", paymentOptionArguments.getState() == null ? "" : paymentOptionArguments.getState());
        spendMap.put("af_city", paymentOptionArguments.getCity() == null ? "" : paymentOptionArguments.getCity());
        spendMap.put("af_name", UserSession.getInstance().getName());
        spendMap.put("af_Emailid", UserSession.getInstance().getEmail());
        spendMap.put("af_mobile_number", UserSession.getInstance().getMobileNumber());
        spendMap.put("Guest", !UserSession.getInstance().isLoggedIn());
        AppsFlyerManager.trackEvents("af_initiate_payment", spendMap);

        Map<String, Object> success = new HashMap<>();
        // Sends 1 when a payment option is selected and 0 otherwise, including when the result is
        // null.
        success.put("af_success", (presenter.getResult() != null && presenter.getResult().getSelectedPaymentOption() != null) ? 1 : 0);
        AppsFlyerManager.trackEvents("af_add_payment_info", success);
        trackFacebookAddPaymentInfo();

    }

    private void trackFacebookAddPaymentInfo() {
        Bundle facebookSuccessBundle = new Bundle();
        facebookSuccessBundle.putInt("fb_success", (presenter.getResult() != null && presenter.getResult().getSelectedPaymentOption() != null) ? 1 : 0);
        FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_add_payment_info", facebookSuccessBundle);
    }

    /**
     * Skips the event when the arguments or tracking items are missing or empty. Otherwise it
     * sends one Firebase item per tracked order item, using gender as category 2 and size as
     * category 3, with the order id, the total and, when an option is selected, its title as
     * payment type.
     */
    private void trackFirebaseAddPaymentInfo(PaymentOptionFragmentArguments paymentOptionFragmentArguments) {

        if (paymentOptionFragmentArguments == null || paymentOptionFragmentArguments.getEcommerceTrackingArguments() == null
                || paymentOptionFragmentArguments.getEcommerceTrackingArguments().getItems() == null
                || paymentOptionFragmentArguments.getEcommerceTrackingArguments().getItems().isEmpty()) {
            return;
        }

        FirebaseEventsArguments firebaseEcommerceTracking = new FirebaseEventsArguments();
        firebaseEcommerceTracking.setTransactionId(paymentOptionFragmentArguments.getEcommerceTrackingArguments().getOrderId());
        firebaseEcommerceTracking.setValue(paymentOptionFragmentArguments.getOverview().total);
        if (presenter.getResult().getSelectedPaymentOption() != null) {
            firebaseEcommerceTracking.setPaymentType(presenter.getResult().getSelectedPaymentOption().getTitle());
        }

        for (int counter = 0; counter < paymentOptionFragmentArguments.getEcommerceTrackingArguments().getItems().size(); counter++) {
            EcommerceTrackingOrderItem ecommerceItem = paymentOptionFragmentArguments.getEcommerceTrackingArguments().getItems().get(counter);
            FirebaseEventItem item = new FirebaseEventItem();
            item.setItemId(ecommerceItem.getSkuId());
            item.setItemName(ecommerceItem.getProductName());
            item.setItemBrand(ecommerceItem.getBrandName());
            item.setItemCategory2(ecommerceItem.getGender());
            item.setItemCategory3(ecommerceItem.getSize());
            item.setPrice(ecommerceItem.getSellPrice());
            item.setQty(ecommerceItem.getQty());

            firebaseEcommerceTracking.getItems().add(item);
        }

        NowAnalytics.getInstance().logFirebaseAddPaymentInfo(firebaseEcommerceTracking);
    }

    private void storeUpiVpaId(CommonTransform commonTransform, PaymentListTransformAbstract selectedPaymentOption) {
        // Acts only when the payment type code equals "UPI" ignoring case. The VPA is kept in
        // preferences under "ADDED_VPA_ID" and set on the item, which the cast requires to be a
        // UPIPaymentOption.
        if (commonTransform.getPaymentTypeCode().equalsIgnoreCase("UPI")) {
            String upiId = commonTransform.getVpaID();
            APPNucleus.getAppPreferences().put("ADDED_VPA_ID", upiId);
            UPIPaymentOption upi = (UPIPaymentOption) selectedPaymentOption;
            upi.setUpiIDValue(upiId);
        }
    }

    /**
     * Sets the loader's selected index before starting the overview, so the index is in place when
     * that request's outcome is handled.
     */
    private void proceedWithPaymentType(String paymentMode, int errorIndex) {
        presenter.overviewLoader.setSelectedIndex(errorIndex);
        presenter.startOverview(paymentMode, getAppliedCouponCode());
    }


    /**
     * With shouldRemoveProceedButton true, only the go-back button is offered; otherwise the
     * dialog also offers to proceed without the coupon.
     */
    private void showCouponErrorDialog(String errorMessage, boolean shouldRemoveProceedButton) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(getActivity());
        mDialog.setTitle(getResources().getString(R.string.sorry));
        mDialog.setMessage(errorMessage);
        if (!shouldRemoveProceedButton) {
            mDialog.setPositiveButton(getResources().getString(R.string.proceed_without_coupon), (dialog1, which) -> PaymentOptionFragment.onProceedWithoutCoupon(dialog1, which));
        }
        mDialog.setNegativeButton(getResources().getString(R.string.go_back), (dialog1, which) -> PaymentOptionFragment.dismissDialog(dialog1, which));
        mDialog.show();
    }

    /**
     * Sets up text input with the UPI regex, hint and error message from resources, then has the
     * flow handler show the UPI dialog with a title, message and empty-input error.
     */
    private void showUpiInputDialog(UPIPaymentOption selectedPaymentOption) {
        InputParam param = new InputParam();
        param.setTextInputType(InputType.TYPE_CLASS_TEXT);
        param.setRegex(APPNucleus.getAppContext().getString(R.string.regex_upi));
        param.setHint(APPNucleus.getAppContext().getString(R.string.custom_upi_hint));
        param.setErrorMessage(APPNucleus.getAppContext().getString(R.string.upi_error_message));

        UPIDialogArguments arguments = new UPIDialogArguments("", false, 0, 3, param);
        arguments.setMessage(APPNucleus.getAppContext().getString(R.string.upi_message));
        arguments.setTitle(APPNucleus.getAppContext().getString(R.string.upi_title));
        arguments.setEmptyError(APPNucleus.getAppContext().getString(R.string.upi_empty_error));
        flowHandler.showUpiDialog(arguments);

    }


    private String getAppliedCouponCode() {

        // Returns null once the activity is marked restored, which PROCEED_PAYMENT_WITHOUT_COUPON
        // sets, and also when the overview reports no applied coupon. The cast requires the host
        // to be CheckoutActivity.
        if (((CheckoutActivity) getActivity()).restored) {
            return null;
        }
        return paymentOptionArguments.getOverview().isCouponApplied ? paymentOptionArguments.getOverview().couponCode : null;
    }

    /**
     * Called on every onResume, so each return to this screen logs one payment_page_viewed event
     * plus a page-visit event carrying session user details.
     */
    private void trackPaymentPageViewed() {
        Map<String, Object> afMap = new HashMap<>();
        afMap.put("Platform_shared", "ANDROID");
        afMap.put("name", UserSession.getInstance().getName());
        afMap.put("email", UserSession.getInstance().getEmail());
        afMap.put("mobileNumber", UserSession.getInstance().getMobileNumber());
        AppsFlyerManager.logEvent(afMap, "payment_page_viewed");
        AppsFlyerManager.trackPageVisited("af_payment_page_viewed", "Payment page", UserSession.getInstance().getName(),
                UserSession.getInstance().getEmail(), UserSession.getInstance().getMobileNumber(), UserSession.getInstance().getUserId());
    }

    /**
     * Stores the payment type and item id in app preferences. The id is concatenated with "", so a
     * null id is stored as the text "null".
     */
    private void saveSelectedPaymentType(int paymentType, String id) {
        APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_TYPE", paymentType);
        APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_ITEM", id + "");
    }


    /**
     * Scans the payment list in order and returns getAllValues of the first item whose view type
     * matches, or null when none matches. Callers that call get(0) or cast to ArrayList depend on
     * a match.
     */
    public static List<SupportedOption> findSupportedOptionsByViewType(PaymentResultTransform result, int viewType) {

        List<IViewType> optionList = result.getPaymentListItems();
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getViewType() == viewType) {
                return ((PaymentListTransformAbstract) optionList.get(i)).getAllValues();
            }
        }

        return null;
    }

    /**
     * Marks the transform selected and selects it only when the list has an item of that view
     * type. The preference is saved and the view reset in either case.
     */
    private void selectCommonOption(CommonTransform data, int viewType) {
        PaymentListTransformAbstract item = (PaymentListTransformAbstract) presenter.findItemByViewType(viewType);

        if (item != null) {
            data.setSelected(true);
            presenter.selectOption(item, data);
        }
        saveSelectedPaymentType(viewType, data.getId() + "");
        presenter.onViewReset();
    }

    /**
     * Selects only when both the item and the card data exist. Saved and newly added cards alike
     * are stored as payment type 1 with id "-1".
     */
    private void selectCardOption(CardTransform data, int viewType) {
        PaymentListTransformAbstract item = (PaymentListTransformAbstract) presenter.findItemByViewType(viewType);

        if (item != null && data != null) {
            presenter.selectOption(item, data);
        }
        saveSelectedPaymentType(1, "-1");
        presenter.onViewReset();
    }

    /**
     * DONE_EVENT payloads are keyed by "TYPE". Type 2 stores the CVV and BIN and refreshes the
     * adapter, then continues to bindOptionDetails only when PROCEEDS_TO_PLACE_ORDER is true. Type
     * 3 sets the UPI id on the view type 10 item and binds. Any other type returns without
     * binding.
     */
    private void handleOtpResult(Bundle data) {
        switch (data.getInt("TYPE")) {
            case 2:
                ((CardPaymentOption) presenter.getResult().getSelectedPaymentOption()).getValue().setCvv(data.getString("DATA"));
                CardTransform transform = ((CardPaymentOption) presenter.getResult().getSelectedPaymentOption()).getValue();
                presenter.getResult().getSelectedPaymentOption().setBinNumber(transform.getBinNumber());
                presenter.getOptionsAdapter().notifyDataSetChanged();
                if (data.getBoolean("PROCEEDS_TO_PLACE_ORDER", false)) {
                    break;
                } else {
                    return;
                }
            case 3:

                ((UPIPaymentOption) presenter.findItemByViewType(10)).setUpiIDValue(data.getString("DATA"));
                break;
            default:
                return;
        }
        presenter.bindOptionDetails(paymentOptionArguments);
    }

    private void updatePaymentMode(PaymentListTransformAbstract item, PaymentListTransformAbstract selectedPaymentOption) {
        // Does nothing when no option is selected yet. The item's own charge mode wins when
        // present; otherwise CASH_ON_DELIVERY maps to POSTPAID and anything else to PREPAID, for
        // example a card item without payment-based details gives PREPAID.
        if (selectedPaymentOption != null) {
            String paymentMode = item.getPaymentBasedDetails() != null && item.getPaymentBasedDetails().getMode() != null ? item.getPaymentBasedDetails().getMode() : item.getPaymentTypeCode().equals("CASH_ON_DELIVERY") ? "POSTPAID" : "PREPAID";

            presenter.startOverview(paymentMode, getAppliedCouponCode());
        }
    }

    /**
     * Like selectCommonOption but goes through selectOptionWithValue, so the UPI transform is
     * attached to the item as its value.
     */
    private void applySelectedTransform(CommonTransform commonTransform, int viewType, PaymentListTransformAbstract item) {

        if (item != null) {
            commonTransform.setSelected(true);
            presenter.selectOptionWithValue(item, commonTransform);
        }
        saveSelectedPaymentType(viewType, commonTransform.getId() + "");
        presenter.onViewReset();
    }

    private void handlePaymentOptionClick(PaymentListTransformAbstract item) {

        // Types 3 and 9 open the list of their supported options, and type 10 does so when it has
        // any. Types 4, 8, 17 and type 10 without options are selected directly. Type 1 goes
        // through selectCardPaymentOption, and any other type opens the card dialog with the
        // current year and month.
        if (item.getType() == 3) {
            flowHandler.showOptionsList((ArrayList<SupportedOption>) findSupportedOptionsByViewType(presenter.getResult(), 3), 3);
        } else if (item.getType() == 4) {
            presenter.selectOption(item, Boolean.TRUE);
            saveSelectedPaymentType(4, -1 + "");
            updatePaymentMode(item, presenter.getResult().getSelectedPaymentOption());
            presenter.onViewReset();
        } else if (item.getType() == 8) {
            WalletDetails walletDetails = (WalletDetails) findSupportedOptionsByViewType(presenter.getResult(), 8).get(0);
            item.setValue(walletDetails);
            presenter.selectOption(item, walletDetails);
            saveSelectedPaymentType(8, -1 + "");
            updatePaymentMode(item, presenter.getResult().getSelectedPaymentOption());
            presenter.onViewReset();
        } else if (item.getType() == 1) {
            // Here updatePaymentMode runs before the card is selected, so its null check looks at
            // the previously selected option; on a first selection it starts no overview.
            updatePaymentMode(item, presenter.getResult().getSelectedPaymentOption());
            selectCardPaymentOption((CardPaymentOption) item);
            saveSelectedPaymentType(1, -1 + "");
            presenter.onViewReset();
        } else if (item.getType() == 9) {
            flowHandler.showOptionsList((ArrayList<SupportedOption>) findSupportedOptionsByViewType(presenter.getResult(), 9), 9);
        } else if (item.getType() == 10) {
            if (findSupportedOptionsByViewType(presenter.getResult(), 10) != null &&
                    !findSupportedOptionsByViewType(presenter.getResult(), 10).isEmpty()) {
                flowHandler.showUpiOptionsList((ArrayList<SupportedOption>) findSupportedOptionsByViewType(presenter.getResult(),
                        10), 10);
            } else {
                // Without saved UPI entries, an empty transform is selected and any earlier UPI id
                // cleared. The overview restarts with selected index 10 so the UPI id can be
                // collected later.
                presenter.selectOption(item, new CommonTransform());
                saveSelectedPaymentType(10, "");
                ((UPIPaymentOption) item).setUpiIDValue(null);
                // Uses the item's charge mode only when it reports payment-based charges;
                // otherwise the overview is requested as PREPAID.
                String paymentMode = item.getPaymentBasedDetails().hasPaymentBasedCharges() ? item.getPaymentBasedDetails().getMode() : "PREPAID";
                proceedWithPaymentType(paymentMode, 10);
                presenter.onViewReset();
            }
        } else if (item.getType() == 17) {
            CardLessEMIPaymentOption cardlessOption = (CardLessEMIPaymentOption) item;
            presenter.selectOption(cardlessOption, Boolean.TRUE);
            saveSelectedPaymentType(17, "");
            // The cardless option follows the same rule: its own mode when it has payment-based
            // charges, else PREPAID, with selected index 17 on the loader.
            String paymentMode = cardlessOption.getPaymentBasedDetails().hasPaymentBasedCharges() ? cardlessOption.getPaymentBasedDetails().getMode() : "PREPAID";
            proceedWithPaymentType(paymentMode, 17);
            presenter.onViewReset();
        } else {
            flowHandler.showCardDialog(((CardPaymentOption) item).getValue(), presenter.getResult().getCurrentYear(), presenter.getResult().getCurrentMonth());
        }
    }

    private void selectCardPaymentOption(CardPaymentOption item) {
        List<SupportedOption> cardOptions = findSupportedOptionsByViewType(presenter.getResult(), 1);
        // With more than one card option the user picks from a list; otherwise the first card
        // option is selected directly and saved as type 1 with id "-1".
        if (cardOptions != null && cardOptions.size() > 1) {
            flowHandler.showCardOptions(cardOptions);
        } else {
            presenter.selectOption(item, cardOptions.get(0));
            saveSelectedPaymentType(item.getType(), -1 + "");
            presenter.onViewReset();
        }

    }

    public void updateEcommerceOverview() {
        // Skips the update when the loader has no data, and also when no option is selected and
        // the overview is not marked loaded. Otherwise it copies eight overview fields into the
        // tracking arguments.
        if (presenter.overviewLoader.getResult() == null || presenter.overviewLoader.getResult().getData() == null || (presenter.getResult().getSelectedPaymentOption() == null && !presenter.overviewLoaded)) {
            return;
        }
        FinalOverview.Overview overview = presenter.overviewLoader.getResult().getData().overview;
        paymentOptionArguments.getEcommerceTrackingArguments().setDiscount(overview.discounts);
        paymentOptionArguments.getEcommerceTrackingArguments().setTax(overview.tax);
        paymentOptionArguments.getEcommerceTrackingArguments().setGstBenefit(overview.gstBenefit);
        paymentOptionArguments.getEcommerceTrackingArguments().setCoupon(overview.couponCode);
        paymentOptionArguments.getEcommerceTrackingArguments().setShipping(overview.shippingCost);
        paymentOptionArguments.getEcommerceTrackingArguments().setSubTotal(overview.subtotal);
        paymentOptionArguments.getEcommerceTrackingArguments().setOrderAmount(overview.total);
        paymentOptionArguments.getEcommerceTrackingArguments().setCouponCodeApplied(overview.isCouponApplied);
    }

    /**
     * Registers this fragment for the 19 checkout event types that onEvent handles; onStop removes
     * the same 19.
     */
    @Override
    public void onStart() {
        super.onStart();

        APPNucleus.getmDispatcher().addEventListener("PAYMENT_OPTION_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_FINALPRICE_COMPUTED", this);
        APPNucleus.getmDispatcher().addEventListener("BANK_SELECTED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CVV_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PLACE_ORDER_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CARD_ADDED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CARD_SELECTED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ORDER_PLACED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("OTP_VALIDATED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("UPI_OVERVIEW_COMPLETE", this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_CHECKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_UNCHECKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_OTP_VERIFIED", this);
        APPNucleus.getmDispatcher().addEventListener("DIALOG_CLOSE_WITHOUT_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("BANK_PROMO_ERROR", this);
        APPNucleus.getmDispatcher().addEventListener("PROCEED_PAYMENT_WITHOUT_COUPON", this);
        APPNucleus.getmDispatcher().addEventListener("PROCEED_WITHOUT_COUPON", this);
        APPNucleus.getmDispatcher().addEventListener("UPI_SELECTED_EVENT", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener("PAYMENT_OPTION_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("BANK_SELECTED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CVV_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PLACE_ORDER_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CARD_ADDED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CARD_SELECTED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ORDER_PLACED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_FINALPRICE_COMPUTED", this);
        APPNucleus.getmDispatcher().removeEventListener("OTP_VALIDATED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("UPI_OVERVIEW_COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_CHECKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_UNCHECKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_OTP_VERIFIED", this);
        APPNucleus.getmDispatcher().removeEventListener("DIALOG_CLOSE_WITHOUT_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("BANK_PROMO_ERROR", this);
        APPNucleus.getmDispatcher().removeEventListener("PROCEED_PAYMENT_WITHOUT_COUPON", this);
        APPNucleus.getmDispatcher().removeEventListener("PROCEED_WITHOUT_COUPON", this);
        APPNucleus.getmDispatcher().removeEventListener("UPI_SELECTED_EVENT", this);
    }


    /**
     * Registers for service errors, then reports view status: a loaded result enables the action
     * when an option is selected or loyalty is applied. A failed overview overrides this with
     * false and false.
     */
    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SERVICE_ERROR_EVENT", this);

        viewStatusEventHelper.setViewStatus(3);
        presenter.sendViewStatus(presenter.getResult() != null, presenter.getResult() != null && (presenter.getResult().getSelectedPaymentOption() != null || presenter.loyaltyApplied));
        if (presenter.overviewFailed) {
            presenter.sendViewStatus(false, false);
        }

        // Without a pending gateway result, payment methods load only on the first resume; a
        // pending result instead shows order confirmation, covering the case where flowHandler was
        // null in onActivityResult.
        if (activityResultArguments == null) {
            if (shouldLoadPaymentMethods) {
                presenter.load(paymentOptionArguments.getPaymentMethodParams());
                shouldLoadPaymentMethods = false;
            }
        } else {
            flowHandler.showOrderConfirmation(new OrderConfirmationArguments(activityResultArguments.getPhone(),
                    activityResultArguments.getEmail(), activityResultArguments.getOrderID()
                    , paymentOptionArguments.isStorePickUp(), activityResultArguments.getTitle(),
                    paymentOptionArguments.getCity(), paymentOptionArguments.getState()),
                    paymentOptionArguments.getEcommerceTrackingArguments());
            activityResultArguments = null;
        }
        trackPaymentPageViewed();
    }

    /**
     * Opens the gateway only when the banking transaction has params. An empty or null session
     * email or phone is replaced with placeholder text, and the post data, request URL and
     * tracking arguments are passed on to the gateway screen.
     */
    private void startPaytmPayment(OrderPlacedEvent orderPlacedEvent) {
        if (orderPlacedEvent.getData().getTransactions().getBanking().hasParams()) {
            String orderID = orderPlacedEvent.getData().getOrderId();
            String successUrl = orderPlacedEvent.getData().getSuccessRedirectUrl();
            String failureUrl = orderPlacedEvent.getData().getFailureRedirectUrl();

            String email = UserSession.getInstance().getEmail();
            String phone = UserSession.getInstance().getMobileNumber();

            email = (email == null || email.isEmpty()) ? "Registered Email" : email;
            phone = (phone == null || phone.isEmpty()) ? "Registered Phone Number" : phone;


            PaymentActivityArguments intentArguments = new PaymentActivityArguments(null, orderID, successUrl, failureUrl, "Paytm", email, phone);
            intentArguments.setPostData(orderPlacedEvent.getData().getTransactions().getBanking().postData);
            intentArguments.setRequestUrl(orderPlacedEvent.getData().getTransactions().getBanking().getRequestURL());
            intentArguments.setEcommerceTrackingArguments(paymentOptionArguments.getEcommerceTrackingArguments());
            flowHandler.openPaymentGateway(intentArguments);
        }
    }

    /**
     * Returns a new handler bound to this fragment on every call; both getEventHelper and
     * onActivityResult rely on that.
     */
    protected PaymentFlowHandler createPresenter() {
        return new PaymentFlowHandler(this);
    }

    /**
     * Replaces flowHandler with a fresh handler each time the base class asks for the event
     * helper.
     */
    @Override
    protected PaymentFlowHandler getEventHelper() {
        flowHandler = createPresenter();
        return flowHandler;
    }


}
