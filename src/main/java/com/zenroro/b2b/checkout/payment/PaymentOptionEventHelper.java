/*
 * Turns an order-placed event from the checkout dispatcher into the next checkout step, and opens
 * the payment dialogs for the fragment it wraps. onEvent reads the payment type and the order's
 * requested gateway. Some types go straight to the order confirmation screen. Razorpay orders get
 * card or UPI fields added to the order params and start the Razorpay activity. The rest build a
 * PayU post string through getPaymentArguments and getPostData, then start the PayU activity.
 * Screens read their input from an "ARGUMENTS" extra or bundle key, and the wrapped fragment's own
 * "ARGUMENTS" parcelable supplies store-pickup and tracking data.
 */
package com.zenroro.b2b.checkout.payment;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.prisarel.lib.analytics.EcommerceTrackingOrderItem;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.otp.OtpDialog;
import com.zenroro.b2b.checkout.otp.OtpDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.AddCardDialog;
import com.zenroro.b2b.checkout.payment.cards.CVVDialog;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.cards.InputParam;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivity;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPay;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPayArguments;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.netbanking.NetBankingDialog;
import com.zenroro.b2b.checkout.payment.placeorder.OrderPlacedEvent;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationArguments;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.upi.UPIDialog;
import com.zenroro.b2b.checkout.payment.upi.UPIDialogArguments;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.myaccount.model.MyPaymentArguments;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodFragment;
import com.zenroro.b2b.service.MyAccountManager;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PostData;
import com.payu.india.PostParams.PaymentPostParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOptionEventHelper extends EventHelperAbstract {

    /**
     * Request code for the confirmation activity, and also a payment type that onEvent treats as
     * an immediate confirmation; setUpOrderConfirmation compares against the same value 16 written
     * as a literal.
     */
    public static final int ORDER_CONFIRMATION = 16;
    public static final String PAYU = "payu";
    public static final String PAYTM = "paytm";
    /**
     * Compared against the lowercased requested gateway name, so the server value may come in any
     * letter case.
     */
    public static final String RAZORPAY = "razorpay";

    public PaymentOptionEventHelper(AtomicFragment fragment) {
        super(fragment);
    }

    @Override
    public void addEventListeners() {
        // Registers under the same key that onEvent switches on and that removeEventListeners
        // removes; without this call onEvent is not reached for placed orders.
        APPNucleus.getmDispatcher().addEventListener("ORDER_PLACED_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        APPNucleus.getmDispatcher().removeEventListener("ORDER_PLACED_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "ORDER_PLACED_EVENT":
                OrderPlacedEvent orderPlacedEvent = (OrderPlacedEvent) event;
                // The wrapped fragment must hold a PaymentOptionFragmentArguments parcelable under
                // "ARGUMENTS", because the gateway branches read its tracking arguments.
                PaymentOptionFragmentArguments arguments = fragment.getArguments().getParcelable("ARGUMENTS");
                // Types 4 and 16 need no gateway step and go straight to the confirmation screen.
                if (orderPlacedEvent.getPaymentType() == 4 || orderPlacedEvent.getPaymentType() == ORDER_CONFIRMATION) {
                    setUpOrderConfirmation(orderPlacedEvent);
                } else if (orderPlacedEvent.getPaymentType() == 8) {
                    // For type 8 the confirmation is shown only when the banking block carries no
                    // params; when it has params this branch does nothing further here.
                    if (!orderPlacedEvent.getOrder().getTransactions().getBanking().hasParams()) {
                        setUpOrderConfirmation(orderPlacedEvent);
                    }
                } else {
                    // Every other type goes to a gateway: Razorpay when the requested gateway
                    // matches case-insensitively, otherwise the PayU path.
                    if (orderPlacedEvent.getOrder().getRequestedPG().toLowerCase().equals(RAZORPAY)) {
                        // Razorpay is given the order id, the selected option's title as its
                        // label, email and contact read from the order param map and cast to
                        // String, and the banking transaction id.
                        PaymentActivityRazorPayArguments paymentArguments = new PaymentActivityRazorPayArguments(orderPlacedEvent.getOrder().getOrderId()
                                , orderPlacedEvent.getSelectedPaymentOption().getTitle()
                                , (String) orderPlacedEvent.getOrder().getParam().get("email")
                                , (String) orderPlacedEvent.getOrder().getParam().get("contact")
                                , orderPlacedEvent.getOrder().getTransactions().getBanking().getTransactionId());
                        // Tracking data is passed along from the fragment arguments to the payment
                        // screen.
                        paymentArguments.setEcommerceTrackingArguments(arguments.getEcommerceTrackingArguments());
                        paymentArguments.setRazorPayKey(orderPlacedEvent.getOrder().getRazorPayKey());
                        // Card or UPI fields are put straight into the map returned by getParam,
                        // and that same map is then set on the activity arguments.
                        HashMap<String, String> params = orderPlacedEvent.getOrder().getParam();
                        // 2: new card, 10: UPI collect, 1: saved card
                        if(orderPlacedEvent.getPaymentType() == 2) {
                            // For a new card, holder name, number, CVV and expiry are added under
                            // the card[...] keys; the option's value must be a CardTransform or
                            // the cast fails.
                            CardTransform card = (CardTransform) orderPlacedEvent.getSelectedPaymentOption().getValue();
                            params.put("card[name]", card.getCardHoldersName());
                            params.put("card[number]", card.getCardNumber());
                            params.put("card[cvv]", card.getCvv());
                            params.put("card[expiry_month]", card.getExpMonth());
                            params.put("card[expiry_year]", card.getExpYear());
                        } else if(orderPlacedEvent.getPaymentType() == 10) {
                            // UPI collect casts the option itself, not its value, to read the VPA.
                            params.put("vpa", ((UPIPaymentOption) orderPlacedEvent.getSelectedPaymentOption()).getUpiIDValue());
                        } else if(orderPlacedEvent.getPaymentType() == 1) {
                            // A saved card needs only its CVV added; any other type passes the
                            // params unchanged.
                            params.put("card[cvv]", ((CardTransform) orderPlacedEvent.getSelectedPaymentOption().getValue()).getCvv());
                        }

                        paymentArguments.setParam(params);
                        launchRazorPayPaymentActivity(paymentArguments);
                    } else {
                        // getPaymentArguments returns null when no post data can be built or PayU
                        // reports a nonzero code, and in that case nothing is launched.
                        PaymentActivityArguments paymentArguments = getPaymentArguments(orderPlacedEvent.getOrder(), orderPlacedEvent.getOrder().getTransactions().getBanking(), orderPlacedEvent.getSelectedPaymentOption());
                        if (paymentArguments != null) {
                            // The request URL comes from the banking block rather than from the
                            // built post data.
                            paymentArguments.setRequestUrl(orderPlacedEvent.getOrder().getTransactions().getBanking().getRequestURL());
                            paymentArguments.setEcommerceTrackingArguments(arguments.getEcommerceTrackingArguments());
                            launchPaymentActivity(paymentArguments);
                        }
                    }
                }
                break;
        }

    }

    /**
     * Builds confirmation arguments from the account's contact details and the placed order, then
     * hands them, with the fragment's tracking data, to showOrderConfirmationDialog.
     */
    public void setUpOrderConfirmation(OrderPlacedEvent orderPlacedEvent) {
        PaymentOptionFragmentArguments arguments = fragment.getArguments().getParcelable("ARGUMENTS");

        String email = MyAccountManager.getInstance().getPrimaryEmail();
        String phone = MyAccountManager.getInstance().getPhoneNumber();
        // Missing or empty contact details are replaced by generic placeholder text, so the
        // confirmation screen gets non-empty values for both.
        if(email == null || email.isEmpty()) {
            email = "Registered Email";
        }

        if(phone == null || phone.isEmpty()) {
            phone = "Registered Phone Number";
        }
        // The bag count is reset to 0 before the confirmation opens, because the order has been
        // placed.
        MyAccountManager.getInstance().setBagCount(0);
        OrderConfirmationArguments orderConfirmationArguments = null;
        // Type 16 passes a null payment title; every other type passes the selected option's
        // title, so those events must carry a selected option.
        if (orderPlacedEvent.getPaymentType() == 16) {
            orderConfirmationArguments = new OrderConfirmationArguments(phone,
                    email, orderPlacedEvent.getOrder().getOrderId(), arguments.isStorePickUp(), null);
        } else {
            orderConfirmationArguments = new OrderConfirmationArguments(phone,
                    email, orderPlacedEvent.getOrder().getOrderId(), arguments.isStorePickUp(), orderPlacedEvent.getSelectedPaymentOption().getTitle());

        }
        showOrderConfirmationDialog(orderConfirmationArguments, arguments.getEcommerceTrackingArguments());
    }

    /**
     * Builds PayU payment parameters from the server's gateway request parameters. It turns them
     * into a post string for the selected option, then wraps that with the order id, fixed success
     * and failure paths, a label and contact details. Returns null when no post data is produced
     * or its code is nonzero.
     */
    private PaymentActivityArguments getPaymentArguments(final OrderResponse.Data responseData, final OrderResponse.Banking selectedBank, PaymentListTransformAbstract paymentOption) {
        PaymentGateWayArguments gateWayArguments = selectedBank.getRequestParameters();
        PaymentActivityArguments arguments = null;
        PayuConfig payuConfig = new PayuConfig();
        payuConfig.setEnvironment(0);
        PaymentParams mPaymentParams = new PaymentParams();
        // Key, amount, product, name, email, phone, enforced method, transaction id, return URLs
        // and hash are copied as given; the hash comes from the server and is not computed here.
        mPaymentParams.setKey(gateWayArguments.getKey());
        mPaymentParams.setAmount(gateWayArguments.getamount());
        mPaymentParams.setProductInfo(gateWayArguments.getproduct());
        mPaymentParams.setFirstName(gateWayArguments.getname());
        mPaymentParams.setEmail(gateWayArguments.getemail());
        mPaymentParams.setPhone(gateWayArguments.getphone());
        mPaymentParams.setEnforcePayMethod(gateWayArguments.getEnforce_paymethod());

        // Offer key, udf1 to udf5 and saved-card credentials are optional, and each is set only
        // when non-null.
        if (gateWayArguments.getOfferKey() != null) {
            mPaymentParams.setOfferKey(gateWayArguments.getOfferKey());
        }


        mPaymentParams.setTxnId(gateWayArguments.gettxnid());
        mPaymentParams.setSurl(gateWayArguments.getSurl());
        mPaymentParams.setFurl(gateWayArguments.getfurl());

        if (gateWayArguments.getudf1() != null) {
            mPaymentParams.setUdf1(gateWayArguments.getudf1());
        }

        if (gateWayArguments.getudf2() != null) {
            mPaymentParams.setUdf2(gateWayArguments.getudf2());
        }

        if (gateWayArguments.getudf3() != null) {
            mPaymentParams.setUdf3(gateWayArguments.getudf3());
        }
        if (gateWayArguments.getudf4() != null) {
            mPaymentParams.setUdf4(gateWayArguments.getudf4());
        }
        if (gateWayArguments.getudf5() != null) {
            mPaymentParams.setUdf5(gateWayArguments.getudf5());
        }
        mPaymentParams.setHash(gateWayArguments.gethash());

        if (gateWayArguments.getsavecard() != null) {
            mPaymentParams.setUserCredentials(gateWayArguments.getsavecard());
        }

        // getPostData adds card or bank fields to mPaymentParams and builds the string from it, so
        // it must run after all common fields above are set.
        PostData postData = getPostData(paymentOption, mPaymentParams);
        if (postData != null) {
            // finally set the postData string in PayuConfig object
            if (postData.getCode() == 0) {
                payuConfig.setData(postData.getResult());
                // A banking type code of exactly NET_BANKING labels the payment Net Banking; any
                // other code is labelled Debit / Credit Card.
                arguments = new PaymentActivityArguments(payuConfig, responseData.getOrderId(),
                        "payment/confirmation/success", "payment/confirmation/failure",
                        selectedBank.getPaymentTypeCode().equals("NET_BANKING") ? "Net Banking" : "Debit / Credit Card",
                        mPaymentParams.getEmail(), mPaymentParams.getPhone());

            } else {
                APPNucleus.showToast(postData.getResult());
            }
        }
        return arguments;
    }

    /**
     * Adds the option-specific fields to the shared PaymentParams and builds the PayU post data,
     * using CC for both card types and NB for net banking. Types other than 1, 2 and 3, or any
     * exception while building, give null.
     */
    private PostData getPostData(PaymentListTransformAbstract paymentOption, PaymentParams mPaymentParams) {
        switch (paymentOption.getType()) {
            case 1:
                // saved card, paid by token
                CardTransform cardTransform = ((CardPaymentOption) paymentOption).getValue();
                // A saved card is sent by its token, so only the CVV and holder name go with it,
                // and no number or expiry.
                mPaymentParams.setCardToken(cardTransform.getCardToken());
                mPaymentParams.setCvv(cardTransform.getCvv());
                mPaymentParams.setNameOnCard(cardTransform.getCardHoldersName());
                try {
                    // Any failure building the post data is printed and falls through to the final
                    // return null.
                    return new PaymentPostParams(mPaymentParams, "CC").getPaymentPostParams();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                // new card
                CardTransform cardTransForm = ((CardPaymentOption) paymentOption).getValue();
                mPaymentParams.setCardNumber(cardTransForm.getCardNumber());
                mPaymentParams.setNameOnCard(cardTransForm.getCardHoldersName());
                mPaymentParams.setExpiryMonth(cardTransForm.getExpMonth());
                mPaymentParams.setExpiryYear(cardTransForm.getExpYear());
                mPaymentParams.setCvv(cardTransForm.getCvv());
                // The save-for-next-transaction flag becomes 1 or 0 for the store-card field.
                mPaymentParams.setStoreCard(cardTransForm.isSaveForNextTransaction() ? 1 : 0);

                try {
                    return new PaymentPostParams(mPaymentParams, "CC").getPaymentPostParams();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // net banking
                CommonPaymentOption salesCommonPaymentOption = (CommonPaymentOption) paymentOption;
                // The bank code is the selected option's payment type code.
                mPaymentParams.setBankCode(salesCommonPaymentOption.getValue().getPaymentTypeCode());

                try {
                    return new PaymentPostParams(mPaymentParams, "NB").getPaymentPostParams();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return null;
    }

    /**
     * Opens the bank list as a full-screen child dialog, passing the list under ARGUMENTS and the
     * caller's type under TYPE.
     */
    public void showBankList(ArrayList<CommonTransform> bankItem, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ARGUMENTS", bankItem);
        bundle.putInt("TYPE", type);
        NetBankingDialog netBankingDialog = new NetBankingDialog();
        netBankingDialog.setArguments(bundle);
        netBankingDialog.setStyle(0, R.style.AppTheme);
        netBankingDialog.show(fragment.getChildFragmentManager(), NetBankingDialog.class.getName());

    }


    /**
     * Reuses the payment method screen to list saved cards, shown as a full-screen child dialog
     * titled Saved Cards.
     */
    public void showSavedCardsList(List<CardTransform> cards) {
        Bundle b = new Bundle();
        b.putParcelable("ARGUMENTS", new MyPaymentArguments(cards, true, "Saved Cards", 8));
        MyPaymentMethodFragment myPaymentFragment = new MyPaymentMethodFragment();
        myPaymentFragment.setArguments(b);
        myPaymentFragment.setStyle(0, R.style.AppTheme);
        myPaymentFragment.show(fragment.getChildFragmentManager(), "MyPaymentMethod");
    }

    public void handleCVVEvent(CardPaymentOption cardPaymentOption, boolean cvvMandatory) {
        CardTransform cardTransform = cardPaymentOption.getValue();
        // AMEX cards allow a 4-digit CVV and any other card type 3; for example a VISA card gives
        // maxLength 3.
        int maxLength = cardTransform.getCardType().equals("AMEX") ? 4 : 3;
        InputParam inputParam = new InputParam();
        inputParam.setHint(APPNucleus.getAppContext().getString(R.string.cvv_hint));
        inputParam.setTextInputType(3);
        // The first argument is the masked card number wrapped between the bracket start and
        // bracket end strings.
        CVVDialogArguments dialogArguments = new CVVDialogArguments(APPNucleus.getAppContext().getString(R.string.bracket_start) + cardTransform.getCardNumberMorphed() + APPNucleus.getAppContext().getString(R.string.bracket_end), cvvMandatory, maxLength, 2, inputParam);
        dialogArguments.setTitle(APPNucleus.getAppContext().getString(R.string.cvv));
        dialogArguments.setEmptyError(APPNucleus.getAppContext().getString(R.string.cvv_empty_error));
        showCVVDialog(dialogArguments);
    }

    public void showCVVDialog(CVVDialogArguments cvvDialogArguments) {
        Bundle b = new Bundle();
        b.putParcelable("ARGUMENTS", cvvDialogArguments);
        CVVDialog cvvDialog = new CVVDialog();
        cvvDialog.setArguments(b);
        cvvDialog.setStyle(0, R.style.TransulentDialog_DimTransparent);
        // Shown on the activity's fragment manager rather than the fragment's child manager, as
        // are the OTP and UPI dialogs.
        cvvDialog.show(fragment.getActivity().getSupportFragmentManager(), "CVVDialog");
    }

    public void showOtpDialog(OtpDialogArguments dialogArguments) {
        Bundle b = new Bundle();
        b.putParcelable("ARGUMENTS", dialogArguments);
        OtpDialog otpDialog = new OtpDialog();
        otpDialog.setArguments(b);
        otpDialog.setStyle(0, R.style.TransulentDialog_DimTransparent);
        otpDialog.show(fragment.getActivity().getSupportFragmentManager(), "OtpDialog");
    }

    public void showUPIDialog(UPIDialogArguments dialogArguments) {
        Bundle b = new Bundle();
        b.putParcelable("ARGUMENTS", dialogArguments);
        UPIDialog upiDialog = new UPIDialog();
        upiDialog.setArguments(b);
        upiDialog.setStyle(0, R.style.TransulentDialog_DimTransparent);
        upiDialog.show(fragment.getActivity().getSupportFragmentManager(), "UPIDialog");
    }

    public void showAddCardDialog(CardTransform cardTransform, int year, int month) {
        Bundle b = new Bundle();
        b.putParcelable("ARGUMENTS", cardTransform);
        b.putInt("YEAR", year);
        b.putInt("MONTH", month);
        AddCardDialog addCardDialog = new AddCardDialog();
        addCardDialog.setArguments(b);
        addCardDialog.setStyle(0, R.style.AppTheme);
        // Shares the MyPaymentMethod tag with the saved cards list, and it is also shown on the
        // child fragment manager.
        addCardDialog.show(fragment.getChildFragmentManager(), "MyPaymentMethod");
    }

    public void launchRazorPayPaymentActivity(PaymentActivityRazorPayArguments arguments) {
        Intent intent = new Intent(fragment.getActivity(), PaymentActivityRazorPay.class);
        intent.putExtra("ARGUMENTS", arguments);
        // Started from the fragment with request code 1, so the result comes back to the fragment;
        // launchPaymentActivity uses the same code for PayU.
        fragment.startActivityForResult(intent, 1);
    }

    public void launchPaymentActivity(PaymentActivityArguments arguments) {
        Intent intent = new Intent(fragment.getActivity(), PaymentActivity.class);
        intent.putExtra("ARGUMENTS", arguments);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Starts the confirmation activity, then logs the purchase. Without tracking data it logs a
     * plain event with the order id. Otherwise it sends e-commerce tracking, AppsFlyer revenue,
     * one payment_successful event and one ordersuccess event per item.
     */
    public void showOrderConfirmationDialog(OrderConfirmationArguments arguments, final EcommerceTrackingArguments ecommerceTrackingArguments) {
        Intent intent = new Intent(fragment.getActivity(), OrderConfirmationActivity.class);
        intent.putExtra("ARGUMENTS", arguments);
        // Started from the activity, not the fragment, with request code 16, so the activity
        // receives the result.
        fragment.getActivity().startActivityForResult(intent, ORDER_CONFIRMATION);
        if (ecommerceTrackingArguments == null) {
            NowAnalytics.getInstance().logEvent(9, null, arguments.getOrderID(), null);
        } else {
            // The order id is written into the tracking arguments first, so every later log call
            // and each per-item Order_Id carry it.
            ecommerceTrackingArguments.setOrderId(arguments.getOrderID());
            NowAnalytics.getInstance().logEcommerceTracking(ecommerceTrackingArguments);
            AppsFlyerManager.trackRevenue(ecommerceTrackingArguments);
            List<EcommerceTrackingOrderItem> listAppsFlyer = ecommerceTrackingArguments.getItems();
            //Event - Payment successful
            Map<String, Object> eventValuePaymentSuccess = new HashMap<String, Object>();
            eventValuePaymentSuccess.put("Payable_amount", ecommerceTrackingArguments.getOrderAmount());
            eventValuePaymentSuccess.put("Cart_Amount", ecommerceTrackingArguments.getSubTotal());
            eventValuePaymentSuccess.put("Coupon_Code_Applied", ecommerceTrackingArguments.isCouponCodeApplied());
            eventValuePaymentSuccess.put("Coupon_Code_Applied_Name", ecommerceTrackingArguments.getCoupon());
            eventValuePaymentSuccess.put("Coupon_Code_Applied_Amount", ecommerceTrackingArguments.getDiscount());
            eventValuePaymentSuccess.put("Zip_code", ecommerceTrackingArguments.getPincode());
            eventValuePaymentSuccess.put("Payment_method", arguments.getTitle());
            AppsFlyerManager.logEvent(eventValuePaymentSuccess, "payment_successful");

            //Event - Order success, one per item
            Map<String, Object> eventValueOrderSuccess = new HashMap<String, Object>();
            for (int i = 0; i < listAppsFlyer.size(); i++) {
                EcommerceTrackingOrderItem eTOI = listAppsFlyer.get(i);
                eventValueOrderSuccess.put("Style_Id", eTOI.getStyleId());
                eventValueOrderSuccess.put("Product_Name", eTOI.getProductName());
                eventValueOrderSuccess.put("Order_Id", ecommerceTrackingArguments.getOrderId());
                eventValueOrderSuccess.put("Tax", ecommerceTrackingArguments.getTax());
                eventValueOrderSuccess.put("Payable_amount", ecommerceTrackingArguments.getOrderAmount());
                eventValueOrderSuccess.put("Currency", "INR");
                eventValueOrderSuccess.put("App_version", "2.1.3");
                eventValueOrderSuccess.put("Shipping_charges", ecommerceTrackingArguments.getShipping());
                eventValueOrderSuccess.put("MRP", eTOI.getMrp());
                eventValueOrderSuccess.put("Brand", eTOI.getBrandName());
                eventValueOrderSuccess.put("Quantity", eTOI.getQty());
                // A sell price of 0 means no sale price, so MRP is sent as the sell price with
                // zero discount; for example MRP 999 and sell price 0 give Sell_Price 999 and
                // Discount 0.
                if (eTOI.getSellPrice() != 0) {
                    eventValueOrderSuccess.put("Sell_Price", eTOI.getSellPrice());
                    eventValueOrderSuccess.put("Discount", eTOI.getDiscount());
                } else {
                    eventValueOrderSuccess.put("Sell_Price", eTOI.getMrp());
                    eventValueOrderSuccess.put("Discount", 0);
                }
                eventValueOrderSuccess.put("Product_Id", eTOI.getSkuId());
                eventValueOrderSuccess.put("Shipping_method", eTOI.getShippingMethod());
                eventValueOrderSuccess.put("Payment_method", arguments.getTitle());
                eventValueOrderSuccess.put("Size_Selected", eTOI.getSize());
                AppsFlyerManager.logEvent(eventValueOrderSuccess, "ordersuccess");

            }
        }
    }
}
