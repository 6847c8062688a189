/*
 * Turns an order-placed event into the next checkout screen and opens the checkout dialogs: card,
 * CVV, net banking, UPI, OTP and saved cards. onEvent picks a path from the event's index and
 * requested gateway. It either goes to order confirmation or launches one of four payment
 * activities with arguments built from the order data. The default gateway path fills PayU
 * PaymentParams in createPaymentArguments, adds method-specific fields in requestPostData, and
 * wraps the built post data. All methods work through the fragment held by the base class, whose
 * "ARGUMENTS" parcelable supplies tracking data, city, state and the store-pickup flag;
 * addEventListeners must run before events can reach onEvent.
 */
package com.zenroro.b2b.checkout.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.prisarel.lib.analytics.EcommerceTrackingOrderItem;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.CheckoutViewStatusEvent;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.otp.OtpDialogArguments;
import com.zenroro.b2b.checkout.otp.OtpDialogFragment;
import com.zenroro.b2b.checkout.payment.business.SupportedOption;
import com.zenroro.b2b.checkout.payment.cards.AddCardDialogFragment;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.cards.CvvDialogFragment;
import com.zenroro.b2b.checkout.payment.cards.InputParam;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivity;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPay;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPayArguments;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRalleRel;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRalleRelArguments;
import com.zenroro.b2b.checkout.payment.gateway.phonepe.PaymentActivityPhonePeArguments;
import com.zenroro.b2b.checkout.payment.gateway.phonepe.PaymentActivityPhonepe;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.netbanking.NetBankingDialog;
import com.zenroro.b2b.checkout.payment.placeorder.OrderPlacedEvent;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationArguments;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.upi.UPIDialogArguments;
import com.zenroro.b2b.checkout.payment.upi.UPIDialogFragment;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.payment.upi.multiple.UPIListPresenter;
import com.zenroro.b2b.myaccount.model.MyPaymentArguments;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodFragment;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.myorder.MyOrderArgument;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PostData;

import account.UserSession;

import app.api.OrderJsonBuilder;

import payment.PayuPostDataRequest;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.AtomicFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Declares no fields of its own. Every launch and dialog goes through the inherited fragment, so
 * that fragment must be attached to an activity whenever these methods run.
 */
public class PaymentFlowHandler extends EventHelperAbstract {


    /**
     * Hands the fragment to the base class; later methods read it back as fragment for activities,
     * fragment managers and arguments.
     */
    public PaymentFlowHandler(AtomicFragment iFragment) {
        super(iFragment);
    }

    /**
     * Returns null in two cases: when requestPostData returns null, which happens without any
     * message, or when the built post data has a non-zero code, which shows a toast. A non-null
     * result carries the config holding the post data, the order id, the two fixed confirmation
     * paths, a display label, and the email and phone.
     */
    private PaymentActivityArguments createPaymentArguments(OrderResponse.Data data, OrderResponse.Banking banking, PaymentListTransformAbstract paymentListTransformAbstract) {
        PaymentGateWayArguments paymentGateWayArguments = banking.getRequestParameters();
        PaymentActivityArguments paymentActivityArguments = null;

        // The config receives its data only after post data is built with code 0. Until then it
        // stays empty and is dropped if building fails.
        PayuConfig payuConfig = new PayuConfig();
        payuConfig.setEnvironment(0);

        PaymentParams mPaymentParams = new PaymentParams();

        // Required fields are copied from the server's request parameters without checks. Their
        // formatting and validity depend on the server.
        mPaymentParams.setKey(paymentGateWayArguments.getKey());
        mPaymentParams.setAmount(paymentGateWayArguments.getamount());
        mPaymentParams.setProductInfo(paymentGateWayArguments.getproduct());
        mPaymentParams.setFirstName(paymentGateWayArguments.getname());
        mPaymentParams.setEmail(paymentGateWayArguments.getemail());
        mPaymentParams.setPhone(paymentGateWayArguments.getphone());
        mPaymentParams.setEnforcePayMethod(paymentGateWayArguments.getEnforce_paymethod());

        // Optional values are set only when non-null, so an absent offer key leaves the
        // PaymentParams default untouched.
        if (paymentGateWayArguments.getOfferKey() != null) {
            mPaymentParams.setOfferKey(paymentGateWayArguments.getOfferKey());
        }
        mPaymentParams.setTxnId(paymentGateWayArguments.gettxnid());
        mPaymentParams.setSurl(paymentGateWayArguments.getSurl());
        mPaymentParams.setFurl(paymentGateWayArguments.getfurl());
        // Each of udf1 to udf5 is copied only when present. A missing one keeps the PaymentParams
        // default rather than being set to null.
        if (paymentGateWayArguments.getudf1() != null) {
            mPaymentParams.setUdf1(paymentGateWayArguments.getudf1());
        }
        if (paymentGateWayArguments.getudf2() != null) {
            mPaymentParams.setUdf2(paymentGateWayArguments.getudf2());
        }
        if (paymentGateWayArguments.getudf3() != null) {
            mPaymentParams.setUdf3(paymentGateWayArguments.getudf3());
        }
        if (paymentGateWayArguments.getudf4() != null) {
            mPaymentParams.setUdf4(paymentGateWayArguments.getudf4());
        }
        if (paymentGateWayArguments.getudf5() != null) {
            mPaymentParams.setUdf5(paymentGateWayArguments.getudf5());
        }

        // The hash comes from the server with the other parameters and is passed through
        // unchanged. Nothing here computes or checks it.
        mPaymentParams.setHash(paymentGateWayArguments.gethash());


        // The server's savecard value becomes the user credentials only when present. Card-token
        // payments depend on those credentials being set.
        if (paymentGateWayArguments.getsavecard() != null) {
            mPaymentParams.setUserCredentials(paymentGateWayArguments.getsavecard());
        }

        // requestPostData writes the card or bank fields into mPaymentParams itself. Those fields
        // are therefore in place before the post data is built.
        PostData postData = requestPostData(paymentListTransformAbstract, mPaymentParams);
        if (postData != null) {
            // A code of 0 means the build succeeded. Any other code treats getResult as a message
            // and shows it to the user.
            if (postData.getCode() == 0) {
                // post params are ready for the payment screen
                payuConfig.setData(postData.getResult());
                // The label depends only on the payment type code. For example, "NET_BANKING"
                // gives "Net Banking", and any other code, including null-free card codes, gives
                // "Debit / Credit Card".
                paymentActivityArguments = new PaymentActivityArguments(payuConfig, data.getOrderId(), "payment/confirmation/success", "payment/confirmation/failure",
                        banking.getPaymentTypeCode().equals("NET_BANKING") ? "Net Banking" : "Debit / Credit Card", mPaymentParams.getEmail(), mPaymentParams.getPhone());
            } else {
                APPNucleus.showToast(postData.getResult());
            }
        }
        // Stays null unless the success branch ran, so callers must check before launching.
        return paymentActivityArguments;
    }

    /**
     * Adds method-specific fields to params and builds the post data with a payment type of "CC"
     * or "NB". Returns null for an unhandled option type or when building throws.
     */
    private PostData requestPostData(PaymentListTransformAbstract paymentListTransformAbstract, PaymentParams params) {
        String paymentType;
        // Types 1 and 2 must be CardPaymentOption and type 3 must be CommonPaymentOption. A
        // different class with those types would fail the cast.
        switch (paymentListTransformAbstract.getType()) {
            case 1: {
                // saved card
                CardTransform cardTransform = ((CardPaymentOption) paymentListTransformAbstract).getValue();
                // A saved card sends its token, CVV and holder name, never the card number or
                // expiry.
                params.setCardToken(cardTransform.getCardToken());
                params.setCvv(cardTransform.getCvv());
                params.setNameOnCard(cardTransform.getCardHoldersName());
                paymentType = "CC";
            }
            break;
            case 2: {
                // new card
                CardTransform cardTransform = ((CardPaymentOption) paymentListTransformAbstract).getValue();
                params.setCardNumber(cardTransform.getCardNumber());
                params.setNameOnCard(cardTransform.getCardHoldersName());
                params.setExpiryMonth(cardTransform.getExpMonth());
                params.setExpiryYear(cardTransform.getExpYear());
                params.setCvv(cardTransform.getCvv());
                // The save-for-next-transaction flag is sent as 1 or 0. For example, a checked box
                // gives setStoreCard(1).
                params.setStoreCard(cardTransform.isSaveForNextTransaction() ? 1 : 0);
                paymentType = "CC";
            }
            break;
            case 3:
                CommonPaymentOption commonPaymentOption = (CommonPaymentOption) paymentListTransformAbstract;
                // Net banking sends the option's payment type code as the bank code.
                params.setBankCode(commonPaymentOption.getValue().getPaymentTypeCode());
                paymentType = "NB";
                break;
            // Any other type gives null, so createPaymentArguments returns null and no payment
            // screen opens.
            default:
                return null;
        }
        try {
            // Any exception from building is printed and turned into null. The caller cannot tell
            // a failure from an unhandled type.
            return new PayuPostDataRequest(params, paymentType).buildPostData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Logs one purchase event covering the whole order. It joins all SKU ids and counts order
     * lines, not unit quantities.
     */
    private void trackFacebookPurchase(EcommerceTrackingArguments arguments) {
        List<String> skuList = new ArrayList<>();
        List<EcommerceTrackingOrderItem> orderItemList = arguments.getItems();
        for (EcommerceTrackingOrderItem orderItem : orderItemList) {
            skuList.add(orderItem.getSkuId());
        }
        Bundle params = new Bundle();
        // For example, items with SKUs "A1" and "B2" give fb_content_id "A1,B2" and fb_num_items
        // 2.
        params.putString("fb_content_id", String.join(",", skuList));
        params.putString("fb_currency", "INR");
        params.putInt("fb_num_items", orderItemList.size());
        params.putString("fb_content_type", "product");
        params.putString("fb_order_id", arguments.getOrderId());
        // Currency is fixed to INR in both the bundle and the call. The amount comes from the
        // tracking arguments as-is.
        FacebookEventLogger.getInstance().logPurchaseEvent("INR", arguments.getOrderAmount(), params);
    }

    @Override
    public void addEventListeners() {
        // Registers for "ORDER_PLACED_EVENT" only. Events of any other type never reach onEvent
        // through this registration.
        APPNucleus.getmDispatcher().addEventListener("ORDER_PLACED_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        // Must mirror addEventListeners with the same type string. Otherwise the dispatcher keeps
        // calling onEvent after the fragment goes away.
        APPNucleus.getmDispatcher().removeEventListener("ORDER_PLACED_EVENT", this);
    }

    /**
     * Broadcasts a status event with view status 3 and the two flags. Whoever listens for
     * "CHECKOUT_VIEW_STATUS_EVENT" decides what to show.
     */
    public void showCheckoutStatus(boolean isRefreshing, boolean isLoading) {
        CheckoutViewStatusEvent event = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", new Bundle());
        event.setViewStatus(3);
        event.setRefreshing(isRefreshing);
        event.setLoading(isLoading);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    /**
     * Builds the CVV dialog arguments from the card and shows them through showCvvDialog. The CVV
     * length depends on the card type.
     */
    public void showCvv(CardPaymentOption cardPaymentOption, boolean groupInterfaceChanged) {
        CardTransform cardTransform = cardPaymentOption.getValue();
        CVVDialogArguments cvvDialogArguments;

        // The card type must be non-null here. "AMEX" gives a length of 4, and any other type,
        // such as "VISA", gives 3.
        int cvvLength = 3;
        if (cardTransform.getCardType().equals("AMEX")) {
            cvvLength = 4;
        }

        InputParam inputParam = new InputParam();
        inputParam.setHint(APPNucleus.getAppContext().getString(R.string.cvv_hint));
        inputParam.setTextInputType(3);
        // The dialog title shows the masked card number between the bracket_start and bracket_end
        // strings. The group-interface flag is passed straight through.
        cvvDialogArguments = new CVVDialogArguments(APPNucleus.getAppContext().getString(R.string.bracket_start) + cardTransform.getCardNumberMorphed() + APPNucleus.getAppContext().getString(R.string.bracket_end), groupInterfaceChanged, cvvLength, 2, inputParam);
        cvvDialogArguments.setTitle(APPNucleus.getAppContext().getString(R.string.cvv));
        cvvDialogArguments.setEmptyError(APPNucleus.getAppContext().getString(R.string.cvv_empty_error));


        showCvvDialog(cvvDialogArguments);
    }

    /**
     * Starts from the fragment with request code 1, so the result comes back to that fragment's
     * onActivityResult.
     */
    public void startPaymentActivity(PaymentActivityArguments paymentActivityArguments) {
        final Intent intent = new Intent(fragment.getActivity(), PaymentActivity.class);
        intent.putExtra("ARGUMENTS", paymentActivityArguments);
        this.fragment.startActivityForResult(intent, 1);
    }

    /**
     * Uses request code 2, unlike the other gateway launches. A result handler can therefore tell
     * this activity apart from the rest.
     */
    public void startPhonePeActivity(PaymentActivityPhonePeArguments paymentActivityArguments) {
        final Intent intent = new Intent(fragment.getActivity(), PaymentActivityPhonepe.class);
        intent.putExtra("ARGUMENTS", paymentActivityArguments);
        this.fragment.startActivityForResult(intent, 2);
    }

    /**
     * Shares request code 1 with the default gateway and the RalleRel launch. Results from these
     * three arrive under the same code.
     */
    public void startRazorPayActivity(PaymentActivityRazorPayArguments paymentActivityRazorPayArguments) {
        final Intent intent = new Intent(fragment.getActivity(), PaymentActivityRazorPay.class);
        intent.putExtra("ARGUMENTS", paymentActivityRazorPayArguments);
        this.fragment.startActivityForResult(intent, 1);
    }

    /**
     * Also uses request code 1 and logs a debug line after starting.
     */
    public void startRalleRelActivity(PaymentActivityRalleRelArguments paymentActivityRalleRelArguments) {
        final Intent intent = new Intent(fragment.getActivity(), PaymentActivityRalleRel.class);
        intent.putExtra("ARGUMENTS", paymentActivityRalleRelArguments);
        this.fragment.startActivityForResult(intent, 1);
        Log.d("snap-mint-data", "launchRalleRelPaymentActivity");
    }

    /**
     * Builds confirmation arguments from the session contact details and the fragment's arguments,
     * then hands them to startOrderConfirmation.
     */
    public void navigateToOrderConfirmation(OrderPlacedEvent orderPlacedEvent) {
        // The fragment must carry a PaymentOptionFragmentArguments under "ARGUMENTS". Its pickup
        // flag, city, state and tracking data are read below.
        PaymentOptionFragmentArguments args = fragment.getArguments().getParcelable("ARGUMENTS");
        String email = UserSession.getInstance().getEmail();
        String phone = UserSession.getInstance().getPhone();
        // A null or empty session email or phone is replaced by placeholder text, so the
        // confirmation screen always has something to show.
        if (email == null || email.isEmpty()) {
            email = "Registered Email";
        }
        if (phone == null || phone.isEmpty()) {
            phone = "Registered Phone Number";
        }

        // The cart count is reset before confirmation opens, whichever branch follows.
        UserSession.getInstance().setCartCount(0);
        OrderConfirmationArguments orderConfirmationArguments;
        // Index 16 passes a null title. Every other index takes the title from the event's
        // transform, so that transform must be non-null.
        if (orderPlacedEvent.getIndex() == 16) {
            orderConfirmationArguments = new OrderConfirmationArguments(phone, email, orderPlacedEvent.getData().getOrderId(), args.isStorePickUp(), null, args.getCity(), args.getState()); // no title required
        } else {
            orderConfirmationArguments = new OrderConfirmationArguments(phone, email, orderPlacedEvent.getData().getOrderId(), args.isStorePickUp(), orderPlacedEvent.getTransform().getTitle(), args.getCity(), args.getState());
        }
        startOrderConfirmation(orderConfirmationArguments, args.getEcommerceTrackingArguments());
    }


    /**
     * Passes the card, year and month in a Bundle. The dialog is hosted in the fragment's child
     * fragment manager under the tag "MyPaymentMethod".
     */
    public void showAddCardDialog(CardTransform selectedPaymentOption, int currentYear, int currentMonth) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENTS", selectedPaymentOption);
        arguments.putInt("YEAR", currentYear);
        arguments.putInt("MONTH", currentMonth);

        AddCardDialogFragment addCardDialogFragment = new AddCardDialogFragment();
        addCardDialogFragment.setArguments(arguments);
        addCardDialogFragment.setStyle(0, R.style.AppTheme);
        addCardDialogFragment.show(fragment.getChildFragmentManager(), "MyPaymentMethod");
    }


    /**
     * Passes the option list and the type value unchanged, and hosts the dialog in the child
     * fragment manager under its class name.
     */
    public void showNetBankingDialog(ArrayList<CommonTransform> netBankingOptions, int giveColorToSavedCards) {
        final Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("ARGUMENTS", netBankingOptions);
        arguments.putInt("TYPE", giveColorToSavedCards);

        NetBankingDialog myAccountPresenter = new NetBankingDialog();
        myAccountPresenter.setArguments(arguments);
        myAccountPresenter.setStyle(0, R.style.AppTheme);
        myAccountPresenter.show(fragment.getChildFragmentManager(), NetBankingDialog.class.getName());
    }

    /**
     * Only "ORDER_PLACED_EVENT" is handled. The branches are checked in order: index 4 or 16, then
     * 8, then 17, then a requested gateway of razorpay or phonepe, and anything else falls to the
     * default gateway.
     */
    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "ORDER_PLACED_EVENT":
                OrderPlacedEvent orderPlacedEvent = (OrderPlacedEvent) event;
                // Read once here and used only to copy tracking arguments into the gateway
                // arguments. It must be present for every branch that launches a gateway.
                PaymentOptionFragmentArguments args = fragment.getArguments().getParcelable("ARGUMENTS");

                // Indexes 4 and 16 skip any gateway and go directly to confirmation.
                if (orderPlacedEvent.getIndex() == 4 || orderPlacedEvent.getIndex() == 16) {
                    navigateToOrderConfirmation(orderPlacedEvent);

                } else if (orderPlacedEvent.getIndex() == 8) {
                    // With index 8, confirmation opens only when the banking data has no params.
                    // When it has params, no activity is started here.
                    if (!orderPlacedEvent.getData().getTransactions().getBanking().hasParams()) {
                        navigateToOrderConfirmation(orderPlacedEvent);
                    }
                    // Runs for index 8 in both cases, including after navigating to confirmation.
                    showCheckoutStatus(true, true);

                } else if (orderPlacedEvent.getIndex() == 17) {
                    // Snap Mint Flow
                    JSONObject jsonObject = OrderJsonBuilder.buildOrderJson(orderPlacedEvent.getData(), orderPlacedEvent.getData().getProducts(), orderPlacedEvent.getData().getShippingAddressDetails());
                    // The order JSON above is built from the order data, products and shipping
                    // address. Email and contact are cast from the param map and are null when
                    // those keys are absent.
                    PaymentActivityRalleRelArguments paymentActivityArguments = new PaymentActivityRalleRelArguments(orderPlacedEvent.getData().getOrderId(),
                            orderPlacedEvent.getTransform().getTitle(), (String) orderPlacedEvent.getData().getParam().get("email"),
                            (String) orderPlacedEvent.getData().getParam().get("contact"),
                            orderPlacedEvent.getData().getTransactions().getBanking().getTransactionId(),
                            jsonObject);
                    paymentActivityArguments.setRequestUrl(orderPlacedEvent.getData().getTransactions().getBanking().getRequestURL());
                    paymentActivityArguments.setEcommerceTrackingArguments(args.getEcommerceTrackingArguments());
                    startRalleRelActivity(paymentActivityArguments);
                }
                // Razor Pay Flow
                else if (orderPlacedEvent.getData().getRequestedPG().toLowerCase().equals("razorpay")) {
                    // Reached only when the index is none of 4, 8, 16 or 17 and the requested
                    // gateway matches "razorpay" in lowercase. Later card and UPI fields depend on
                    // the index.
                    PaymentActivityRazorPayArguments paymentActivityRazorPayArguments = new PaymentActivityRazorPayArguments(orderPlacedEvent.getData().getOrderId(),
                            orderPlacedEvent.getTransform().getTitle(), (String) orderPlacedEvent.getData().getParam().get("email"),
                            (String) orderPlacedEvent.getData().getParam().get("contact"),
                            orderPlacedEvent.getData().getTransactions().getBanking().getTransactionId());
                    paymentActivityRazorPayArguments.setEcommerceTrackingArguments(args.getEcommerceTrackingArguments());
                    paymentActivityRazorPayArguments.setRazorPayKey(orderPlacedEvent.getData().getRazorPayKey());
                    // Card or UPI fields are added straight into the map returned by getParam.
                    // That same map is then set on the arguments.
                    HashMap<String, String> param = orderPlacedEvent.getData().getParam();
                    // Index 2 adds the full card details from the transform's CardTransform under
                    // the bracketed card keys.
                    if (orderPlacedEvent.getIndex() == 2) {
                        CardTransform cardTransform = (CardTransform) orderPlacedEvent.getTransform().getValue();
                        param.put("card[name]", cardTransform.getCardHoldersName());
                        param.put("card[number]", cardTransform.getCardNumber());
                        param.put("card[cvv]", cardTransform.getCvv());
                        param.put("card[expiry_month]", cardTransform.getExpMonth());
                        param.put("card[expiry_year]", cardTransform.getExpYear());
                    } else if (orderPlacedEvent.getIndex() == 10) {
                        // Index 10 requires the transform to be a UPIPaymentOption.
                        UPIPaymentOption upiPaymentOption = (UPIPaymentOption) orderPlacedEvent.getTransform();
                        // The VPA is added when the option lacks some values, or when its payment
                        // type code is "UPI". For example, a complete option with code "UPI" adds
                        // it, while a complete option with another code does not.
                        if (!upiPaymentOption.isAllValuesAvailable() || upiPaymentOption.getValue().getPaymentTypeCode().equalsIgnoreCase("UPI"))
                            param.put("vpa", upiPaymentOption.getUpiIDValue());
                    } else if (orderPlacedEvent.getIndex() == 1) {
                        // Index 1 adds only the CVV.
                        param.put("card[cvv]", ((CardTransform) orderPlacedEvent.getTransform().getValue()).getCvv());
                    }
                    paymentActivityRazorPayArguments.setParam(param);
                    startRazorPayActivity(paymentActivityRazorPayArguments);
                } else if (orderPlacedEvent.getData().getRequestedPG().equalsIgnoreCase("phonepe")) {
                    try {
                        JSONObject deviceContext;
                        JSONObject paymentInstrument;
                        HashMap<String, String> param = orderPlacedEvent.getData().getParam();
                        // A missing amount stays 0. Otherwise the text is parsed as a double and
                        // cast to long, which truncates: "499.99" gives 499 and "500" gives 500.
                        Long amount = 0L;
                        if (param.get("amount") != null) {
                            amount = (long) Double.parseDouble(param.get("amount"));
                        }
                        String appId = param.get("appId");

                        // Mobile number, salt index, merchant id and salt key come from the param
                        // map and are null when their keys are absent.
                        PaymentActivityPhonePeArguments paymentActivityPhonePeArguments = new PaymentActivityPhonePeArguments(orderPlacedEvent.getData().getOrderId(), orderPlacedEvent.getTransform().getTitle(),
                                param.get("mobileNumber"), orderPlacedEvent.getData().getTransactions().getBanking().getTransactionId(), appId, param.get("saltIndex"), param.get("merchantId"), param.get("saltKey"));
                        paymentActivityPhonePeArguments.setEcommerceTrackingArguments(args.getEcommerceTrackingArguments());
                        // These five base fields are in every request this branch builds. The
                        // index decides what else is added.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("merchantTransactionId", param.get("merchantTransactionId"));
                        jsonObject.put("merchantId", param.get("merchantId"));
                        jsonObject.put("amount", amount);
                        jsonObject.put("mobileNumber", param.get("mobileNumber"));
                        jsonObject.put("callbackUrl", param.get("callbackUrl"));

                        // Index 2 sends only the base fields. Index 10 and index 3 add a payment
                        // instrument, and any other index sends only the base fields too.
                        if (orderPlacedEvent.getIndex() != 2) {
                            if (orderPlacedEvent.getIndex() == 10) {
                                UPIPaymentOption upiPaymentOption = (UPIPaymentOption) orderPlacedEvent.getTransform();
                                paymentInstrument = new JSONObject();
                                paymentInstrument.put("type", param.get("type"));
                                // With all values available, the option's payment type code
                                // becomes the payment type. Any code other than "UPI" is treated
                                // as an app target with a device context.
                                if (upiPaymentOption.isAllValuesAvailable()) {
                                    paymentActivityPhonePeArguments.setPaymentType(upiPaymentOption.getValue().getPaymentTypeCode());
                                    // For an app target, the instrument gets the option's code as
                                    // targetApp, the arguments get the UPI id value as the target
                                    // app, and deviceContext is set to "ANDROID".
                                    if (!upiPaymentOption.getValue().getPaymentTypeCode().equalsIgnoreCase("UPI")) {
                                        paymentInstrument.put("targetApp", upiPaymentOption.getPaymentTypeCode());
                                        Log.e("targetApp", upiPaymentOption.getPaymentTypeCode());
                                        paymentActivityPhonePeArguments.setTargetApp(upiPaymentOption.getUpiIDValue());
                                        deviceContext = new JSONObject();
                                        deviceContext.put("deviceOS", "ANDROID");
                                        jsonObject.put("deviceContext", deviceContext);
                                    } else {
                                        paymentInstrument.put("vpa", upiPaymentOption.getUpiIDValue());
                                    }
                                } else {
                                    // An option missing values is always sent as a "UPI" payment
                                    // with a VPA.
                                    paymentActivityPhonePeArguments.setPaymentType("UPI");
                                    paymentInstrument.put("vpa", upiPaymentOption.getUpiIDValue());
                                }
                                jsonObject.put("paymentInstrument", paymentInstrument);
                            } else if (orderPlacedEvent.getIndex() != 1 && orderPlacedEvent.getIndex() == 3) {
                                // Index 3 adds the redirect fields and a payment instrument
                                // carrying the bank code, all taken from the param map.
                                jsonObject.put("merchantUserId", param.get("merchantUserId"));
                                jsonObject.put("redirectMode", param.get("redirectMode"));
                                jsonObject.put("redirectUrl", param.get("pending_confirmation_url"));
                                paymentInstrument = new JSONObject();
                                paymentInstrument.put("type", param.get("type"));
                                paymentInstrument.put("bankId", param.get("bankcode"));
                                jsonObject.put("paymentInstrument", paymentInstrument);
                            }
                        }


                        // The JSON goes to the activity as a string, so the activity sees the
                        // request exactly as built here.
                        paymentActivityPhonePeArguments.setPhonepeParams(jsonObject.toString());
                        startPhonePeActivity(paymentActivityPhonePeArguments);
                    } catch (Exception e) {
                        // Any failure, such as an unparsable amount or a JSON error, is only
                        // printed. No activity starts and nothing is shown to the user.
                        e.printStackTrace();
                    }
                } else {
                    // The default path. The transform's type decides which fields requestPostData
                    // adds, and an unhandled type yields null.
                    PaymentActivityArguments paymentActivityArguments = createPaymentArguments(orderPlacedEvent.getData(), orderPlacedEvent.getData().getTransactions().getBanking(), orderPlacedEvent.getTransform());
                    // When building failed there is no launch. Any message was already shown as a
                    // toast inside createPaymentArguments.
                    if (paymentActivityArguments != null) {
                        paymentActivityArguments.setRequestUrl(orderPlacedEvent.getData().getTransactions().getBanking().getRequestURL());
                        paymentActivityArguments.setEcommerceTrackingArguments(args.getEcommerceTrackingArguments());
                        startPaymentActivity(paymentActivityArguments);
                    }
                }
                break;
        }
    }

    /**
     * Shows the CVV dialog in the activity's support fragment manager, not the child one, under
     * the tag "CVVDialog".
     */
    public void showCvvDialog(CVVDialogArguments cvvDialogArguments) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENTS", cvvDialogArguments);
        CvvDialogFragment cvvDialogFragment = new CvvDialogFragment();
        cvvDialogFragment.setArguments(arguments);
        cvvDialogFragment.setStyle(0, R.style.TransulentDialog_DimTransparent);
        cvvDialogFragment.show(fragment.getActivity().getSupportFragmentManager(), "CVVDialog");
    }

    /**
     * Opens confirmation and then sends analytics. When tracking data is present, that means one
     * payment event, one event per order item, and a purchase event.
     */
    public void startOrderConfirmation(OrderConfirmationArguments orderConfirmationArguments, EcommerceTrackingArguments ecommerceTrackingArguments) {
        Intent intent = new Intent(fragment.getActivity(), OrderConfirmationActivity.class);
        intent.putExtra("ARGUMENTS", orderConfirmationArguments);
        // Starts from the activity with request code 16, so the result goes to the activity rather
        // than to this fragment.
        fragment.getActivity().startActivityForResult(intent, 16);

        // Without tracking data, only event 9 is logged with the order id.
        if (null == ecommerceTrackingArguments) {
            NowAnalytics.getInstance().logEvent(9, null, orderConfirmationArguments.getOrderID(), null);
        } else {
            // The order id is set before any logging, so every tracking call and every per-item
            // event carries the confirmed order.
            ecommerceTrackingArguments.setOrderId(orderConfirmationArguments.getOrderID());
            NowAnalytics.getInstance().logEcommerceTracking(ecommerceTrackingArguments);
            AppsFlyerManager.trackRevenue(ecommerceTrackingArguments, UserSession.getInstance().getName(), UserSession.getInstance().getEmail(), UserSession.getInstance().getPhone(), UserSession.getInstance().getUserId());
            List<EcommerceTrackingOrderItem> orderItems = ecommerceTrackingArguments.getItems();
            Map<String, Object> properties = new HashMap<>();
            properties.put("Payable_amount", ecommerceTrackingArguments.getOrderAmount());
            properties.put("Cart_Amount", ecommerceTrackingArguments.getSubTotal());
            properties.put("Coupon_Code_Applied", ecommerceTrackingArguments.isCouponCodeApplied());
            properties.put("Coupon_Code_Applied_Name", ecommerceTrackingArguments.getCoupon());
            properties.put("Coupon_Code_Applied_Amount", ecommerceTrackingArguments.getDiscount());
            properties.put("Zip_code", ecommerceTrackingArguments.getPincode());
            properties.put("Payment_method", orderConfirmationArguments.getTitle());
            AppsFlyerManager.logEvent(properties, "payment_successful");
            // A fresh map keeps the payment-level keys out of the per-item events.
            properties = new HashMap<>();

            // The same map is reused for each item. Every key is written again on each pass, so
            // each logged event holds only that item's values. An empty item list logs no item
            // events.
            for (int i = 0; i < orderItems.size(); i++) {
                EcommerceTrackingOrderItem orderItem = orderItems.get(i);
                properties.put("Style_Id", orderItem.getStyleId());
                properties.put("Product_Name", orderItem.getProductName());
                properties.put("Order_Id", ecommerceTrackingArguments.getOrderId());
                properties.put("Tax", ecommerceTrackingArguments.getTax());
                properties.put("Payable_amount", ecommerceTrackingArguments.getOrderAmount());
                properties.put("Currency", "INR");
                properties.put("App_version", "2.7.3");
                properties.put("Shipping_charges", ecommerceTrackingArguments.getShipping());
                properties.put("MRP", orderItem.getMrp());
                properties.put("Brand", orderItem.getBrandName());
                properties.put("Quantity", orderItem.getQty());
                // without a sell price the MRP is reported and no discount
                if (orderItem.getSellPrice() != 0) {
                    properties.put("Sell_Price", orderItem.getSellPrice());
                    properties.put("Discount", orderItem.getDiscount());
                } else {
                    properties.put("Sell_Price", orderItem.getMrp());
                    properties.put("Discount", 0);
                }
                properties.put("Product_Id", orderItem.getSkuId());
                properties.put("Shipping_method", orderItem.getShippingMethod());
                properties.put("Payment_method", orderConfirmationArguments.getTitle());
                properties.put("Size_Selected", orderItem.getSize());
                properties.put("city", orderConfirmationArguments.getCity());
                properties.put("state", orderConfirmationArguments.getState());
                properties.put("Gender", orderItem.getGender());
                properties.put("productImageUrl", orderItem.getImageUrl());
                properties.put("name", UserSession.getInstance().getName());
                properties.put("email", UserSession.getInstance().getEmail());
                properties.put("mobileNumber", UserSession.getInstance().getPhone());
                AppsFlyerManager.logEvent(properties, "ordersuccess");
            }
            // Runs once after the item loop and covers the whole order.
            trackFacebookPurchase(ecommerceTrackingArguments);
        }

    }

    /**
     * A null argument starts the orders screen with no extra. Request code 10 returns to the
     * activity.
     */
    public void openMyOrders(MyOrderArgument myOrderArgument) {

        Intent intent = new Intent(fragment.getActivity(), MyOrderActivity.class);
        if (null != myOrderArgument) intent.putExtra("ARGUMENTS", myOrderArgument);
        fragment.getActivity().startActivityForResult(intent, 10);
    }

    /**
     * Like the CVV dialog, it uses the activity's support fragment manager, under the tag
     * "OtpDialog".
     */
    public void showOtpDialog(OtpDialogArguments otpDialogArguments) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENTS", otpDialogArguments);

        OtpDialogFragment otpDialogFragment = new OtpDialogFragment();
        otpDialogFragment.setArguments(arguments);
        otpDialogFragment.setStyle(0, R.style.TransulentDialog_DimTransparent);
        otpDialogFragment.show(fragment.getActivity().getSupportFragmentManager(), "OtpDialog");
    }

    /**
     * Wraps the cards with fixed values: true, the title "Saved Cards" and 8. Shown in the child
     * fragment manager under "MyPaymentMethod".
     */
    public void openSavedCards(List<CardTransform> savedCards) {
        // put in bundle
        final Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENTS", new MyPaymentArguments(savedCards, true, "Saved Cards", 8));

        MyPaymentMethodFragment myAccountPresenter = new MyPaymentMethodFragment();
        myAccountPresenter.setArguments(arguments);
        myAccountPresenter.setStyle(0, R.style.AppTheme);
        myAccountPresenter.show(fragment.getChildFragmentManager(), "MyPaymentMethod");
    }

    /**
     * Shown in the activity's support fragment manager under "UPIDialog", with the same
     * translucent style as the CVV and OTP dialogs.
     */
    public void showUpiDialog(UPIDialogArguments upiDialogArguments) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENTS", upiDialogArguments);
        UPIDialogFragment upiPaymentDialog = new UPIDialogFragment();
        upiPaymentDialog.setArguments(arguments);
        upiPaymentDialog.setStyle(0, R.style.TransulentDialog_DimTransparent);
        upiPaymentDialog.show(fragment.getActivity().getSupportFragmentManager(), "UPIDialog");
    }

    /**
     * Hosted in the child fragment manager under the UPIDialogFragment class name, with the type
     * value passed unchanged.
     */
    public void showUpiListDialog(ArrayList<CommonTransform> upiList, int showUPIList) {
        final Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("ARGUMENTS", upiList);
        arguments.putInt("TYPE", showUPIList);

        UPIListPresenter myAccountPresenter = new UPIListPresenter();
        myAccountPresenter.setArguments(arguments);
        myAccountPresenter.setStyle(0, R.style.AppTheme);
        myAccountPresenter.show(fragment.getChildFragmentManager(), UPIDialogFragment.class.getName());
    }

    /**
     * The raw cast lets the SupportedOption list pass where a CommonTransform list is declared. No
     * element is converted, so each must already be a CommonTransform that can be parcelled.
     */
    public void showOptionsList(ArrayList<SupportedOption> options, int type) {
        showNetBankingDialog((ArrayList) options, type);
    }

    /**
     * Uses the same raw cast as showOptionsList, handing the list on unchanged to the UPI list
     * dialog.
     */
    public void showUpiOptionsList(ArrayList<SupportedOption> options, int type) {
        showUpiListDialog((ArrayList) options, type);
    }

    /**
     * Delegates with no checks or changes to the arguments.
     */
    public void showCardDialog(CardTransform cardTransform, int currentYear, int currentMonth) {
        showAddCardDialog(cardTransform, currentYear, currentMonth);
    }

    /**
     * The raw cast passes the list as CardTransform items. Each element must already be a
     * CardTransform for the saved-cards screen to read it.
     */
    public void showCardOptions(List<SupportedOption> savedCards) {
        openSavedCards((List) savedCards);
    }

    /**
     * Differs from showCvvDialog(CVVDialogArguments) because it builds the arguments from the card
     * first.
     */
    public void showCvvDialog(CardPaymentOption cardPaymentOption, boolean groupInterfaceChanged) {
        showCvv(cardPaymentOption, groupInterfaceChanged);
    }

    /**
     * Delegates directly, so the caller must supply non-null arguments, such as those from
     * createPaymentArguments.
     */
    public void openPaymentGateway(PaymentActivityArguments paymentActivityArguments) {
        startPaymentActivity(paymentActivityArguments);
    }

    /**
     * Delegates, so the confirmation launch and all its analytics follow, with or without tracking
     * data.
     */
    public void showOrderConfirmation(OrderConfirmationArguments orderConfirmationArguments, EcommerceTrackingArguments ecommerceTrackingArguments) {
        startOrderConfirmation(orderConfirmationArguments, ecommerceTrackingArguments);
    }

    /**
     * Delegates; a null argument opens the orders screen without arguments.
     */
    public void showMyOrder(MyOrderArgument myOrderArgument) {
        openMyOrders(myOrderArgument);
    }
}
