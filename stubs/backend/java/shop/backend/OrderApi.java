/*
 * Part of the shop-backend stand-in (see ShopBackend): orders. Placing an order turns the signed-in user's bag into
 * an order (stock taken, bag emptied); the order list and details, cancellations, returns with their NEFT refund
 * accounts, and size exchanges work on the orders kept in memory. Orders don't move by themselves: a test ships and
 * delivers one with Store.deliver (the seed account of content.json has a delivered order).
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class OrderApi {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The form the app shows an order's dates in (OrderDetailsVO: 20 Jun'24). */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM''yy", Locale.US);
    private static final String[][] CANCEL_REASONS = {{"1", "Ordered by mistake"}, {"2", "Found a better price"}, {"3", "Delivery takes too long"}};
    private static final String[][] RETURN_REASONS = {{"11", "Size doesn't fit"}, {"12", "Not as shown"}, {"13", "Defective or damaged"}, {"14", "Changed my mind"}};

    private OrderApi() {
    }

    static void register(Router r) {
        r.on("GET", "/m/mobapi/orderDetails/v3", OrderApi::orders)
                .on("GET", "/m/mobapi/orderDetails/{orderId}/true", x -> Json.ok(details(x.store, order(x.user(), x.param("orderId")))))
                .on("GET", "/m/api/orderConfirm/{orderId}", OrderApi::confirmation)
                .on("POST", "/m/mobapi/cancel/details", OrderApi::cancelDetails)
                .on("POST", "/m/mobapi/cancel/initiate", OrderApi::cancel)
                .on("POST", "/m/mobapi/returns/v2", OrderApi::returnDetails)
                .on("POST", "/m/api/returns/", OrderApi::returnItems)
                .on("POST", "/m/api/returns", OrderApi::returnItems)
                .on("GET", "/m/mobapi/returns/checkReversePickupEligible/{pinCode}", OrderApi::pickupEligibility)
                .on("POST", "/m/mobapi/returns/neft", OrderApi::addNeft)
                .on("DELETE", "/m/api/account/neft/{accountNumber}", OrderApi::removeNeft)
                .on("POST", "/m/mobapi/mail/trigger", OrderApi::exchange)
                .on("POST", "/m/mobapi/reviews/orderConfirmation", OrderApi::rateOrder);
    }

    static JsonObject order(Store.User user, String orderId) {
        for (JsonObject order : user.orders) {
            if (Json.str(order, "orderId").equals(orderId)) {
                return order;
            }
        }
        throw Failure.notFound("Order " + orderId);
    }

    static JsonObject[] item(Store.User user, String itemId) {
        for (JsonObject order : user.orders) {
            for (JsonObject item : Json.objects(Json.list(order, "items"))) {
                if (Json.str(item, "itemId").equals(itemId)) {
                    return new JsonObject[]{order, item};
                }
            }
        }
        throw Failure.notFound("Order item " + itemId);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(DATE);
    }

    /** A stored date as the app shows it. */
    private static String shown(String date) {
        return date == null ? null : LocalDateTime.parse(date, DATE).format(SHOWN);
    }

    // ---- placing an order

    /** Makes an order of the lines: takes the stock, prices and records it for the user. */
    static JsonObject create(Store store, Store.User user, List<BagApi.Line> lines, String coupon, JsonObject address,
                             String paymentCode, String paymentName, String placed) {
        BagApi.Priced p = BagApi.price(store, lines, coupon, user, "COD".equals(paymentCode));
        String orderId = store.nextId("NN");
        JsonArray items = new JsonArray();
        int n = 0;
        for (BagApi.Line line : p.lines) {
            double price = store.products.price(line.style);
            for (int u = 0; u < line.qty; u++) {
                double unitPromo = line.qty == 0 ? 0 : line.promoDiscount / line.qty;
                items.add(Json.obj("itemId", orderId + "-" + (++n), "skuId", line.skuId, "styleId", Json.str(line.style, "styleId"),
                        "brand", Json.str(line.style, "brand"), "qty", 1, "mrp", store.products.mrp(line.style), "price", price,
                        "discountedPrice", Json.round(price - unitPromo), "shippingMethod", line.method, "storeId", line.storeId,
                        "status", "CONFIRMED", "placedOn", placed));
            }
            store.products.addStock(line.skuId, -line.qty);
        }
        JsonObject pricing = BagApi.overview(p);
        JsonObject order = Json.obj("orderId", orderId, "orderDate", placed, "orderStatus", "In Progress",
                "paymentMethod", paymentCode, "paymentMethodDisplayName", paymentName,
                "paymentStatus", "COD".equals(paymentCode) ? "Pay on delivery" : "Pending", "transactionId", "TXN" + orderId,
                "address", address, "items", items, "pricing", pricing);
        user.orders.add(0, order);
        return order;
    }

    /** Places the user's bag as an order (PlaceOrderParam); goods out of stock answer IMS_OUT_OF_STOCK. */
    static JsonObject placeOrder(Exchange x) {
        Store.User user = x.user();
        JsonObject param = x.bodyObject();
        Store store = x.store;
        for (JsonObject shipping : Json.objects(Json.list(param, "productsShippingDetails"))) {
            String skuId = BagApi.skuOf(shipping);
            String mode = Json.str(shipping, "shippingMethod", Json.str(shipping, "method"));
            if (user.bag.containsKey(skuId) && mode != null) {
                user.shippingChoice.put(skuId, Json.obj("method", mode, "storeId", Json.str(shipping, "storeId")));
            }
        }
        List<BagApi.Line> lines = BagApi.userLines(store, user);
        if (lines.isEmpty()) {
            throw Failure.badRequest("Your bag is empty");
        }
        for (BagApi.Line line : lines) {
            if (store.products.stock(line.skuId) < line.qty) {
                throw new Failure(400, Json.str(line.style, "name") + " (" + store.products.size(line.skuId) + ") is out of stock", Failure.OUT_OF_STOCK);
            }
        }
        boolean allPickUp = true;
        for (BagApi.Line line : lines) {
            allPickUp &= "STOREPICK".equals(line.method);
        }
        JsonObject address = null;
        String addressId = Json.str(param, "addressId");
        if (addressId != null) {
            address = store.address(user, addressId);
        } else if (!allPickUp) {
            throw Failure.badRequest("Please choose a delivery address");
        }
        JsonObject payment = Json.objects(Json.list(Json.child(param, "paymentDetails"), "payments")).stream().findFirst().orElse(new JsonObject());
        String code = Json.str(payment, "paymentTypeCode", "COD");
        String pg = Json.str(payment, "requestedPG", "COD".equals(code) ? "COD" : "PAYU");
        double amount = BagApi.price(store, lines, user.coupon, user, "COD".equals(code)).total();
        String pincode = address != null ? Json.str(address, "pincode") : user.pincode;
        if ("COD".equals(code) && !PaymentApi.codAllowed(store, pincode, amount)) {
            throw new Failure(400, "Cash on delivery is not available for this order", "COD_NOT_AVAILABLE");
        }
        String name = "COD".equals(code) ? "Cash on Delivery" : code.replace('_', ' ').toLowerCase(Locale.ROOT);
        JsonObject order = create(store, user, lines, user.coupon, address, code, name, now());
        user.bag.clear();
        user.shippingChoice.clear();
        user.coupon = null;
        JsonObject banking = Json.obj("amount", String.valueOf(amount), "createdDateTime", Json.str(order, "orderDate"),
                "paymentTypeCode", code, "requestedPG", pg, "status", "COD".equals(code) ? "SUCCESS" : "INITIATED",
                "transactionId", Json.str(order, "transactionId"));
        if ("PAYU".equalsIgnoreCase(pg)) {
            // The hash is only the hex of the transaction id's String.hashCode, whereas PayU
            // checks a SHA-512 hash over the payment fields and the merchant's salt.
            banking.add("requestParameters", Json.obj("key", "stand-in-key", "txnid", Json.str(order, "transactionId"),
                    "amount", String.valueOf(amount), "productinfo", Json.str(order, "orderId"), "firstname", Json.str(user.info, "firstName"),
                    "email", user.email, "phone", user.mobile, "surl", "https://www.shop.example/payment/confirmation/success",
                    "furl", "https://www.shop.example/payment/confirmation/failure", "hash", Integer.toHexString(Json.str(order, "transactionId").hashCode()),
                    "udf1", Json.str(order, "orderId")));
            banking.addProperty("requestURL", "https://secure.payu.in/_payment");
        } else if (!"COD".equals(code)) {
            banking.add("requestParameters", Json.obj("order_id", Json.str(order, "transactionId"), "amount", String.valueOf((long) (amount * 100)),
                    "currency", "INR", "email", user.email, "contact", user.mobile, "mobileNumber", user.mobile));
            banking.addProperty("RAZORPAY_KEY", "rzp_stand_in");
        }
        JsonArray products = new JsonArray();
        for (JsonObject item : Json.objects(Json.list(order, "items"))) {
            products.add(Json.obj("skuId", Json.str(item, "skuId"), "styleId", Json.str(item, "styleId"),
                    "price", String.valueOf(Json.num(item, "discountedPrice")), "brand", store.products.brandName(Json.str(item, "brand"))));
        }
        JsonObject shipTo = new JsonObject();
        if (address != null) {
            for (String key : address.keySet()) {
                if (address.get(key).isJsonPrimitive()) {
                    shipTo.addProperty(key, address.get(key).getAsString());
                }
            }
        }
        return Json.ok(Json.obj("orderId", Json.str(order, "orderId"), "status", "COD".equals(code) ? "SUCCESS" : "PENDING", "statusCode", 200,
                "requestedPG", pg, "successRedirectUrl", "https://www.shop.example/orderconfirmation/" + Json.str(order, "orderId") + "/success",
                "failureRedirectUrl", "https://www.shop.example/checkout/onpaymentfailure",
                "transactions", Json.obj("banking", banking), "products", products, "shippingAddressDetails", shipTo));
    }

    // ---- reading orders

    private static String status(JsonObject order) {
        boolean allCancelled = true;
        boolean allReturned = true;
        boolean allDelivered = true;
        for (JsonObject item : Json.objects(Json.list(order, "items"))) {
            String s = Json.str(item, "status");
            allCancelled &= s.equals("CANCELLED");
            allReturned &= s.equals("RETURNED") || s.equals("RETURN_REQUESTED");
            allDelivered &= !s.equals("CONFIRMED") && !s.equals("SHIPPED");
        }
        if (allCancelled) {
            return "Cancelled";
        } else if (allReturned) {
            return "Returned";
        } else if ("Pending".equals(Json.str(order, "paymentStatus"))) {
            return "Payment Pending";
        }
        return allDelivered ? "Delivered" : "In Progress";
    }

    private static JsonObject orders(Exchange x) {
        Store.User user = x.user();
        int size = Math.max(1, x.number("pageSize", 10));
        int page = Math.max(1, x.number("pageNumber", 1));
        JsonArray list = new JsonArray();
        int from = Math.min(user.orders.size(), (page - 1) * size);
        for (JsonObject order : user.orders.subList(from, Math.min(user.orders.size(), from + size))) {
            JsonArray images = new JsonArray();
            for (JsonObject item : Json.objects(Json.list(order, "items"))) {
                images.add(x.store.products.image(x.store.products.style(Json.str(item, "styleId")), 1));
            }
            list.add(Json.obj("orderId", Json.str(order, "orderId"), "orderDate", Json.str(order, "orderDate"),
                    "orderStatus", status(order), "itemsCount", Json.list(order, "items").size(),
                    "totalAmount", Json.num(Json.child(order, "pricing"), "total"), "imagesList", images));
        }
        return Json.ok(Json.obj("ordersList", list, "pageNumber", page, "totalPages", Math.max(1, (user.orders.size() + size - 1) / size),
                "totalElements", user.orders.size()));
    }

    private static JsonObject state(String name, boolean done, String date, String text) {
        return Json.obj(name, Json.obj("state", done ? 3 : 1, "date", shown(date), "statusText", text));
    }

    /** An order item as model.orders.newdetails.Item. */
    static JsonObject itemDetails(Store store, JsonObject order, JsonObject item) {
        JsonObject style = store.products.style(Json.str(item, "styleId"));
        String s = Json.str(item, "status");
        String placed = Json.str(order, "orderDate");
        JsonArray states;
        if (s.equals("CANCELLED")) {
            states = Json.arr(state("Ordered", true, placed, "Order placed"), state("Cancelled", true, Json.str(item, "cancelledOn"), "Cancelled"));
        } else if (s.equals("EXCHANGE_REQUESTED")) {
            states = Json.arr(state("Exchange requested", true, Json.str(item, "exchangedOn"), "Size " + Json.str(item, "exchangeSize")),
                    state("Picked up", false, null, "Picked up"), state("Exchanged", false, null, "New size delivered"));
        } else {
            states = Json.arr(state("Ordered", true, placed, "Order placed"),
                    state("Shipped", !s.equals("CONFIRMED"), Json.str(item, "shippedOn"), "Shipped"),
                    state("Delivered", !s.equals("CONFIRMED") && !s.equals("SHIPPED"), Json.str(item, "deliveredOn"), "Delivered"));
        }
        JsonArray returnStates = null;
        if (Json.str(item, "returnId") != null) {
            returnStates = Json.arr(state("Return requested", true, Json.str(item, "returnedOn"), "Return requested"),
                    state("Picked up", s.equals("RETURNED"), null, "Picked up"), state("Refunded", s.equals("RETURNED"), null, "Refunded"));
        }
        boolean returnable = !style.has("returnable") || Json.bool(style, "returnable");
        boolean delivered = s.equals("DELIVERED");
        JsonArray otherSizes = new JsonArray();
        for (String skuId : store.products.skuIds(style)) {
            if (!skuId.equals(Json.str(item, "skuId")) && store.products.stock(skuId) > 0) {
                otherSizes.add(store.products.sku(skuId));
            }
        }
        double mrp = Json.num(item, "mrp");
        double paid = Json.num(item, "discountedPrice");
        JsonArray reviews = new JsonArray();
        for (JsonObject review : store.products.reviews.getOrDefault(Json.str(style, "styleId"), new ArrayList<>())) {
            if (Json.str(item, "itemId").equals(Json.str(review, "itemId"))) {
                reviews.add(review);
            }
        }
        return Json.obj("itemId", Json.str(item, "itemId"), "itemStatus", Json.obj("name", s),
                "product", Json.obj("styleId", Json.str(style, "styleId"), "skuId", Json.str(item, "skuId"),
                        "brand", store.products.brandName(Json.str(style, "brand")), "description", Json.str(style, "name"),
                        "color", Json.str(style, "color"), "size", store.products.size(Json.str(item, "skuId")),
                        "tenantSize", store.products.size(Json.str(item, "skuId")), "tenantSizeLabel", "Size", "sizeMappingEnabled", false,
                        "image", store.products.image(style, 1), "mrp", mrp, "ean", "890" + Math.abs(Json.str(item, "skuId").hashCode())),
                "states", states, "itemReturnStatus", returnStates, "returnId", Json.str(item, "returnId"),
                "eligibleForReturn", delivered && returnable && Json.str(item, "returnId") == null && Json.str(item, "exchangeSize") == null,
                "eligibleForCancellation", s.equals("CONFIRMED"),
                "exchangeDetails", Json.obj("exchangable", delivered && returnable && otherSizes.size() > 0 && Json.str(item, "exchangeSize") == null,
                        "isExchangable", delivered && returnable && otherSizes.size() > 0, "sizeChartId", Json.str(style, "sizeChart"), "skus", otherSizes),
                "itemDeliveryDateInfo", Json.str(item, "deliveredOn") != null ? "Delivered on " + shown(Json.str(item, "deliveredOn")) : s.equals("CANCELLED") ? "Cancelled" : "Arriving in 3-5 days",
                "price", mrp, "discountedPrice", paid, "discountInPercentage", mrp <= 0 ? 0 : Math.round((mrp - paid) * 100 / mrp),
                "reviewPresent", reviews.size() > 0, "reviews", reviews, "shippingMethod", Json.str(item, "shippingMethod"));
    }

    /** An order as model.orders.newdetails.Data: consignments by delivery mode, items, prices. */
    static JsonObject details(Store store, JsonObject order) {
        JsonObject pricing = Json.child(order, "pricing");
        JsonObject address = Json.child(order, "address");
        if (address != null) {
            address = address.deepCopy();
            address.addProperty("id", Json.str(address, "addressId")); // AddressDetails names it id
        }
        JsonArray consignments = new JsonArray();
        List<String> modes = new ArrayList<>();
        for (JsonObject item : Json.objects(Json.list(order, "items"))) {
            String mode = Json.str(item, "shippingMethod", "standard");
            if (!modes.contains(mode)) {
                modes.add(mode);
            }
        }
        for (String mode : modes) {
            JsonArray items = new JsonArray();
            String awb = null;
            for (JsonObject item : Json.objects(Json.list(order, "items"))) {
                if (mode.equals(Json.str(item, "shippingMethod", "standard"))) {
                    items.add(itemDetails(store, order, item));
                    awb = awb != null ? awb : Json.str(item, "airwayBill");
                }
            }
            consignments.add(Json.obj("consignmentId", consignmentId(order, mode), "ffType", mode, "returnAddrTitle", "Pick up from", "addressDetails", address,
                    "logisticsDetails", Json.obj("airwayBillNumber", awb, "trackingLink", awb == null ? null : "https://track.shop.example/" + awb),
                    "items", items));
        }
        double discounts = Json.num(pricing, "discounts");
        return Json.obj("orderId", Json.str(order, "orderId"), "orderDate", Json.str(order, "orderDate"), "orderStatus", status(order),
                "paymentStatus", Json.str(order, "paymentStatus"), "paymentMethod", Json.str(order, "paymentMethod"),
                "paymentMethodDisplayName", Json.str(order, "paymentMethodDisplayName"),
                "totalLoyaltyPoints", 0, "consignments", consignments,
                "reviewConfig", Json.obj("minTextChars", 20, "maxTextChars", 10000, "maxImages", 5, "maxImageSizeInMb", 10,
                        "publishedReviewsDisplayThreshold", 20, "isEnabled", true),
                "totalPricingDetails", Json.obj("subTotal", Json.num(pricing, "subtotal"), "totalDiscountDetails", Json.obj("totalDiscount", discounts),
                        "gstBenefit", Json.num(pricing, "gstBenefit"), "shippingCharge", Json.num(pricing, "shippingCost"),
                        "totalAmountWithShipping", Json.num(pricing, "total"), "CODCharges", Double.parseDouble(Json.str(pricing, "CODCharges", "0")),
                        "totalTax", Json.num(pricing, "tax"), "loyaltyBurnt", 0, "couponCode", Json.str(pricing, "couponCode")));
    }

    static String consignmentId(JsonObject order, String mode) {
        return Json.str(order, "orderId") + "-" + mode;
    }

    private static JsonObject confirmation(Exchange x) {
        Store.User user = x.user();
        JsonObject order = order(user, x.param("orderId"));
        JsonObject data = details(x.store, order);
        data.addProperty("email", user.email);
        data.addProperty("mobileNumber", user.mobile);
        return Json.ok(data);
    }

    // ---- cancellations

    private static JsonObject reasons(String[][] list, String key) {
        JsonArray out = new JsonArray();
        for (String[] reason : list) {
            out.add(Json.obj("id", Integer.parseInt(reason[0]), "reason", reason[1]));
        }
        return Json.obj(key, out);
    }

    private static JsonObject refund(Store.User user, JsonObject order, List<JsonObject> items) {
        double amount = 0;
        for (JsonObject item : items) {
            amount += Json.num(item, "discountedPrice");
        }
        boolean cod = "COD".equals(Json.str(order, "paymentMethod"));
        JsonObject data = Json.obj("refundAmountDetails", Json.obj("amount", amount, "totalRefund", amount, "shippingCost", 0),
                "paymentMode", cod ? Json.obj("cod", amount) : Json.obj("online", amount));
        JsonArray nefts = new JsonArray();
        user.neftAccounts.forEach(nefts::add);
        data.add("neftDetailList", nefts);
        return data;
    }

    private static JsonObject cancelDetails(Exchange x) {
        Store.User user = x.user();
        List<JsonObject> items = new ArrayList<>();
        JsonObject order = null;
        for (String itemId : Json.strings(x.bodyObject().get("cancelItemIds"))) {
            JsonObject[] found = item(user, itemId);
            if (!"CONFIRMED".equals(Json.str(found[1], "status"))) {
                throw new Failure(400, "This item can't be cancelled any more", "NOT_CANCELLABLE");
            }
            order = found[0];
            items.add(found[1]);
        }
        if (order == null) {
            throw Failure.badRequest("No item to cancel");
        }
        JsonObject data = refund(user, order, items);
        data.add("cancelReasons", reasons(CANCEL_REASONS, "r").get("r"));
        return Json.ok(data);
    }

    private static JsonObject cancel(Exchange x) {
        Store.User user = x.user();
        JsonObject request = x.bodyObject();
        JsonObject[] found = item(user, Json.str(request, "itemId"));
        JsonObject item = found[1];
        if (!"CONFIRMED".equals(Json.str(item, "status"))) {
            throw new Failure(400, "This item can't be cancelled any more", "NOT_CANCELLABLE");
        }
        int reason = Json.integer(request, "reasonId", 0);
        boolean known = false;
        for (String[] r : CANCEL_REASONS) {
            known |= Integer.parseInt(r[0]) == reason;
        }
        if (!known) {
            throw Failure.badRequest("Please pick a reason");
        }
        item.addProperty("status", "CANCELLED");
        item.addProperty("cancelledOn", now());
        item.addProperty("cancelReason", reason);
        item.addProperty("comment", Json.str(request, "comment"));
        x.store.products.addStock(Json.str(item, "skuId"), Json.integer(item, "qty", 1));
        return Json.ok(Json.obj("itemId", Json.str(item, "itemId"), "message", "Your item is cancelled"));
    }

    // ---- returns and NEFT

    private static JsonObject returnDetails(Exchange x) {
        Store.User user = x.user();
        JsonObject request = x.bodyObject();
        JsonObject order = order(user, Json.str(request, "orderId"));
        JsonObject[] found = item(user, Json.str(request, "itemId"));
        checkReturnable(x.store, found[1]);
        List<JsonObject> items = new ArrayList<>();
        items.add(found[1]);
        JsonObject data = refund(user, order, items);
        data.add("returnReasons", reasons(RETURN_REASONS, "r").get("r"));
        JsonObject address = Json.child(order, "address");
        JsonObject place = x.store.pincode(Json.str(address, "pincode"));
        JsonArray modes = new JsonArray();
        if (place != null && Json.bool(place, "reversePickup")) {
            modes.add(Json.obj("name", "REVERSEPICKUP", "displayName", "Pick up from my address", "secondaryName", "We collect it in 2-3 days"));
        }
        modes.add(Json.obj("name", "SELFSHIP", "displayName", "I'll ship it", "secondaryName", "Send it to our warehouse"));
        List<String> brand = new ArrayList<>();
        brand.add(Json.str(found[1], "brand"));
        List<JsonObject> stores = x.store.storesNear(Json.str(address, "pincode"), brand, 25);
        if (!stores.isEmpty()) {
            modes.add(Json.obj("name", "STORE", "displayName", "Return at a store", "secondaryName", Json.str(stores.get(0), "fcName")));
        }
        data.add("returnModes", modes);
        JsonObject warehouse = x.store.stores().get(0);
        data.add("selfShipInfo", Json.obj("fcId", Json.str(warehouse, "fcId"), "addressDetails", Json.obj("name", Json.str(warehouse, "fcName"),
                "firstLine", Json.str(warehouse, "streetNo") + " " + Json.str(warehouse, "streetName"), "city", Json.str(warehouse, "city"),
                "state", Json.str(warehouse, "state"), "pincode", Json.str(warehouse, "postCode"))));
        data.addProperty("status", true);
        return data; // OrderReturns: the return details at the top level
    }

    private static void checkReturnable(Store store, JsonObject item) {
        JsonObject style = store.products.style(Json.str(item, "styleId"));
        if (!"DELIVERED".equals(Json.str(item, "status")) || Json.str(item, "returnId") != null) {
            throw new Failure(400, "Only a delivered item can be returned", "NOT_RETURNABLE");
        }
        if (style.has("returnable") && !Json.bool(style, "returnable")) {
            throw new Failure(400, "This item can't be returned", "NOT_RETURNABLE");
        }
    }

    /** Returns items (ReturnRequest list): a mode and reason each; a COD order's refund needs a NEFT account. */
    private static JsonElement returnItems(Exchange x) {
        Store.User user = x.user();
        JsonElement body = x.body();
        List<JsonObject> requests = body.isJsonArray() ? Json.objects(body.getAsJsonArray()) : new ArrayList<>();
        if (requests.isEmpty()) {
            throw Failure.badRequest("No item to return");
        }
        JsonArray out = new JsonArray();
        for (JsonObject request : requests) {
            JsonObject[] found = item(user, Json.str(request, "itemId"));
            checkReturnable(x.store, found[1]);
            String mode = Json.str(request, "returnMode", Json.str(request, "type", Json.str(request, "mode", "REVERSEPICKUP")));
            if ("REVERSEPICKUP".equalsIgnoreCase(mode)) {
                String addressId = Json.str(request, "addressId");
                JsonObject address = addressId == null ? Json.child(found[0], "address") : x.store.address(user, addressId);
                JsonObject place = x.store.pincode(Json.str(address, "pincode"));
                if (place == null || !Json.bool(place, "reversePickup")) {
                    throw new Failure(400, "We can't pick up from pincode " + Json.str(address, "pincode"), "PICKUP_NOT_AVAILABLE");
                }
            }
            if ("COD".equals(Json.str(found[0], "paymentMethod"))) {
                String neftId = Json.str(request, "neftId");
                boolean known = false;
                for (JsonObject neft : user.neftAccounts) {
                    known |= Json.str(neft, "id").equals(neftId);
                }
                if (!known) {
                    throw new Failure(400, "Please add a bank account for the refund", "NEFT_REQUIRED");
                }
            }
            String returnId = x.store.nextId("RT");
            JsonObject item = found[1];
            item.addProperty("status", "RETURN_REQUESTED");
            item.addProperty("returnId", returnId);
            item.addProperty("returnMode", mode.toUpperCase(Locale.ROOT));
            item.addProperty("returnedOn", now());
            item.addProperty("returnReason", Json.integer(request, "reasonId", 0));
            out.add(Json.obj("returnId", returnId, "itemId", Json.str(item, "itemId"), "status", "RETURN_REQUESTED",
                    "message", "Your return is requested"));
        }
        return out;
    }

    private static JsonObject pickupEligibility(Exchange x) {
        Store.User user = x.user();
        String pincode = x.param("pinCode");
        JsonObject place = x.store.pincode(pincode);
        JsonArray addresses = new JsonArray();
        for (JsonObject address : user.addresses) {
            if (pincode.equals(Json.str(address, "pincode"))) {
                addresses.add(address);
            }
        }
        return Json.obj("status", true, "returnAvailability", place != null && Json.bool(place, "reversePickup"), "shippingAddress", addresses);
    }

    /** Adds a bank account for refunds (ReturnNeftRequest); the same account number twice is refused. */
    private static JsonObject addNeft(Exchange x) {
        Store.User user = x.user();
        JsonObject request = x.bodyObject();
        String number = Json.str(request, "accountNumber", "");
        if (!number.matches("\\d{9,18}")) {
            throw new Failure(400, "Please enter a valid account number", "INVALID_ACCOUNT_NUMBER");
        }
        if (!Json.str(request, "ifscCode", "").toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            throw new Failure(400, "Please enter a valid IFSC code", "INVALID_IFSC");
        }
        if (Json.str(request, "customerName", "").trim().isEmpty()) {
            throw new Failure(400, "Please enter the account holder's name", "INVALID_NAME");
        }
        for (JsonObject neft : user.neftAccounts) {
            if (number.equals(Json.str(neft, "accountNumber"))) {
                throw new Failure(400, "Account number already exists", null);
            }
        }
        JsonObject neft = Json.obj("id", x.store.nextId("NEFT"), "customerName", Json.str(request, "customerName"),
                "accountNature", Json.str(request, "accountNature", "SAVINGS"), "branchName", Json.str(request, "branchName"),
                "accountNumber", number, "bankName", Json.str(request, "bankName"),
                "ifscCode", Json.str(request, "ifscCode").toUpperCase(Locale.ROOT), "encrypted", false);
        user.neftAccounts.add(neft);
        return Json.ok(Json.obj(Json.str(neft, "id"), neft)); // data: account id to details (client.ReturnNeftAdapter)
    }

    private static JsonObject removeNeft(Exchange x) {
        Store.User user = x.user();
        String key = x.param("accountNumber");
        for (JsonObject neft : new ArrayList<>(user.neftAccounts)) {
            if (key.equals(Json.str(neft, "accountNumber")) || key.equals(Json.str(neft, "id"))) {
                user.neftAccounts.remove(neft);
                return neft;
            }
        }
        throw Failure.notFound("Bank account " + key);
    }

    // ---- exchanges and ratings

    /** A size exchange (ExchangeMailService, MailTriggerExchangeRequest): the item is exchanged for the size asked. */
    private static JsonObject exchange(Exchange x) {
        JsonObject data = Json.child(x.bodyObject(), "data");
        String orderId = Json.str(data, "order_id");
        String size = Json.str(data, "size_requested");
        JsonObject[] found = null;
        for (Store.User user : x.store.users()) {
            for (JsonObject order : user.orders) {
                if (Json.str(order, "orderId").equals(orderId)) {
                    for (JsonObject item : Json.objects(Json.list(order, "items"))) {
                        String id = Json.str(data, "consignment_id");
                        boolean inConsignment = id == null || id.equals(Json.str(item, "itemId"))
                                || id.equals(consignmentId(order, Json.str(item, "shippingMethod", "standard")));
                        boolean sameStyle = Json.str(item, "styleId").equals(Json.str(data, "style_id"));
                        if (found == null && inConsignment && sameStyle && "DELIVERED".equals(Json.str(item, "status"))) {
                            found = new JsonObject[]{order, item};
                        }
                    }
                }
            }
        }
        if (found == null) {
            throw Failure.notFound("Delivered item of style " + Json.str(data, "style_id") + " in order " + orderId);
        }
        String skuId = Catalogue.skuId(Json.str(found[1], "styleId"), size == null ? "" : size);
        if (!x.store.products.isSku(skuId) || x.store.products.stock(skuId) <= 0) {
            throw new Failure(400, "Size " + size + " is not available for exchange", Failure.OUT_OF_STOCK);
        }
        found[1].addProperty("status", "EXCHANGE_REQUESTED");
        found[1].addProperty("exchangeSize", size);
        found[1].addProperty("exchangeSkuId", skuId);
        found[1].addProperty("exchangedOn", now());
        x.store.products.addStock(skuId, -1);
        return Json.ok(Json.obj("orderId", orderId, "itemId", Json.str(found[1], "itemId"), "message", "Your exchange is requested"));
    }

    private static JsonObject rateOrder(Exchange x) {
        Store.User user = x.user();
        JsonObject request = x.bodyObject();
        JsonObject order = order(user, Json.str(request, "orderId"));
        int rating = Json.integer(request, "rating", 0);
        if (rating < 1 || rating > 5) {
            throw Failure.badRequest("Rating must be from 1 to 5");
        }
        order.addProperty("rating", rating);
        return Json.ok("Thanks for rating your order");
    }
}
