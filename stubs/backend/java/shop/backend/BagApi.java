/*
 * Part of the shop-backend stand-in (see ShopBackend): bags and checkout. A signed-in user's bag is kept here; a
 * guest's bag lives in the app and comes with each request. Every answer prices the bag from the catalogue: MRP,
 * selling prices, the offers of content.json (buy-x-get-y, coupons), shipping by the chosen delivery modes, stock.
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BagApi {

    static final int MAX_QTY = 5;

    private BagApi() {
    }

    static void register(Router r) {
        r.on("GET", "/m/mobapi/myBag/{couponCode}", x -> userBag(x, x.param("couponCode")))
                .on("PUT", "/m/mobapi/myBag/{couponCode}", BagApi::setQuantities)
                .on("PUT", "/m/mobapi/myBag", BagApi::merge)
                .on("POST", "/m/mobapi/myBag/remove/{couponCode}", BagApi::remove)
                .on("POST", "/m/mobapi/myBag/overview", BagApi::guestBag)
                .on("GET", "/m/mobapi/applicable-coupons", x -> userBag(x, x.header("couponCode")))
                .on("GET", "/m/mobapi/shipping/{pincode}", x -> shipping(x, x.user(), x.param("pincode")))
                .on("POST", "/m/mobapi/shipping/update/{pincode}", BagApi::updateShipping)
                .on("POST", "/m/mobapi/shipping/remove/{pincode}", BagApi::removeShipping)
                .on("POST", "/m/mobapi/finalPricingOverview", BagApi::finalOverview);
    }

    /** One line of a bag: a SKU and its units. */
    static final class Line {
        final String skuId;
        final JsonObject style;
        final int qty;
        String method = "standard";
        String storeId;
        double promoDiscount;
        JsonArray applied = new JsonArray();

        Line(Store store, String skuId, int qty) {
            this.skuId = skuId;
            this.style = store.products.styleOfSku(skuId);
            this.qty = qty;
        }
    }

    /** The priced bag: its lines, the overview and what the answers carry. */
    static final class Priced {
        final List<Line> lines = new ArrayList<>();
        double subtotal;
        double itemDiscount;
        double promoDiscount;
        double couponDiscount;
        double shipping;
        double storePickDiscount;
        double codCharge;
        String coupon;
        String couponProblem;

        double total() {
            return Json.round(subtotal - itemDiscount - promoDiscount - couponDiscount - storePickDiscount + shipping + codCharge);
        }

        int units() {
            int n = 0;
            for (Line line : lines) {
                n += line.qty;
            }
            return n;
        }
    }

    static String skuOf(JsonObject product) {
        return Json.str(product, "skuId", Json.str(product, "sku"));
    }

    static int qtyOf(JsonObject product) {
        return Json.integer(product, "qty", Json.integer(product, "quantity", 1));
    }

    static String couponOf(String raw) {
        return raw == null || raw.trim().isEmpty() || raw.equals("null") || raw.equals("undefined") ? null : raw.trim();
    }

    static List<Line> userLines(Store store, Store.User user) {
        List<Line> lines = new ArrayList<>();
        for (Map.Entry<String, Integer> e : user.bag.entrySet()) {
            Line line = new Line(store, e.getKey(), e.getValue());
            JsonObject choice = user.shippingChoice.get(e.getKey());
            if (choice != null) {
                line.method = Json.str(choice, "method", "standard");
                line.storeId = Json.str(choice, "storeId");
            }
            lines.add(line);
        }
        return lines;
    }

    /** Prices the lines: item discounts, buy-x-get-y offers, the coupon, shipping by delivery mode, COD charge. */
    static Priced price(Store store, List<Line> lines, String coupon, Store.User user, boolean cod) {
        Priced p = new Priced();
        Catalogue c = store.products;
        for (Line line : lines) {
            line.promoDiscount = 0;
            line.applied = new JsonArray();
            int units = Math.min(line.qty, c.stock(line.skuId));
            p.lines.add(line);
            p.subtotal += c.mrp(line.style) * units;
            p.itemDiscount += (c.mrp(line.style) - c.price(line.style)) * units;
        }
        for (JsonObject offer : store.promotions()) {
            if (!"BUY_X_GET_Y".equals(Json.str(offer, "type"))) {
                continue;
            }
            List<String> brands = Json.strings(offer.get("brands"));
            List<double[]> units = new ArrayList<>();
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                if (brands.contains(Json.str(line.style, "brand"))) {
                    for (int u = 0; u < Math.min(line.qty, c.stock(line.skuId)); u++) {
                        units.add(new double[]{c.price(line.style), i});
                    }
                }
            }
            int group = Json.integer(offer, "buy", 2) + Json.integer(offer, "free", 1);
            units.sort((a, b) -> Double.compare(a[0], b[0]));
            int free = units.size() / group * Json.integer(offer, "free", 1);
            for (int u = 0; u < free; u++) {
                Line line = lines.get((int) units.get(u)[1]);
                line.promoDiscount += units.get(u)[0];
                p.promoDiscount += units.get(u)[0];
            }
            if (free > 0) {
                for (double[] unit : units) {
                    Line line = lines.get((int) unit[1]);
                    if (line.applied.size() == 0) {
                        line.applied.add(Json.obj("name", Json.str(offer, "name"), "description", Json.str(offer, "displayName"),
                                "type", Json.str(offer, "type"), "status", true, "itemCount", line.qty,
                                "headerDisplayName", Json.str(offer, "displayName")));
                    }
                }
            }
        }
        double amount = p.subtotal - p.itemDiscount - p.promoDiscount;
        p.coupon = couponOf(coupon);
        if (p.coupon != null) {
            JsonObject offer = store.promotion(p.coupon);
            if (offer == null || !"COUPON".equals(Json.str(offer, "type"))) {
                p.couponProblem = "The coupon " + p.coupon + " is not valid";
            } else if (amount < Json.num(offer, "minAmount")) {
                p.couponProblem = "Add items worth Rs. " + (int) (Json.num(offer, "minAmount") - amount) + " more to use " + p.coupon;
            } else if (Json.bool(offer, "firstOrderOnly") && (user == null || !user.orders.isEmpty())) {
                p.couponProblem = p.coupon + " is for the first order of an account";
            } else {
                p.couponDiscount = Json.round(offer.has("percent") ? amount * Json.num(offer, "percent") / 100 : Math.min(amount, Json.num(offer, "flat")));
                p.coupon = Json.str(offer, "id");
            }
        }
        JsonObject rules = store.shipping();
        boolean express = false;
        boolean delivered = false;
        for (Line line : lines) {
            if ("STOREPICK".equals(line.method)) {
                p.storePickDiscount += Json.num(rules, "storePickIncentive");
            } else {
                delivered = true;
                express |= "ndd".equals(line.method) || "sdd".equals(line.method);
            }
        }
        p.storePickDiscount = Math.min(p.storePickDiscount, Math.max(0, amount - p.couponDiscount));
        if (delivered && p.units() > 0) {
            p.shipping = express ? Json.num(rules, "expressCost") : amount - p.couponDiscount < Json.num(rules, "freeAbove") ? Json.num(rules, "standardCost") : 0;
        }
        p.codCharge = cod ? Json.num(rules, "codCharge") : 0;
        return p;
    }

    /** The overview of a priced bag (model.mybag.Overview, FinalOverview.Overview). */
    static JsonObject overview(Priced p) {
        double total = p.total();
        return Json.obj("subtotal", Json.round(p.subtotal), "discounts", Json.round(p.itemDiscount + p.promoDiscount + p.couponDiscount + p.storePickDiscount),
                "tax", Json.round(total * 12 / 112), "gstBenefit", 0, "shippingCost", p.shipping, "nnnowCash", 0, "total", total,
                "netAmount", total, "totalPayableAmount", total, "CODCharges", String.valueOf(p.codCharge),
                "isCouponApplied", p.coupon != null && p.couponProblem == null, "couponCode", p.couponProblem == null ? p.coupon : null,
                "couponId", p.couponProblem == null ? p.coupon : null, "invalidReasonMessage", p.couponProblem,
                "invalidCouponReason", p.couponProblem, "isPromotionWithPaymentConstraintApplied", false,
                "storePickDiscount", p.storePickDiscount, "totalAppliedStorePickIncentive", p.storePickDiscount);
    }

    /** A bag line as model.mybag.Product (and model.shipping.Product with {@code pincode}). */
    static JsonObject product(Store store, Line line, String pincode) {
        Catalogue c = store.products;
        JsonObject product = c.styleItem(line.style);
        int stock = c.stock(line.skuId);
        product.addProperty("images", c.image(line.style, 1));
        product.addProperty("productId", line.skuId);
        product.addProperty("skuId", line.skuId);
        product.addProperty("ean", "890" + Math.abs(line.skuId.hashCode()));
        product.addProperty("qty", line.qty);
        product.addProperty("size", c.size(line.skuId));
        product.addProperty("tenantSize", c.size(line.skuId));
        product.addProperty("tenantSizeLabel", "Size");
        product.addProperty("sizeMappingEnabled", false);
        product.addProperty("sellableQty", Math.min(stock, MAX_QTY));
        product.addProperty("shippingMethod", line.method);
        product.addProperty("totalMRP", c.mrp(line.style) * line.qty);
        product.addProperty("totalGrossSP", Json.round(c.price(line.style) * line.qty - line.promoDiscount));
        product.add("appliedPromotions", line.applied);
        product.addProperty("eligibleStorepickIncentive", Json.integer(store.shipping(), "storePickIncentive", 0));
        product.addProperty("sapSkuId", line.skuId);
        product.addProperty("sapStyleId", Json.str(line.style, "styleId"));
        product.addProperty("pcmArticleType", c.articleType(line.style));
        if (pincode != null) {
            JsonObject modes = ProductApi.deliveryModes(store, pincode, stock >= line.qty);
            List<String> brand = new ArrayList<>();
            brand.add(Json.str(line.style, "brand"));
            List<JsonObject> stores = stock >= line.qty ? store.storesNear(pincode, brand, 25) : new ArrayList<>();
            modes.add("STOREPICK", Json.obj("available", !stores.isEmpty(), "header", "Pick up from a store", "type", "STOREPICK"));
            product.add("deliveryDetails", modes);
            product.addProperty("storeCount", stores.size());
            JsonObject chosen = null;
            for (JsonObject s : stores) {
                if (chosen == null || Json.str(s, "fcId").equals(line.storeId)) {
                    chosen = s;
                }
            }
            if (chosen != null) {
                product.add("storeDetails", store.storeAnswer(chosen));
            }
        }
        return product;
    }

    /** The coupons and offers the app lists in the bag (model.shipping.Product.Promotion with its details). */
    static JsonArray applicablePromotions(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject offer : store.promotions()) {
            JsonObject details = Json.obj("id", Json.str(offer, "id"), "name", Json.str(offer, "name"),
                    "displayName", Json.str(offer, "displayName"), "headerDisplayName", Json.str(offer, "displayName"),
                    "type", Json.str(offer, "type"), "tnc", String.join("\n", Json.strings(offer.get("tnc"))));
            out.add(Json.obj("name", Json.str(offer, "name"), "description", Json.str(offer, "displayName"), "type", Json.str(offer, "type"),
                    "status", true, "itemCount", 0, "headerDisplayName", Json.str(offer, "displayName"), "promotionDetails", details));
        }
        return out;
    }

    /** The bag answer's data (checkout.mybag.business.MyBagResponse / model.mybag.MyBag, model.shipping.Data). */
    static JsonObject bagData(Store store, Store.User user, List<Line> lines, String coupon, String pincode, String message) {
        Priced p = price(store, lines, coupon, user, false);
        JsonArray products = new JsonArray();
        for (Line line : p.lines) {
            products.add(product(store, line, pincode));
        }
        JsonArray favourites = new JsonArray();
        if (user != null) {
            for (JsonObject favourite : user.favourites.values()) {
                if ("products".equals(Json.str(favourite, "type"))) {
                    favourites.add(Json.obj("id", Json.str(favourite, "id"), "styleId", Json.str(favourite, "styleId"),
                            "skuId", Json.str(favourite, "skuId"), "createdDate", Json.str(favourite, "createdDate"),
                            "lastModifiedDate", Json.str(favourite, "createdDate")));
                }
            }
        }
        JsonObject couponDetails = null;
        if (p.coupon != null) {
            JsonObject offer = store.promotion(p.coupon);
            couponDetails = Json.obj("id", p.coupon, "name", p.coupon, "brands", offer == null ? new JsonArray() : Json.list(offer, "brands"),
                    "displayName", offer == null ? p.coupon : Json.str(offer, "displayName"), "applied", p.couponProblem == null,
                    "invalidCode", p.couponProblem == null ? null : p.coupon, "invalidReason", p.couponProblem,
                    "invalidReasonMessage", p.couponProblem);
        }
        return Json.obj("overview", overview(p), "bagTotalItemCount", p.units(), "products", products,
                "favouriteProducts", favourites, "wishListStatus", user != null, "applicablePromotions", applicablePromotions(store),
                "couponDetails", couponDetails, "message", message);
    }

    private static JsonObject userBag(Exchange x, String coupon) {
        Store.User user = x.user();
        String code = couponOf(coupon);
        user.coupon = code;
        return Json.ok(bagData(x.store, user, userLines(x.store, user), code, null, null));
    }

    /** Checks a SKU and the units asked against stock; answers the app's out-of-stock error otherwise. */
    static void checkStock(Store store, String skuId, int qty) {
        store.products.styleOfSku(skuId);
        int stock = store.products.stock(skuId);
        if (stock <= 0) {
            throw new Failure(400, "This size is sold out", Failure.OUT_OF_STOCK);
        }
        if (qty > Math.min(stock, MAX_QTY)) {
            throw new Failure(400, "Only " + Math.min(stock, MAX_QTY) + " can be bought", Failure.OUT_OF_STOCK);
        }
    }

    /**
     * Adds the units of each SKU named to the bag (a negative count takes units off, none left removes it), e.g. "add
     * to bag" from the product page and the bag's quantity buttons (+1, -1).
     */
    private static JsonObject setQuantities(Exchange x) {
        Store.User user = x.user();
        boolean added = false;
        for (JsonObject product : Json.objects(Json.list(x.bodyObject(), "products"))) {
            String skuId = skuOf(product);
            int qty = user.bag.getOrDefault(skuId, 0) + qtyOf(product);
            if (qty <= 0) {
                user.bag.remove(skuId);
                continue;
            }
            checkStock(x.store, skuId, qty);
            added |= !user.bag.containsKey(skuId);
            user.bag.put(skuId, qty);
        }
        String coupon = couponOf(x.param("couponCode"));
        return Json.ok(bagData(x.store, user, userLines(x.store, user), coupon != null ? coupon : user.coupon, null,
                added ? "Added to your bag" : "Your bag is updated"));
    }

    /** Adds the units of each SKU to what the bag holds (the guest bag merged at sign-in), up to what can be bought. */
    private static JsonObject merge(Exchange x) {
        Store.User user = x.user();
        for (JsonObject product : Json.objects(Json.list(x.bodyObject(), "products"))) {
            String skuId = skuOf(product);
            x.store.products.styleOfSku(skuId);
            int limit = Math.min(x.store.products.stock(skuId), MAX_QTY);
            int qty = Math.min(limit, user.bag.getOrDefault(skuId, 0) + qtyOf(product));
            if (qty > 0) {
                user.bag.put(skuId, qty);
            }
        }
        JsonObject data = bagData(x.store, user, userLines(x.store, user), user.coupon, null, "Your bag is updated");
        return Json.ok(data);
    }

    /** Removes SKUs; those marked isFavourite move to the favourites. */
    private static JsonObject remove(Exchange x) {
        Store.User user = x.user();
        for (JsonObject item : Json.objects(Json.list(x.bodyObject(), "products"))) {
            String skuId = skuOf(item);
            if (user.bag.remove(skuId) == null) {
                throw Failure.notFound("Bag item " + skuId);
            }
            user.shippingChoice.remove(skuId);
            if (Json.bool(item, "isFavourite") || Json.bool(item, "favourite")) {
                String styleId = Json.str(x.store.products.styleOfSku(skuId), "styleId");
                boolean known = false;
                for (JsonObject favourite : user.favourites.values()) {
                    known |= styleId.equals(Json.str(favourite, "styleId"));
                }
                if (!known) {
                    String id = x.store.nextId("FAV");
                    user.favourites.put(id, Json.obj("id", id, "type", "products", "key", styleId, "styleId", styleId, "skuId", skuId,
                            "createdDate", java.time.LocalDate.now().toString()));
                }
            }
        }
        String coupon = couponOf(x.param("couponCode"));
        return Json.ok(bagData(x.store, user, userLines(x.store, user), coupon != null ? coupon : user.coupon, null, "Removed from your bag"));
    }

    /** A guest's bag, priced from the items the app sends (it keeps them on the device). */
    private static JsonObject guestBag(Exchange x) {
        Map<String, Integer> units = new LinkedHashMap<>();
        for (JsonObject product : Json.objects(Json.list(x.bodyObject(), "products"))) {
            String skuId = skuOf(product);
            if (x.store.products.isSku(skuId)) {
                units.merge(skuId, qtyOf(product), Integer::sum);
            }
        }
        List<Line> lines = new ArrayList<>();
        units.forEach((sku, qty) -> lines.add(new Line(x.store, sku, qty)));
        return Json.ok(bagData(x.store, x.userOrNull(), lines, x.header("couponCode"), null, null));
    }

    // ---- checkout

    static JsonObject checkPincode(Store store, String pincode) {
        JsonObject place = store.pincode(pincode);
        if (place == null) {
            throw new Failure(400, "We don't deliver to pincode " + pincode + " yet", "PINCODE_NOT_SERVICEABLE");
        }
        return place;
    }

    /** The bag at checkout for a pincode: delivery modes and stores per item, the user's addresses, payment types. */
    static JsonObject shipping(Exchange x, Store.User user, String pincode) {
        checkPincode(x.store, pincode);
        user.pincode = pincode;
        JsonObject data = bagData(x.store, user, userLines(x.store, user), user.coupon, pincode, null);
        data.addProperty("pincode", pincode);
        JsonObject addresses = new JsonObject();
        for (JsonObject address : user.addresses) {
            if (pincode.equals(Json.str(address, "pincode"))) {
                addresses.add(Json.str(address, "addressId"), address);
            }
        }
        data.add("shippingAddresses", addresses);
        data.add("paymentTypes", PaymentApi.paymentTypes(x.store, user));
        data.add("loyaltyDetails", PaymentApi.loyalty(x.store, user, price(x.store, userLines(x.store, user), user.coupon, user, false).total()));
        return Json.ok(data);
    }

    /** ShippingRequestBody: units added or taken off (products), delivery mode and store per SKU (shippingMethods), coupon. */
    private static JsonObject updateShipping(Exchange x) {
        Store.User user = x.user();
        JsonObject body = x.bodyObject();
        for (JsonObject product : Json.objects(Json.list(body, "products"))) {
            String skuId = skuOf(product);
            if (user.bag.containsKey(skuId)) {
                int qty = user.bag.get(skuId) + qtyOf(product);
                if (qty <= 0) {
                    user.bag.remove(skuId);
                } else {
                    checkStock(x.store, skuId, qty);
                    user.bag.put(skuId, qty);
                }
            }
        }
        for (JsonObject method : Json.objects(Json.list(body, "shippingMethods"))) {
            String skuId = skuOf(method);
            String mode = Json.str(method, "shippingMethod", Json.str(method, "method", Json.str(method, "type")));
            if (user.bag.containsKey(skuId) && mode != null) {
                user.shippingChoice.put(skuId, Json.obj("method", mode, "storeId", Json.str(method, "storeId", Json.str(method, "fcId"))));
            }
        }
        if (body.has("couponCode")) {
            user.coupon = couponOf(Json.str(body, "couponCode"));
        }
        JsonObject answer = shipping(x, user, x.param("pincode"));
        /* the address the customer chose (addressId) is the one delivered to, the one address the answer names */
        JsonObject addresses = answer.getAsJsonObject("data").getAsJsonObject("shippingAddresses");
        String chosen = Json.str(body, "addressId");
        if (chosen != null && addresses.has(chosen)) {
            answer.getAsJsonObject("data").add("shippingAddresses", Json.obj(chosen, addresses.get(chosen)));
        }
        return answer;
    }

    private static JsonObject removeShipping(Exchange x) {
        Store.User user = x.user();
        for (JsonObject product : Json.objects(Json.list(x.bodyObject(), "products"))) {
            user.bag.remove(skuOf(product));
            user.shippingChoice.remove(skuOf(product));
        }
        return shipping(x, user, x.param("pincode"));
    }

    /** The amount to pay for the chosen payment mode (COD adds its charge) and the loyalty points, less the points that
     * the customer applied (FinalOverview). */
    private static JsonObject finalOverview(Exchange x) {
        Store.User user = x.user();
        JsonObject body = x.bodyObject();
        String coupon = body.has("couponCode") ? couponOf(Json.str(body, "couponCode")) : user.coupon;
        boolean cod = "COD".equalsIgnoreCase(Json.str(body, "selectedPaymentMode"));
        Priced p = price(x.store, userLines(x.store, user), coupon, user, cod);
        JsonObject overview = overview(p);
        JsonObject loyalty = PaymentApi.loyalty(x.store, user, p.total());
        if (Json.bool(body, "loyaltyCheck")) {
            /* the points applied (their OTP checked): the applicable value of each loyalty brand comes off the amount */
            double applied = 0;
            for (String brand : loyalty.getAsJsonObject("totalApplicableLoyalty").keySet()) {
                applied += Json.num(loyalty.getAsJsonObject("totalApplicableLoyalty"), brand);
            }
            overview.addProperty("totalPayableAmount", Json.round(p.total() - applied));
            loyalty.addProperty("loyaltyChecked", true);
        }
        return Json.ok(Json.obj("overview", overview, "loyaltyDetails", loyalty));
    }
}
