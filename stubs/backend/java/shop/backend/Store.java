/*
 * Part of the shop-backend stand-in (see ShopBackend): its state. The catalogue, CMS pages, places and content come
 * from the data files of stubs/backend/data/shop-backend; what users create (accounts and tokens, OTPs, bags,
 * favourites, addresses, recently viewed, orders, returns, NEFT details) is kept here in memory.
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    /** An account and what its owner created. */
    public static final class User {
        public final String id;
        public String email;
        String password;
        public String mobile;
        final JsonObject info = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>();
        /** skuId -> quantity, in the order added. */
        final LinkedHashMap<String, Integer> bag = new LinkedHashMap<>();
        /** skuId -> shipping method ("standard", "ndd", "sdd", "STOREPICK") or store id chosen at checkout. */
        final Map<String, JsonObject> shippingChoice = new HashMap<>();
        String coupon;
        /** The pincode of the last checkout. */
        String pincode;
        /** favourite id -> {id, type, styleId, skuId, brandId, blogId, createdDate}. */
        final LinkedHashMap<String, JsonObject> favourites = new LinkedHashMap<>();
        final LinkedList<String> recentlyViewed = new LinkedList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> savedCards = new ArrayList<>();
        final List<JsonObject> neftAccounts = new ArrayList<>();
        JsonObject notificationRecord;
        /** order item id -> the paths of the review photos uploaded for it. */
        final Map<String, List<String>> reviewImages = new HashMap<>();
        String mobileOtpSession;

        User(String id) {
            this.id = id;
        }

        String name() {
            String last = Json.str(info, "lastName");
            return Json.str(info, "firstName", "") + (last == null || last.isEmpty() ? "" : " " + last);
        }
    }

    final JsonObject catalogue;
    final JsonObject cms;
    final JsonObject places;
    final JsonObject content;
    final Catalogue products;

    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, User> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    /** OTP session id -> {mobile, otp, purpose}. */
    final Map<String, JsonObject> otpSessions = new LinkedHashMap<>();
    /** password-reset session id -> email. */
    final Map<String, String> resetSessions = new LinkedHashMap<>();
    /** Push registrations of devices (RegisterUserRequest), and contact-us messages, in the order received. */
    public final List<JsonObject> notificationRecords = new ArrayList<>();
    public final List<JsonObject> messages = new ArrayList<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);

    private Store(JsonObject catalogue, JsonObject cms, JsonObject places, JsonObject content) {
        this.catalogue = catalogue;
        this.cms = cms;
        this.places = places;
        this.content = content;
        this.products = new Catalogue(this);
        for (JsonObject seed : Json.objects(Json.list(content, "users"))) {
            User user = register(Json.str(seed, "email"), Json.str(seed, "password"), Json.str(seed, "mobile"));
            for (String key : new String[]{"firstName", "lastName", "gender"}) {
                user.info.addProperty(key, Json.str(seed, key));
            }
            for (JsonObject address : Json.objects(Json.list(seed, "addresses"))) {
                addAddress(user, address.deepCopy());
            }
            for (JsonObject card : Json.objects(Json.list(seed, "savedCards"))) {
                user.savedCards.add(card.deepCopy());
            }
            for (JsonObject past : Json.objects(Json.list(seed, "orders"))) {
                List<BagApi.Line> lines = new ArrayList<>();
                for (JsonObject item : Json.objects(Json.list(past, "items"))) {
                    lines.add(new BagApi.Line(this, Json.str(item, "skuId"), Json.integer(item, "qty", 1)));
                }
                JsonObject order = OrderApi.create(this, user, lines, null, user.addresses.get(0), Json.str(past, "payment"),
                        "Cash on Delivery", Json.str(past, "placed"));
                if (Json.bool(past, "delivered")) {
                    deliver(user, Json.str(order, "orderId"));
                }
            }
        }
    }

    static Store load() {
        return new Store(read("catalogue.json"), read("cms.json"), read("places.json"), read("content.json"));
    }

    private static JsonObject read(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/shop-backend/" + name)) {
            if (in == null) {
                throw new IllegalStateException("shop backend data file missing on the test classpath: shop-backend/" + name);
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String nextId(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    // ---- accounts and tokens

    public User user(String email) {
        return email == null ? null : usersByEmail.get(email.trim().toLowerCase());
    }

    public List<User> users() {
        return new ArrayList<>(usersByEmail.values());
    }

    /**
     * Ships and delivers every open item of an order, as if the days had passed (orders don't move by themselves
     * here): shipped two days and delivered four days after it was placed; items then can be returned or exchanged.
     */
    public void deliver(User user, String orderId) {
        JsonObject order = OrderApi.order(user, orderId);
        LocalDateTime placed = LocalDateTime.parse(Json.str(order, "orderDate"), OrderApi.DATE);
        for (JsonObject item : Json.objects(Json.list(order, "items"))) {
            if ("CONFIRMED".equals(Json.str(item, "status")) || "SHIPPED".equals(Json.str(item, "status"))) {
                item.addProperty("status", "DELIVERED");
                item.addProperty("shippedOn", placed.plusDays(2).format(OrderApi.DATE));
                item.addProperty("deliveredOn", placed.plusDays(4).format(OrderApi.DATE));
                item.addProperty("airwayBill", "AWB" + orderId.replaceAll("\\D", ""));
            }
        }
        order.addProperty("orderStatus", "Delivered");
        if ("Pending".equals(Json.str(order, "paymentStatus")) || "Pay on delivery".equals(Json.str(order, "paymentStatus"))) {
            order.addProperty("paymentStatus", "Paid");
        }
    }

    User userByMobile(String mobile) {
        for (User user : usersByEmail.values()) {
            if (mobile != null && mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    User register(String email, String password, String mobile) {
        User user = new User(UUID.randomUUID().toString());
        user.email = email.trim().toLowerCase();
        user.password = password;
        user.mobile = mobile;
        usersByEmail.put(user.email, user);
        return user;
    }

    boolean passwordMatches(User user, String password) {
        return user != null && user.password != null && user.password.equals(password);
    }

    void setPassword(User user, String password) {
        user.password = password;
    }

    /** Signs the user in: a fresh access and refresh token pair, in the Keycloak token answer's shape. */
    JsonObject signIn(User user) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        String session = UUID.randomUUID().toString();
        JsonObject token = Json.obj("access_token", access, "expires_in", 3600, "refresh_expires_in", 2592000,
                "refresh_token", refresh, "token_type", "bearer", "id_token", "id-" + user.id, "not-before-policy", 0,
                "session_state", session, "scope", "openid email profile");
        token.addProperty("status", true);
        token.add("data", Json.obj("accessToken", access, "refreshToken", refresh, "expiresIn", 3600,
                "refreshExpiresIn", 2592000, "tokenType", "bearer", "idToken", "id-" + user.id, "sessionState", session));
        return token;
    }

    /** A new token pair for a live refresh token (the old one is used up), or null. */
    JsonObject refresh(String refreshToken) {
        User user = refreshTokens.remove(refreshToken);
        return user == null ? null : signIn(user);
    }

    /** Ends every session of the user: its tokens stop working, as when they expire. */
    public void expireTokens(User user) {
        accessTokens.values().removeIf(u -> u == user);
        refreshTokens.values().removeIf(u -> u == user);
    }

    User userForAccessToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    /** Makes an OTP for the mobile number (the stand-in's SMS: tests read it with {@link #lastOtp}). */
    JsonObject newOtp(String mobile, String purpose) {
        String session = UUID.randomUUID().toString();
        String otp = String.valueOf(100000 + Math.abs(session.hashCode() % 900000));
        JsonObject record = Json.obj("sessionID", session, "mobile", mobile, "otp", otp, "purpose", purpose);
        otpSessions.put(session, record);
        return record;
    }

    /** The last OTP sent to a mobile number, or null. */
    public String lastOtp(String mobile) {
        String otp = null;
        for (JsonObject record : otpSessions.values()) {
            if (mobile != null && mobile.equals(Json.str(record, "mobile"))) {
                otp = Json.str(record, "otp");
            }
        }
        return otp;
    }

    /** The session id of the last password-reset mail sent to the e-mail (the stand-in's mail box), or null. */
    public String lastResetSession(String email) {
        String session = null;
        for (Map.Entry<String, String> e : resetSessions.entrySet()) {
            if (e.getValue().equalsIgnoreCase(email)) {
                session = e.getKey();
            }
        }
        return session;
    }

    /** Checks an OTP: the session must exist and the pass phrase match; a matched session is used up. */
    JsonObject checkOtp(String session, String otp) {
        JsonObject record = session == null ? null : otpSessions.get(session);
        if (record == null || !Json.str(record, "otp", "").equals(otp)) {
            return null;
        }
        otpSessions.remove(session);
        return record;
    }

    JsonObject addAddress(User user, JsonObject address) {
        if (Json.str(address, "addressId") == null) {
            address.addProperty("addressId", nextId("ADDR"));
        }
        if (user.addresses.isEmpty()) {
            address.addProperty("isDefault", true);
        } else if (Json.bool(address, "isDefault")) {
            for (JsonObject other : user.addresses) {
                other.addProperty("isDefault", false);
            }
        }
        address.addProperty("lastModifiedDate", OrderApi.now().replace('T', ' ')); // as PinCodeModel parses it
        user.addresses.add(0, address);
        return address;
    }

    JsonObject address(User user, String addressId) {
        for (JsonObject address : user.addresses) {
            if (addressId != null && addressId.equals(Json.str(address, "addressId"))) {
                return address;
            }
        }
        throw Failure.notFound("Address " + addressId);
    }

    // ---- places

    JsonObject pincode(String pincode) {
        JsonElement e = Json.child(places, "pincodes").get(pincode == null ? "" : pincode.trim());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    JsonObject shipping() {
        return Json.child(places, "shipping");
    }

    List<JsonObject> stores() {
        return Json.objects(Json.list(places, "stores"));
    }

    /** The stores carrying one of the brands (all brands when none named) near the pincode, nearest first. */
    List<JsonObject> storesNear(String pincode, List<String> brands, double radiusKm) {
        JsonObject place = pincode(pincode);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject store : stores()) {
            boolean carries = brands == null || brands.isEmpty();
            for (String brand : Json.strings(store.get("brands"))) {
                carries |= brands != null && (brands.contains(brand) || brands.contains(products.brandName(brand)));
            }
            if (!carries) {
                continue;
            }
            JsonObject copy = store.deepCopy();
            double distance = place == null ? -1 : distanceKm(Json.num(place, "lat"), Json.num(place, "lon"),
                    Json.num(store, "latitude"), Json.num(store, "longitude"));
            if (place == null ? !pincode(store).equals(pincode) : distance > radiusKm) {
                continue;
            }
            copy.addProperty("distance", Json.round(distance));
            near.add(copy);
        }
        near.sort((a, b) -> Double.compare(Json.num(a, "distance"), Json.num(b, "distance")));
        return near;
    }

    private static String pincode(JsonObject store) {
        return Json.str(store, "postCode", "");
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A store in the answer shape of model.storelocator.Store. */
    JsonObject storeAnswer(JsonObject store) {
        JsonObject answer = store.deepCopy();
        answer.remove("brands");
        JsonArray brands = new JsonArray();
        for (String brand : Json.strings(store.get("brands"))) {
            brands.add(Json.obj("brandId", brand, "name", products.brandName(brand)));
        }
        answer.add("brand", brands);
        answer.addProperty("storeEnabled", true);
        answer.addProperty("entityType", "STORE");
        answer.addProperty("country", "India");
        return answer;
    }

    // ---- content

    /** Sends the payments of a payment type (e.g. "UPI") through another gateway of the backend's (e.g. "PHONEPE"). */
    public void gateway(String paymentTypeCode, String requestedPG) {
        for (JsonObject method : Json.objects(Json.list(Json.child(content, "payment"), "methods"))) {
            if (paymentTypeCode.equals(Json.str(method, "paymentTypeCode"))) {
                method.addProperty("requestedPG", requestedPG);
            }
        }
    }

    List<JsonObject> promotions() {
        return Json.objects(Json.list(content, "promotions"));
    }

    JsonObject promotion(String id) {
        for (JsonObject promotion : promotions()) {
            if (Json.str(promotion, "id", "").equalsIgnoreCase(id == null ? "" : id.trim())) {
                return promotion;
            }
        }
        return null;
    }
}
