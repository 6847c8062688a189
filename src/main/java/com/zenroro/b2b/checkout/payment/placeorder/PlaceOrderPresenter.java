/*
 * Builds an order request from the checkout arguments and the chosen payment option, places it
 * through PlaceOrderInteractor on the io scheduler, and reports the outcome as dispatcher events.
 * placeOrder turns the selection into a list of payments. With full loyalty applied, that list is
 * the loyalty payment alone; otherwise it is one payment for the chosen option type plus an
 * optional loyalty payment. The selected option and the loyalty flag are kept in fields that
 * onComplete later reads to build an OrderPlacedEvent, so placeOrder must come before completion.
 * Progress is shown on start and hidden on both completion and failure.
 */
package com.zenroro.b2b.checkout.payment.placeorder;

import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragmentArguments;
import com.zenroro.b2b.checkout.payment.PaymentOptionsListView;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.business.OverView;
import com.zenroro.b2b.checkout.payment.placeorder.business.PaymentDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.PlaceOrderInteractor;
import com.zenroro.b2b.checkout.payment.placeorder.business.PlaceOrderParam;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.payment.cardlessemi.business.CardLessEMIPaymentOption;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.interactors.ServiceStatusEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class PlaceOrderPresenter extends ProcessorPresenter<PaymentOptionsListView, OrderResponse, PlaceOrderParam, PlaceOrderInteractor> {
    /**
     * One event instance serves every service-status failure, and each dispatch overwrites its
     * message and error type.
     */
    final ServiceStatusEvent serviceStatusEvent = new ServiceStatusEvent();
    /**
     * Set by getPaymentDetail for each order and cleared by onComplete after a non-loyalty order.
     */
    PaymentListTransformAbstract selectedPaymentOption;
    /**
     * Copy of loyaltyApplied for the order in flight. onComplete uses it to choose payment type 16
     * and then resets it.
     */
    boolean isFullLoyaltyApplied=false;

    public void placeOrder(PaymentOptionFragmentArguments arguments, PaymentListTransformAbstract paymentListTransformAbstract, LoyaltyDetails loyaltyDetails, boolean loyaltyApplied, boolean isWalletPresent, PaymentBasedDetails paymentBasedDetails) {
        // When loyaltyDetails is null the loyalty amount is 0, so no LOYALTY payment is added. The
        // overview total becomes the amount of the main payment.
        PaymentDetails paymentDetail = getPaymentDetail(paymentListTransformAbstract, arguments.getOverview().total, loyaltyDetails != null ? loyaltyDetails.getTotalLoyaltyAmount() : 0,loyaltyApplied,isWalletPresent);
        // With loyalty applied, the caller's paymentBasedDetails go into the request unchanged.
        // Otherwise the mode, monetary type and amount are copied from the selected option into a
        // new PricingOverallPaymentDetails, so paymentListTransformAbstract must be non-null in
        // that branch.
        if (loyaltyApplied){
            load(new PlaceOrderParam(arguments.getAddressId(), paymentDetail, arguments.getItems(), new OverView(arguments.getOverview()),paymentBasedDetails,loyaltyDetails));
        }else{
            load(new PlaceOrderParam(arguments.getAddressId(), paymentDetail, arguments.getItems(), new OverView(arguments.getOverview()), new PricingOverallPaymentDetails(paymentListTransformAbstract.getPaymentBasedDetails().getMode(),paymentListTransformAbstract.getPaymentBasedDetails().getMonetaryType(),paymentListTransformAbstract.getPaymentBasedDetails().getAmount()),loyaltyDetails));
        }

    }

    /**
     * Example: a saved card (type 1) with finalPrice 1200, a loyalty amount of 150 and a wallet
     * present gives two payments, 1200 by card and then 150 as LOYALTY. With loyaltyApplied true,
     * the same input gives only the 150 LOYALTY payment, and without a wallet that list is empty.
     */
    private PaymentDetails getPaymentDetail(PaymentListTransformAbstract paymentListTransformAbstract, double finalPrice, double totalLoyalitAmount,boolean loyaltyApplied,boolean isWalletPresent) {
        this.selectedPaymentOption = paymentListTransformAbstract;
        this.isFullLoyaltyApplied = loyaltyApplied;
        List<PaymentDetails.Payment> payments = new ArrayList<>();

        if(loyaltyApplied) {
                loyaltyPayment(totalLoyalitAmount, payments, isWalletPresent);
        }else{
            // Each case casts the option to the class expected for its type, so a type that does
            // not match its class throws ClassCastException. An unknown type adds no main payment,
            // which leaves at most the loyalty entry.
            switch (paymentListTransformAbstract.getType()) {
                // Type 2, a new card: sends the save flag, the description and the bank code, with
                // no PG code or token; the requested gateway comes from the option itself.
                case 2:
                    CardTransform cardTransform = ((CardPaymentOption) paymentListTransformAbstract).getValue();
                    PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(cardTransform.isSaveForNextTransaction(),
                            null,
                            null,
                            selectedPaymentOption.getDescription(),
                            cardTransform.getBankCode());

                    payments.add(new PaymentDetails.Payment(finalPrice,
                            cardTransform.getTypeCode(),
                            paymentDetail,
                            selectedPaymentOption.getRequestedPG()));


                    break;
                // Type 1, a saved card: the saved flag is always true, and the card's PG code and
                // token identify the stored card. The same PG code is also sent as the requested
                // gateway.
                case 1:
                    CardTransform savedCardTransform = ((CardPaymentOption) paymentListTransformAbstract).getValue();

                    PaymentDetails.PaymentDetail savedPaymentDetail = new PaymentDetails.PaymentDetail(true,
                            savedCardTransform.getPgCode(),
                            savedCardTransform.getCardToken(),
                            selectedPaymentOption.getDescription(),
                            savedCardTransform.getCardType());


                    payments.add(new PaymentDetails.Payment(finalPrice,
                            savedCardTransform.getTypeCode(),
                            savedPaymentDetail,
                            savedCardTransform.getPgCode()));
                    break;

                // Type 8 takes its requested gateway from the WalletDetails value and its type
                // code from the option; the detail carries only the description.
                case 8:
                    WalletDetails walletDetails = (WalletDetails) selectedPaymentOption.getValue();
                    PaymentDetails.PaymentDetail paymentDetail1 = new PaymentDetails.PaymentDetail(false,
                            null,
                            null,
                            selectedPaymentOption.getDescription(),
                            null);
                    payments.add(new PaymentDetails.Payment(finalPrice,
                            paymentListTransformAbstract.getPaymentTypeCode(),
                            paymentDetail1,
                            walletDetails.getRequestedPG()));
                    break;
                // Types 9 and 3 share one shape: the CommonTransform value supplies the detail's
                // code and the requested gateway, while the payment's type code comes from the
                // option.
                case 9:
                    CommonTransform netBankingTransform = ((CommonPaymentOption) paymentListTransformAbstract).getValue();
                    PaymentDetails.PaymentDetail netBankingPaymentDetail = new PaymentDetails.PaymentDetail(false,
                            null,
                            null,
                            selectedPaymentOption.getDescription(),
                            netBankingTransform.getPaymentTypeCode());
                    payments.add(new PaymentDetails.Payment(finalPrice,
                            paymentListTransformAbstract.getPaymentTypeCode(),
                            netBankingPaymentDetail,
                            netBankingTransform.getRequestedPG()));

                    break;
                // Type 4 sends no gateway and no extra detail code, only the description and the
                // option's type code.
                case 4:
                    PaymentDetails.PaymentDetail offerPaymentDetail = new PaymentDetails.PaymentDetail(false,
                            null,
                            null,
                            selectedPaymentOption.getDescription(),
                            null);
                    payments.add(new PaymentDetails.Payment(finalPrice,
                            selectedPaymentOption.getPaymentTypeCode(),
                            offerPaymentDetail,
                            null));
                    break;
                case 3:
                    CommonTransform codTransform = ((CommonPaymentOption) paymentListTransformAbstract).getValue();
                    PaymentDetails.PaymentDetail codPaymentDetail = new PaymentDetails.PaymentDetail(false,
                            null,
                            null,
                            selectedPaymentOption.getDescription(),
                            codTransform.getPaymentTypeCode());
                    payments.add(new PaymentDetails.Payment(finalPrice,
                            paymentListTransformAbstract.getPaymentTypeCode(),
                            codPaymentDetail,
                            codTransform.getRequestedPG()));

                    break;
                // Type 10 reads the detail code and the gateway straight from the option; no
                // wrapped value is unpacked.
                case 10:
                    UPIPaymentOption codTransformupi = ((UPIPaymentOption) paymentListTransformAbstract);
                    PaymentDetails.PaymentDetail codPaymentDetailupi = new PaymentDetails.PaymentDetail(false,
                            null,
                            null,
                            selectedPaymentOption.getDescription(),
                            codTransformupi.getPaymentTypeCode());
                    payments.add(new PaymentDetails.Payment(finalPrice,
                            paymentListTransformAbstract.getPaymentTypeCode(),
                            codPaymentDetailupi,
                            codTransformupi.getRequestedPG()));

                    break;
                // Type 17 puts the provider value in the detail's last field, where the other
                // types put a bank or type code.
                case 17:
                    CardLessEMIPaymentOption cardLessTransform = ((CardLessEMIPaymentOption) paymentListTransformAbstract);
                    PaymentDetails.PaymentDetail cardLessPaymentDetail = new PaymentDetails.PaymentDetail(false,
                            null,
                            null,
                            selectedPaymentOption.getDescription(),
                            cardLessTransform.getCardlessProviderValue());
                    payments.add(new PaymentDetails.Payment(finalPrice,
                            cardLessTransform.getPaymentTypeCode(),
                            cardLessPaymentDetail,
                            cardLessTransform.getRequestedPG()));
                    break;
                default:

                    break;

            }
            // The loyalty entry is appended after the main payment, so when present it is always
            // last.
            loyaltyPayment(totalLoyalitAmount, payments, isWalletPresent);
        }
        return new PaymentDetails(payments);
    }

    /**
     * Adds a LOYALTY payment only when the amount is positive and a wallet is present. A zero or
     * negative amount, or no wallet, leaves the list untouched. "LOYALTY" serves as both the
     * description and the type code.
     */
    private void loyaltyPayment(double totalLoyalitAmount, List<PaymentDetails.Payment> payments,boolean isWalletPresent) {
        if(totalLoyalitAmount>0 && isWalletPresent){
            PaymentDetails.PaymentDetail loyaltyPaymentDetail = new PaymentDetails.PaymentDetail(false,
                    null,
                    null,
                    "LOYALTY",
                    null);
            payments.add(new PaymentDetails.Payment(totalLoyalitAmount,
                    "LOYALTY",
                    loyaltyPaymentDetail,
                    null));
        }
    }

    @Override
    protected void createInteractor(PlaceOrderParam param) {
        interactor = new PlaceOrderInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int errorCode, String message) {
        // The view may have detached while the request ran, so progress is hidden only when a view
        // is attached.
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // Code 6 goes out as a service-status event with no toast. Every other code shows the
        // message as a toast, and code 4 also asks for the login view.
        if (errorCode == 6) {
            serviceStatusEvent.setMessage(message);
            serviceStatusEvent.setErrorType(errorType);
            APPNucleus.getmDispatcher().dispatchEvent(serviceStatusEvent);
        } else {
            APPNucleus.showToast(message);
            if (errorCode == 4) {
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_LOGIN_VIEW", null));
            }
        }

    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // A full-loyalty order reports type 16 and a null option instead of the stored selection.
        // It resets only the loyalty flag.
        if (isFullLoyaltyApplied){
           // 16: payment type for a full loyalty payment
           APPNucleus.getmDispatcher().dispatchEvent(new OrderPlacedEvent(getResult().getData(), null, 16));
           isFullLoyaltyApplied=false;
        }else {
            // Relies on placeOrder having set selectedPaymentOption for this order. The field is
            // cleared afterwards, so it cannot carry over into the next order's event.
            APPNucleus.getmDispatcher().dispatchEvent(new OrderPlacedEvent(getResult().getData(), selectedPaymentOption, selectedPaymentOption.getType()));
            selectedPaymentOption=null;
        }
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Progress appears as soon as loading starts; both onComplete and onFail hide it.
        getView().showProgressWithoutMessage();
    }
}
