/*
 * Part of the shop-backend stand-in (see ShopBackend): payment methods for the bag, card bins, wallet OTPs, placing
 * the order, payment confirmation, saved cards and loyalty points. The payment gateways themselves (PayU, Razorpay,
 * PhonePe) are outside services: placing an online-paid order answers the gateway's request parameters, as the real
 * backend does, and the order counts as paid once the gateway's result is validated (payment/validator).
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PaymentApi {

    private PaymentApi() {
    }

    static void register(Router r) {
        r.on("POST", "/m/mobapi/payment/methods/v7", PaymentApi::methods)
                .on("GET", "/m/api/payment/{cardNumberPrefix}", PaymentApi::cardType)
                .on("POST", "/m/mobapi/payment/otp/generateOtp", PaymentApi::walletOtp)
                .on("POST", "/m/mobapi/payment/otp/validateOtp", PaymentApi::validateWalletOtp)
                .on("POST", "/m/mobapi/payment/phonepe/validatevpa", PaymentApi::validateVpa)
                .on("POST", "/m/mobapi/payment/v2", PaymentApi::placeOrder)
                .on("POST", "/m/mobapi/payment/validator", PaymentApi::validate)
                .on("POST", "/m/api/payment/deletePaymentCard", PaymentApi::deleteCard)
                .on("GET", "/m/mobapi/loyaltyPointsData/{orderId}", PaymentApi::orderLoyalty)
                .on("GET", "/m/mobapi/loyalty/getAllBrands", PaymentApi::loyaltyBrands)
                .on("GET", "/m/mobapi/loyalty/brandMoreInfo/{brand}", PaymentApi::loyaltyInfo)
                .on("POST", "/m/mobapi/loyalty/transactions", PaymentApi::loyaltyTransactions);
    }

    /** The code the app's payment step knows cash on delivery by (the orders keep "COD"). */
    static final String APP_COD = "CASH_ON_DELIVERY";

    /**
     * The order, its cash-on-delivery payment under the orders' code. An online-paid order keeps the bag (its coupon
     * and delivery choices) until the gateway's result is validated, so that an unpaid order can be paid again; PayU's
     * request names all five user-defined fields, empty where unused, and the customer's
     * credentials (merchant key:customer) that saved cards are kept under; Paytm's request is posted to its page;
     * PhonePe's names the merchant's settings, Snapmint's (RALLEREL) its page and where it returns.
     */
    private static JsonObject placeOrder(Exchange x) {
        for (JsonObject payment : Json.objects(Json.list(Json.child(x.bodyObject(), "paymentDetails"), "payments"))) {
            if (APP_COD.equals(Json.str(payment, "paymentTypeCode"))) {
                payment.addProperty("paymentTypeCode", "COD");
            }
        }
        Store.User user = x.user();
        Map<String, Integer> bag = new LinkedHashMap<>(user.bag);
        Map<String, JsonObject> shipping = new HashMap<>(user.shippingChoice);
        String coupon = user.coupon;
        JsonObject answer = OrderApi.placeOrder(x);
        JsonObject banking = Json.child(Json.child(Json.child(answer, "data"), "transactions"), "banking");
        if (!"SUCCESS".equals(Json.str(banking, "status"))) {
            user.bag.putAll(bag);
            user.shippingChoice.putAll(shipping);
            user.coupon = coupon;
        }
        if ("PAYTM".equalsIgnoreCase(Json.str(banking, "requestedPG"))) {
            banking.addProperty("requestURL", "https://securegw.paytm.in/theia/processTransaction");
        }
        if ("PHONEPE".equalsIgnoreCase(Json.str(banking, "requestedPG"))) {
            JsonObject request = Json.child(banking, "requestParameters");
            request.addProperty("merchantId", "STANDINMERCHANT");
            request.addProperty("appId", "stand-in-app");
            request.addProperty("saltKey", "stand-in-salt");
            request.addProperty("saltIndex", "1");
            request.addProperty("merchantTransactionId", Json.str(banking, "transactionId"));
            request.addProperty("callbackUrl", "https://api.shop.example/m/mobapi/payment/phonepe/callback");
            request.addProperty("type", "UPI_COLLECT");
        }
        if ("RALLEREL".equalsIgnoreCase(Json.str(banking, "requestedPG"))) {
            banking.addProperty("requestURL", "https://api.rallerel.com/v1/public/s2s_online_checkout");
            JsonObject request = Json.child(banking, "requestParameters");
            request.addProperty("merchant_confirmation_url", "https://www.shop.example/payment/confirmation/success");
            request.addProperty("merchant_failure_url", "https://www.shop.example/payment/confirmation/failure");
        }
        if ("PAYU".equalsIgnoreCase(Json.str(banking, "requestedPG"))) {
            JsonObject request = Json.child(banking, "requestParameters");
            for (int i = 2; i <= 5; i++) {
                request.addProperty("udf" + i, "");
            }
            request.addProperty("user_credentials", Json.str(request, "key") + ":" + user.email);
        }
        return answer;
    }

    static boolean codAllowed(Store store, String pincode, double amount) {
        JsonObject place = store.pincode(pincode);
        for (JsonObject method : Json.objects(Json.list(Json.child(store.content, "payment"), "methods"))) {
            if ("COD".equals(Json.str(method, "paymentTypeCode"))) {
                return place != null && Json.bool(place, "cod") && amount <= Json.num(method, "maxAmount");
            }
        }
        return false;
    }

    /** The payment type codes open to the user's bag (COD only where the pincode and amount allow it). */
    static JsonArray paymentTypes(Store store, Store.User user) {
        double amount = BagApi.price(store, BagApi.userLines(store, user), user.coupon, user, false).total();
        JsonArray out = new JsonArray();
        for (JsonObject method : Json.objects(Json.list(Json.child(store.content, "payment"), "methods"))) {
            String code = Json.str(method, "paymentTypeCode");
            if (!"COD".equals(code) || codAllowed(store, user.pincode, amount)) {
                out.add("COD".equals(code) ? APP_COD : code);
            }
        }
        if (!user.savedCards.isEmpty()) {
            out.add("SAVED_CARDS");
        }
        return out;
    }

    // ---- loyalty: points earned on the orders of loyalty brands

    static double[] points(Store store, Store.User user, String brand) {
        JsonObject rules = Json.child(store.content, "loyalty");
        double earned = 0;
        double burnt = 0;
        for (JsonObject order : user.orders) {
            for (JsonObject item : Json.objects(Json.list(order, "items"))) {
                JsonObject b = store.products.brands.get(Json.str(item, "brand"));
                if (Json.bool(b, "loyalty") && (brand == null || brand.equalsIgnoreCase(Json.str(b, "id")) || brand.equalsIgnoreCase(Json.str(b, "name")))
                        && !"CANCELLED".equals(Json.str(item, "status"))) {
                    earned += Math.floor(Json.num(item, "discountedPrice") / 100) * Json.num(rules, "pointsPerHundred");
                }
            }
            burnt += brand == null ? Json.num(Json.child(order, "pricing"), "loyaltyBurntPoints") : 0;
        }
        double total = Math.max(0, earned - burnt);
        return new double[]{total, Json.round(total * Json.num(rules, "pointValue")), earned};
    }

    /** The loyalty block of the checkout (checkout.shipping.transforms.LoyaltyDetails). */
    static JsonObject loyalty(Store store, Store.User user, double amount) {
        double[] p = points(store, user, null);
        JsonObject applicable = new JsonObject();
        double left = Json.round(amount * 0.2);
        for (JsonObject brand : store.products.brands.values()) {
            double value = Json.bool(brand, "loyalty") ? points(store, user, Json.str(brand, "id"))[1] : 0;
            if (value > 0 && left > 0) {
                applicable.addProperty(Json.str(brand, "name"), Math.min(value, left));
                left -= Math.min(value, left);
            }
        }
        return Json.obj("totalLoyaltyAmount", p[1], "totalApplicableLoyalty", applicable,
                "loyaltyEnabled", p[0] > 0, "loyaltyChecked", false, "totalPoints", p[0]);
    }

    private static JsonArray brandLoyalty(Store store, Store.User user) {
        JsonArray out = new JsonArray();
        for (JsonObject brand : store.products.brands.values()) {
            if (Json.bool(brand, "loyalty")) {
                double[] p = points(store, user, Json.str(brand, "id"));
                out.add(Json.obj("brand", Json.str(brand, "name"), "loyaltyTier", p[2] >= 500 ? "Gold" : "Silver",
                        "logoURL", Json.str(store.cms, "urlPrefix") + Json.str(brand, "logo"), "loyaltyValue", p[1],
                        "totalPoints", p[0], "earnedPoints", p[2]));
            }
        }
        return out;
    }

    // ---- methods

    /** The payment options for the bag (PaymentOptionResponse, read through PaymentTypeAdapter). */
    private static JsonObject methods(Exchange x) {
        Store.User user = x.user();
        JsonObject params = x.bodyObject();
        String coupon = params.has("couponCode") ? BagApi.couponOf(Json.str(params, "couponCode")) : user.coupon;
        double amount = BagApi.price(x.store, BagApi.userLines(x.store, user), coupon, user, false).total();
        if (amount <= 0) {
            throw Failure.badRequest("Your bag is empty");
        }
        List<String> wanted = new ArrayList<>();
        for (String type : Json.strings(params.get("paymentTypes"))) {
            wanted.add(APP_COD.equals(type) ? "COD" : type);
        }
        JsonArray options = new JsonArray();
        if (!user.savedCards.isEmpty()) {
            JsonArray cards = new JsonArray();
            user.savedCards.forEach(card -> cards.add(savedCard(card)));
            options.add(Json.obj("id", 0, "paymentTypeCode", "SAVED_CARDS", "displayValue", "Saved cards", "requestedPG", "PAYU",
                    "eligiblePGList", Json.arr("PAYU"), "supportedOption", cards,
                    "paymentDetails", Json.obj("mode", "PREPAID", "paymentModeBasedDiscountOrChargeAmount", 0)));
        }
        for (JsonObject method : Json.objects(Json.list(Json.child(x.store.content, "payment"), "methods"))) {
            String code = Json.str(method, "paymentTypeCode");
            if (!wanted.isEmpty() && !wanted.contains(code)) {
                continue;
            }
            if ("COD".equals(code) && !codAllowed(x.store, user.pincode, amount)) {
                continue;
            }
            JsonObject option = method.deepCopy();
            option.remove("maxAmount");
            for (JsonObject supported : Json.objects(Json.list(option, "supportedOption"))) {
                if (!supported.has("requestedPG")) {
                    supported.addProperty("requestedPG", Json.str(method, "requestedPG"));
                }
            }
            if ("COD".equals(code)) {
                option.addProperty("paymentTypeCode", APP_COD);
                option.add("paymentDetails", Json.obj("mode", "COD", "paymentModeBasedCashFlowType", "CHARGE",
                        "paymentModeBasedDiscountOrChargeAmount", Json.num(x.store.shipping(), "codCharge")));
            } else {
                option.add("paymentDetails", Json.obj("mode", "PREPAID", "paymentModeBasedDiscountOrChargeAmount", 0));
            }
            options.add(option);
        }
        LocalDate today = LocalDate.now();
        double[] p = points(x.store, user, null);
        JsonObject loyalty = Json.obj("id", 99, "typeCode", "LOYALTY", "priority", 1, "verified", false,
                "points", Json.obj("loyaltyValue", p[1], "totalPoints", p[0], "brandLoyaltyList", brandLoyalty(x.store, user)),
                "paymentDetails", Json.obj("amount", Math.min(p[1], Json.round(amount * 0.2)), "mode", "LOYALTY", "monetaryType", "INR"));
        return Json.ok(Json.obj("paymentOptions", options, "currentMonth", today.getMonthValue(), "currentYear", today.getYear(),
                "loyalty", loyalty));
    }

    /** A saved card as the payment step reads it (SavedCard): the scheme as bankCode, the card's kind and first digits. */
    private static JsonObject savedCard(JsonObject card) {
        JsonObject out = card.deepCopy();
        out.addProperty("bankCode", Json.str(card, "cardType"));
        out.addProperty("typeCode", "DC".equals(Json.str(card, "cardMode")) ? "DEBIT_CARD" : "CREDIT_CARD");
        out.addProperty("bankBin", Json.str(card, "cardMorphedNumber", "").replaceAll("[^0-9].*", ""));
        return out;
    }

    /** The card scheme and type of a card number's first digits (content.json payment.cardBins). */
    private static JsonObject cardType(Exchange x) {
        x.user();
        String prefix = x.param("cardNumberPrefix");
        if (!prefix.matches("\\d{1,8}")) {
            throw Failure.badRequest("Not a card number");
        }
        String scheme = null;
        JsonObject bins = Json.child(Json.child(x.store.content, "payment"), "cardBins");
        for (String bin : bins.keySet()) {
            if (prefix.startsWith(bin) && (scheme == null || bin.length() > 1)) {
                scheme = Json.str(bins, bin);
            }
        }
        if (scheme == null) {
            throw new Failure(400, "This card is not supported", "CARD_NOT_SUPPORTED");
        }
        return Json.obj("binNumber", prefix, "id", prefix, "typeCode", prefix.startsWith("6") ? "DEBIT_CARD" : "CREDIT_CARD",
                "paymentTypeInfo", Json.obj("bankCode", scheme));
    }

    private static JsonObject walletOtp(Exchange x) {
        x.user();
        String mobile = Json.str(x.bodyObject(), "mobileNumber");
        if (mobile == null || !mobile.matches("\\d{10}")) {
            throw new Failure(400, "Please enter a valid mobile number", "INVALID_MOBILE");
        }
        JsonObject otp = x.store.newOtp(mobile, "wallet");
        return Json.ok(Json.obj("status", "SUCCESS", "responseCode", "OTP_SENT", "state", Json.str(otp, "sessionID")));
    }

    private static JsonObject validateWalletOtp(Exchange x) {
        x.user();
        JsonObject body = x.bodyObject();
        JsonObject record = x.store.checkOtp(Json.str(body, "state"), Json.str(body, "otp"));
        if (record == null) {
            throw new Failure(400, "The OTP is not valid", "INVALID_OTP");
        }
        return Json.ok(Json.obj("otpvaildated", true, "walletDetails", Json.obj("walletName", Json.str(body, "walletName"),
                "mobileNumber", Json.str(record, "mobile"), "balance", 5000, "linked", true)));
    }

    private static JsonObject validateVpa(Exchange x) {
        x.user();
        String vpa = Json.str(x.bodyObject(), "vpa", Json.str(x.bodyObject(), "upiId"));
        boolean valid = vpa != null && vpa.matches("[\\w.\\-]{2,}@[a-zA-Z]{2,}");
        if (!valid) {
            throw new Failure(400, "This UPI id is not valid", "INVALID_VPA");
        }
        return Json.ok(Json.obj("vpa", vpa, "valid", true, "code", "SUCCESS"));
    }

    /**
     * The gateway's result for an order's transaction (PaymentValidation): the order counts as paid only when the
     * gateway gave a payment id (Razorpay's "pay_..."); a failed payment's description leaves it unpaid.
     */
    private static JsonObject validate(Exchange x) {
        Store.User user = x.user();
        JsonObject body = x.bodyObject();
        String transactionId = Json.str(body, "transactionId");
        String paymentId = Json.str(Json.child(body, "requestParams"), "razor_pay_transaction_id", "");
        for (JsonObject order : user.orders) {
            if (transactionId != null && transactionId.equals(Json.str(order, "transactionId"))) {
                if (!paymentId.matches("pay_\\w+")) {
                    return Json.ok(Json.obj("orderId", Json.str(order, "orderId"), "status", "FAILED"));
                }
                order.addProperty("paymentStatus", "Paid");
                user.bag.clear();
                user.shippingChoice.clear();
                user.coupon = null;
                order.addProperty("gatewayReference", Json.str(Json.child(body, "requestParams"), "razor_pay_transaction_id"));
                return Json.ok(Json.obj("orderId", Json.str(order, "orderId"), "status", "SUCCESS"));
            }
        }
        throw Failure.notFound("Transaction " + transactionId);
    }

    private static JsonObject deleteCard(Exchange x) {
        Store.User user = x.user();
        String token = Json.str(x.bodyObject(), "cardToken");
        boolean removed = user.savedCards.removeIf(card -> Json.str(card, "cardToken", "").equals(token));
        if (!removed) {
            throw Failure.notFound("Saved card");
        }
        return Json.obj("status", true, "data", token);
    }

    private static JsonObject orderLoyalty(Exchange x) {
        Store.User user = x.user();
        JsonObject order = OrderApi.order(user, x.param("orderId"));
        JsonObject rules = Json.child(x.store.content, "loyalty");
        JsonArray out = new JsonArray();
        for (JsonObject brand : x.store.products.brands.values()) {
            double earned = 0;
            for (JsonObject item : Json.objects(Json.list(order, "items"))) {
                if (Json.bool(brand, "loyalty") && Json.str(brand, "id").equals(Json.str(item, "brand"))) {
                    earned += Math.floor(Json.num(item, "discountedPrice") / 100) * Json.num(rules, "pointsPerHundred");
                }
            }
            if (earned > 0) {
                double[] p = points(x.store, user, Json.str(brand, "id"));
                out.add(Json.obj("brand", Json.str(brand, "name"), "earnedPoints", earned,
                        "loyaltyValue", Json.round(earned * Json.num(rules, "pointValue")), "totalPoints", p[0]));
            }
        }
        return Json.ok(out);
    }

    private static JsonObject loyaltyBrands(Exchange x) {
        return Json.ok(brandLoyalty(x.store, x.user()));
    }

    private static JsonObject loyaltyInfo(Exchange x) {
        JsonObject brand = x.store.products.brandByIdOrName(x.param("brand"));
        if (brand == null || !Json.bool(brand, "loyalty")) {
            throw Failure.notFound("Loyalty programme of " + x.param("brand"));
        }
        JsonObject rules = Json.child(x.store.content, "loyalty");
        // lorlatia.business.Data and TierLoyalty name their fields in snake case / type, criteria, earn
        JsonObject data = Json.obj("points_conversion", "1 point = Rs. " + Json.num(rules, "pointValue"),
                "burn_cap", "Points pay for up to 20% of an order", "expiry_criteria", "Points expire 12 months after they are earned",
                "tier_downgrade_criteria", "A tier is kept while you shop once a year",
                "tiers", Json.arr(Json.obj("type", "Silver", "criteria", "On joining", "earn", Json.num(rules, "pointsPerHundred") + " points per Rs. 100"),
                        Json.obj("type", "Gold", "criteria", "500 points earned", "earn", Json.num(rules, "pointsPerHundred") + " points per Rs. 100")));
        JsonObject answer = Json.ok(data);
        answer.addProperty("brandName", Json.str(brand, "name"));
        return answer;
    }

    private static JsonObject loyaltyTransactions(Exchange x) {
        Store.User user = x.user();
        JsonObject params = x.bodyObject();
        List<String> brands = Json.strings(params.get("brands"));
        JsonObject rules = Json.child(x.store.content, "loyalty");
        List<JsonObject> content = new ArrayList<>();
        double balance = 0;
        for (JsonObject order : user.orders) {
            double earned = 0;
            for (JsonObject item : Json.objects(Json.list(order, "items"))) {
                JsonObject brand = x.store.products.brands.get(Json.str(item, "brand"));
                if (Json.bool(brand, "loyalty") && (brands.isEmpty() || brands.contains("nnnow") || brands.contains(Json.str(brand, "name")) || brands.contains(Json.str(brand, "id")))) {
                    earned += Math.floor(Json.num(item, "discountedPrice") / 100) * Json.num(rules, "pointsPerHundred");
                }
            }
            if (earned > 0) {
                balance += earned;
                content.add(Json.obj("billingDate", Json.str(order, "orderDate") + "Z", "purchasedFrom", "Online", "loyaltyEarned", (int) earned,
                        "loyaltyBurnt", 0, "loyaltyBalance", (int) balance, "orderId", Json.str(order, "orderId"),
                        "pointsOnHold", !"Delivered".equals(Json.str(order, "orderStatus"))));
            }
        }
        int size = Math.max(1, Json.integer(params, "size", 10));
        int page = Math.max(1, Json.integer(params, "page", 1));
        int from = Math.min(content.size(), (page - 1) * size);
        JsonArray pageItems = new JsonArray();
        content.subList(from, Math.min(content.size(), from + size)).forEach(pageItems::add);
        return Json.ok(Json.obj("pageNumber", page, "totalPages", Math.max(1, (content.size() + size - 1) / size),
                "totalElements", content.size(), "content", pageItems));
    }
}
