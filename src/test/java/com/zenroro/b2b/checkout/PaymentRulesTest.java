/*
 * Calls the payment interactors and the API client directly, with no screen, against ShopBackend.
 * Before each test a signed-in customer has one item in the bag, and the shipping details for
 * pincode 560001 are fetched. The inherited run helper subscribes on the io scheduler and waits
 * for completion or an error, so each test then reads the subscriber's recorded events. The order
 * helper builds a payment of 1749 for that single item at the first shipping address, varied only
 * by method code and gateway.
 */
package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionInteractor;
import com.zenroro.b2b.checkout.payment.business.PaymentValidation;
import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.business.OverView;
import com.zenroro.b2b.checkout.payment.placeorder.business.PaymentDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.PlaceOrderInteractor;
import com.zenroro.b2b.checkout.payment.placeorder.business.PlaceOrderParam;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.shipping.Data;
import com.zenroro.b2b.service.AuthenticationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.ApiClient;

import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import shop.backend.ShopBackend;

/**
 * The payment step's rules against the backend: the methods open to the bag (the amount first, cash on delivery
 * where the pincode allows it), and an order whose item went out of stock meanwhile fails with the error type
 * the payment step acts on; an online order is paid only by the gateway's payment id.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest extends CheckoutTestBase {

    /**
     * The shipping details fetched in set-up supply the payment types, products, address and
     * overview to every request.
     */
    private Data shipping;

    @Before
    public void bagAtAPincode() throws Exception {
        signIn();
        addToBag("AR1001-M");
        shipping = APPNucleus.getUiAPIClient()
                .getShippingDetails("560001", AuthenticationManager.getInstance().getAccessToken(), true, true, false)
                .execute().body().getData();
    }

    @Test
    public void theMethodsOpenToTheBagFollowTheAmountWithCashOnDelivery() {
        // The methods are chosen for an amount of 1749 and the customer's mobile number.
        PaymentMethodParams params = new PaymentMethodParams(shipping.getPaymentTypes(), 1749, "9876543210",
                shipping.getProducts(), false, false, true, null);

        params.setLoyaltyDetails(shipping.getLoyaltyDetails());

        PaymentResultTransform result = run(new PaymentOptionInteractor(params, Schedulers.io(), null), params)
                .getOnNextEvents().get(0);

        List<IViewType> items = result.getPaymentListItems();
        // The list must begin with an item of view type 5. Only items that are
        // PaymentListTransformAbstract carry a method code, so only those are collected.
        assertEquals(5, items.get(0).getViewType());
        List<String> codes = new ArrayList<>();
        for (IViewType item : items) {
            if (item instanceof PaymentListTransformAbstract) {
                codes.add(((PaymentListTransformAbstract) item).getPaymentTypeCode());
            }
        }
        assertTrue(codes.toString(), codes.contains("CASH_ON_DELIVERY"));
        assertTrue(codes.toString(), codes.contains("NET_BANKING"));
    }

    private PlaceOrderParam order(String code, String gateway) {
        PaymentDetails payment = new PaymentDetails(Collections.singletonList(new PaymentDetails.Payment(1749,
                code, new PaymentDetails.PaymentDetail(false, null, null, code, null), gateway)));
        // The first key of the shipping address map is used as the delivery address.
        return new PlaceOrderParam(shipping.getShippingAddresses().keySet().iterator().next(), payment,
                Collections.singletonList(new ProductPaymentItem("AR1001-M", "standard", "", 1)),
                new OverView(shipping.getOverview()), new PricingOverallPaymentDetails("POSTPAID", null, 0), null);
    }

    @Test
    public void anItemOutOfStockFailsTheOrderWithItsErrorType() {
        // The payment endpoint is made to fail with status 400 and the out-of-stock error type.
        ShopBackend.fail("/m/mobapi/payment/v2", 400, "IMS_OUT_OF_STOCK");
        PlaceOrderParam order = order("CASH_ON_DELIVERY", null);

        TestSubscriber<OrderResponse> placed = run(new PlaceOrderInteractor(order, Schedulers.io(), null), order);

        // The error event wraps the InteractionException as its cause, and the service error type
        // it carries is what the payment step acts on.
        InteractionException error = (InteractionException) placed.getOnErrorEvents().get(0).getCause();
        assertEquals("IMS_OUT_OF_STOCK", error.getServiceErrorType());
    }

    /** Razorpay's answer goes to the validator: a failed payment's description leaves the order unpaid, a payment id pays it. */
    @Test
    public void onlyTheGatewaysPaymentIdPaysAnOnlineOrder() throws Exception {
        PlaceOrderParam order = order("UPI", "RAZORPAY");
        // The placed order's banking transaction id is the id the validator is called with.
        String transaction = run(new PlaceOrderInteractor(order, Schedulers.io(), null), order).getOnNextEvents().get(0)
                .getData().getTransactions().getBanking().getTransactionId();

        // A parameter holding a failure description leaves the order Pending; a later call with
        // the gateway's payment id marks it Paid.
        ApiClient.getInstance().validatePayment(new PaymentValidation(transaction,
                new PaymentValidation.RequestParameter("Payment failed"))).execute();
        assertEquals("Pending", ShopBackend.store().user(EMAIL).orders.get(0).get("paymentStatus").getAsString());

        ApiClient.getInstance().validatePayment(new PaymentValidation(transaction,
                new PaymentValidation.RequestParameter("pay_Q1w2e3"))).execute();
        assertEquals("Paid", ShopBackend.store().user(EMAIL).orders.get(0).get("paymentStatus").getAsString());
    }
}
