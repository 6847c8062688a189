/*
 * Part of the shop-backend stand-in (see ShopBackend): sign-up, sign-in and tokens (the login service of
 * BlackBoltRetrofitConnector, answering in the Keycloak token shape of model.Keycloack), OTPs, passwords, the account
 * (model.myaccount.newaccount), addresses, favourites and the push-notification record. Social sign-in can't reach
 * Google or Facebook here: the social token is taken as the e-mail it was issued for.
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Router r) {
        for (String method : new String[]{"POST", "PUT", "GET"}) {
            r.on(method, "/login/{a}", AccountApi::login).on(method, "/login/{a}/{b}", AccountApi::login)
                    .on(method, "/login/{a}/{b}/{c}", AccountApi::login);
        }
        r.on("POST", "/m/mobapi/account/v2", x -> signUp(x, false))
                .on("POST", "/bb/users/end-user/v3/register", x -> signUp(x, true))
                .on("POST", "/bb/users/end-user/exists", AccountApi::exists)
                .on("POST", "/m/api/account/social/phase/two", AccountApi::socialPhaseTwo)
                .on("GET", "/m/mobapi/account/v2", AccountApi::account)
                .on("PUT", "/m/api/account/userInfo", AccountApi::updateUserInfo)
                .on("PUT", "/m/api/account/forgotPassword", AccountApi::forgotPassword)
                .on("PUT", "/m/api/account/resetPassword", AccountApi::changePassword)
                .on("POST", "/m/api/account/address", AccountApi::addAddress)
                .on("PUT", "/m/api/address/shippingaddress/{addressId}", AccountApi::updateAddress)
                .on("DELETE", "/m/api/address/shippingaddress/{addressId}", AccountApi::deleteAddress)
                .on("GET", "/m/api/shipping/pincodeDetails/{pincode}", AccountApi::pincodeDetails)
                .on("GET", "/m/mobapi/favourite", x -> Json.ok(favourites(x.store, x.user())))
                .on("POST", "/m/mobapi/favourite/products", x -> addFavourites(x, "products"))
                .on("POST", "/m/mobapi/favourite/brands", x -> addFavourites(x, "brands"))
                .on("POST", "/m/mobapi/favourite/blogs", x -> addFavourites(x, "blogs"))
                .on("DELETE", "/m/mobapi/favourite/{type}/{favId}", AccountApi::removeFavourite)
                .on("POST", "/m/mobapi/notification/addRecords", AccountApi::notificationRecord)
                .on("POST", "/m/mobapi/contactus", AccountApi::contactUs);
        for (String purpose : new String[]{"flash", "flash/login"}) {
            r.on("POST", "/m/mobapi/otp/generateOtp/v1/" + purpose, AccountApi::generateOtp)
                    .on("POST", "/m/mobapi/otp/resendOtp/v1/" + purpose, AccountApi::generateOtp)
                    .on("POST", "/m/mobapi/otp/validateOtp/v1/" + purpose, AccountApi::validateOtp);
        }
    }

    // ---- the login service (BlackBoltRetrofitConnector, base https://api.shop.example/login/)

    /**
     * The login service's calls (BlackBoltAPIService: token, token/refresh, password/forgot, password/reset/{id},
     * social), told apart by what they carry: a refresh token (refresh), a social token (social sign-in), a path
     * naming "forgot" (reset mail) or "reset" (new password for the session id the mail carried), an OTP session and
     * pass phrase (sign-in by mobile), a user name (e-mail or mobile) and password (sign-in).
     */
    private static JsonElement login(Exchange x) {
        JsonObject body = x.bodyObject();
        String path = x.path.toLowerCase();
        String refresh = Json.str(body, "refresh_token", Json.str(body, "refreshToken"));
        if (refresh != null) {
            JsonObject token = x.store.refresh(refresh);
            if (token == null) {
                throw new Failure(401, "Session expired, please sign in again", "invalid_grant");
            }
            return token;
        }
        if (Json.str(body, "social_token") != null) {
            return socialLogin(x, body);
        }
        if (path.contains("forgot")) {
            String email = x.query("email") != null ? x.query("email") : Json.str(body, "email", lastSegment(x));
            forgot(x.store, email);
            return new JsonObject();
        }
        if (path.contains("reset")) {
            String session = x.query("sessionId") != null ? x.query("sessionId") : Json.str(body, "sessionId", lastSegment(x));
            String email = x.store.resetSessions.remove(session);
            String password = Json.str(body, "password", Json.str(body, "newPassword"));
            if (email == null) {
                throw new Failure(400, "This reset link has expired", "RESET_LINK_EXPIRED");
            }
            checkPassword(password);
            x.store.setPassword(x.store.user(email), password);
            return Json.obj("email", email, "message", "Your password has been reset");
        }
        JsonObject otp = body.has("otpDetails") ? Json.child(body, "otpDetails") : body;
        if (Json.str(otp, "sessionID") != null && Json.str(otp, "passPhrase") != null) {
            JsonObject record = x.store.checkOtp(Json.str(otp, "sessionID"), Json.str(otp, "passPhrase"));
            Store.User owner = record == null ? null : x.store.userByMobile(Json.str(record, "mobile"));
            if (owner == null) {
                throw new Failure(401, "The OTP is not valid", "INVALID_OTP");
            }
            return x.store.signIn(owner);
        }
        String name = Json.str(body, "username", Json.str(body, "userName", Json.str(body, "email")));
        String password = Json.str(body, "password");
        Store.User user = x.store.user(name) != null ? x.store.user(name) : x.store.userByMobile(name);
        if (!x.store.passwordMatches(user, password)) {
            throw new Failure(401, "Invalid user credentials", "invalid_grant");
        }
        return x.store.signIn(user);
    }

    private static String lastSegment(Exchange x) {
        String[] parts = x.path.split("/");
        return parts[parts.length - 1];
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw new Failure(400, "The password needs at least 6 characters", "INVALID_PASSWORD");
        }
    }

    /** Starts a password reset: the mail's session id is kept for the reset call (tests read it from the store). */
    private static void forgot(Store store, String name) {
        Store.User user = store.user(name) != null ? store.user(name) : store.userByMobile(name);
        if (user == null) {
            throw new Failure(404, "No account with this e-mail or number", "USER_NOT_FOUND");
        }
        store.resetSessions.put(UUID.randomUUID().toString(), user.email);
    }

    /**
     * Social sign-in: a linked account answers its tokens (no social account, so the app skips phase two); a new one
     * answers the social account with the fields the provider didn't give, for phase two.
     */
    private static JsonObject socialLogin(Exchange x, JsonObject body) {
        String socialToken = Json.str(body, "social_token");
        Store.User user = x.store.user(socialToken);
        if (user != null) {
            JsonObject answer = x.store.signIn(user);
            answer.addProperty("data", user.email);
            answer.addProperty("status", true);
            answer.addProperty("statusCode", 200);
            return answer;
        }
        String registration = "reg-" + UUID.randomUUID();
        JsonObject account = Json.obj("emails", Json.arr(Json.obj("emailID", socialToken.contains("@") ? socialToken : null, "type", "Primary")),
                "userInfo", Json.obj("firstName", socialToken.split("@")[0]));
        return Json.obj("status", true, "statusCode", 200, "socialUserAccount", Json.obj("registrationComplete", false,
                "missingFields", socialToken.contains("@") ? Json.arr("mobile_no") : Json.arr("mobile_no", "email"),
                "token", registration, "account", account));
    }

    /** Completes a social sign-up with the fields that were missing; an e-mail or number in use answers 409. */
    private static JsonObject socialPhaseTwo(Exchange x) {
        JsonObject data = x.bodyObject();
        String email = firstEmail(data);
        String mobile = firstMobile(data);
        Store.User existing = x.store.user(email) != null ? x.store.user(email) : x.store.userByMobile(mobile);
        if (existing != null) {
            return Json.obj("status", false, "statusCode", 409, "data", existing.email);
        }
        if (email == null) {
            throw Failure.badRequest("An e-mail is needed");
        }
        Store.User user = x.store.register(email, null, mobile);
        copyInfo(Json.child(data, "userInfo"), user);
        JsonObject answer = x.store.signIn(user);
        answer.addProperty("data", user.email);
        answer.addProperty("status", true);
        answer.addProperty("statusCode", 200);
        return answer;
    }

    private static String firstEmail(JsonObject data) {
        for (JsonObject email : Json.objects(Json.list(data, "emails"))) {
            String id = Json.str(email, "emailID", Json.str(email, "emailId"));
            if (id != null) {
                return id;
            }
        }
        return Json.str(data, "email", Json.str(Json.child(data, "userDetails"), "emailId"));
    }

    private static String firstMobile(JsonObject data) {
        for (JsonObject mobile : Json.objects(Json.list(data, "mobileNumbers"))) {
            String number = Json.str(mobile, "phoneNumber", Json.str(mobile, "mobileNumber"));
            if (number != null) {
                return number;
            }
        }
        return Json.str(Json.child(data, "userDetails"), "mobileNumber");
    }

    private static void copyInfo(JsonObject from, Store.User user) {
        for (String key : new String[]{"firstName", "middleName", "lastName", "gender", "dateOfBirth"}) {
            if (Json.str(from, key) != null) {
                user.info.addProperty(key, Json.str(from, key));
            }
        }
    }

    /** Sign-up (RegisterRequest): a new account, signed in; an e-mail or number already in use answers 409. */
    private static JsonObject signUp(Exchange x, boolean registerShape) {
        try {
            return register(x, registerShape);
        } catch (Failure failure) {
            if (registerShape) {
                throw failure;
            }
            // account/v2 answers the account services' error list (400): code 302 is a user who exists (the app then
            // offers login), any other code an error the app only shows
            throw new Failure(400, failure.getMessage(), null, "USER_ALREADY_EXISTS".equals(failure.errorType) ? 302 : 1);
        }
    }

    private static JsonObject register(Exchange x, boolean registerShape) {
        JsonObject request = x.bodyObject();
        JsonObject details = Json.child(request, "userDetails");
        String email = firstEmail(request);
        String mobile = firstMobile(request);
        if (email == null || !email.contains("@")) {
            throw new Failure(400, "Please enter a valid e-mail", "INVALID_EMAIL");
        }
        if (x.store.user(email) != null || mobile != null && x.store.userByMobile(mobile) != null) {
            throw new Failure(409, "An account with this e-mail or mobile number exists", "USER_ALREADY_EXISTS");
        }
        JsonObject otp = Json.child(request, "otpDetails");
        if (Json.str(otp, "sessionID") != null && x.store.checkOtp(Json.str(otp, "sessionID"), Json.str(otp, "passPhrase")) == null) {
            throw new Failure(400, "The OTP is not valid", "INVALID_OTP");
        }
        checkPassword(Json.str(details, "password"));
        Store.User user = x.store.register(email, Json.str(details, "password"), mobile);
        copyInfo(details, user);
        JsonObject token = x.store.signIn(user);
        return registerShape ? Json.ok(Json.obj("tokenDetails", token.get("data"))) : token;
    }

    private static JsonObject exists(Exchange x) {
        JsonObject request = x.bodyObject();
        boolean email = x.store.user(Json.str(request, "emailId")) != null;
        boolean mobile = x.store.userByMobile(Json.str(Json.child(request, "mobileNumber"), "mobileNumber")) != null;
        JsonObject data = Json.obj("emailIdPresent", email, "mobileNumberPresent", mobile,
                "message", email || mobile ? "An account exists" : "No account yet");
        JsonObject answer = Json.ok(data);
        for (String key : data.keySet()) {
            answer.add(key, data.get(key));
        }
        return answer;
    }

    // ---- the account

    /** The account as model.myaccount.newaccount.Data. */
    static JsonObject accountData(Store store, Store.User user) {
        JsonArray addresses = new JsonArray();
        user.addresses.forEach(addresses::add);
        int cart = 0;
        for (int qty : user.bag.values()) {
            cart += qty;
        }
        JsonObject info = user.info.deepCopy();
        info.addProperty("name", user.name());
        info.addProperty("email", user.email);
        info.addProperty("mobileNumber", user.mobile);
        JsonArray cards = new JsonArray();
        user.savedCards.forEach(cards::add);
        return Json.obj("id", user.id, "userInfo", info, "address", addresses,
                "mobileNumbers", user.mobile == null ? new JsonArray() : Json.arr(Json.obj("phoneNumber", user.mobile, "type", "Primary",
                        "verified", true, "countryCallingCode", "91")),
                "emails", Json.arr(Json.obj("emailID", user.email, "type", "Primary")), "savedCards", cards,
                "cartQuantity", cart, "favouritesCount", user.favourites.size(), "ordersCount", user.orders.size(),
                "idmmappings", Json.arr(Json.obj("idmProvider", "shop", "associatedIds", Json.arr(user.id))));
    }

    private static JsonObject account(Exchange x) {
        Store.User user = x.user();
        JsonObject data = accountData(x.store, user);
        if (x.flag("isRetAddrChk")) {
            for (JsonElement address : data.getAsJsonArray("address")) {
                JsonObject place = x.store.pincode(Json.str(address.getAsJsonObject(), "pincode"));
                address.getAsJsonObject().addProperty("returnable", place != null && Json.bool(place, "reversePickup"));
            }
        }
        return Json.ok(data);
    }

    private static JsonObject updateUserInfo(Exchange x) {
        Store.User user = x.user();
        JsonObject info = x.bodyObject();
        if (Json.str(info, "firstName") != null && Json.str(info, "firstName").trim().isEmpty()) {
            throw Failure.badRequest("First name can't be empty");
        }
        copyInfo(info, user);
        return accountData(x.store, user).getAsJsonObject("userInfo");
    }

    private static JsonObject forgotPassword(Exchange x) {
        JsonObject body = x.bodyObject();
        String email = Json.str(body, "email", Json.str(body, "emailId", Json.str(body, "userName")));
        forgot(x.store, email);
        return Json.ok("A link to reset your password has been sent to " + email);
    }

    /** Change of password of the signed-in user (PasswordReset: the new password, and the old one when sent). */
    private static JsonObject changePassword(Exchange x) {
        Store.User user = x.user();
        JsonObject body = x.bodyObject();
        String old = Json.str(body, "oldPassword", Json.str(body, "currentPassword"));
        if (old != null && !x.store.passwordMatches(user, old)) {
            throw new Failure(400, "The current password is wrong", "INVALID_PASSWORD");
        }
        String password = Json.str(body, "newPassword", Json.str(body, "password"));
        checkPassword(password);
        x.store.setPassword(user, password);
        return Json.ok("Password changed");
    }

    // ---- addresses

    private static JsonObject checkedAddress(Store store, JsonObject address) {
        JsonObject copy = new JsonObject();
        for (String key : new String[]{"addressId", "name", "firstLine", "secondLine", "landmark", "city", "state", "pincode",
                "mobileNumber", "addressType", "isDefault", "latitude", "longitude"}) {
            if (address.has(key) && !address.get(key).isJsonNull()) {
                copy.add(key, address.get(key));
            }
        }
        for (String key : new String[]{"name", "firstLine", "pincode", "mobileNumber"}) {
            if (Json.str(copy, key) == null || Json.str(copy, key).trim().isEmpty()) {
                throw new Failure(400, "The address needs a " + key, "INVALID_ADDRESS");
            }
        }
        JsonObject place = store.pincode(Json.str(copy, "pincode"));
        if (place == null) {
            throw new Failure(400, "We don't deliver to pincode " + Json.str(copy, "pincode") + " yet", "PINCODE_NOT_SERVICEABLE");
        }
        if (Json.str(copy, "city") == null) {
            copy.addProperty("city", Json.str(place, "city"));
        }
        if (Json.str(copy, "state") == null) {
            copy.addProperty("state", Json.str(place, "state"));
        }
        return copy;
    }

    private static JsonObject byId(JsonObject address) {
        return Json.obj(Json.str(address, "addressId"), address);
    }

    private static JsonObject addAddress(Exchange x) {
        Store.User user = x.user();
        JsonObject request = x.bodyObject();
        JsonObject address = checkedAddress(x.store, request.has("address") ? Json.child(request, "address") : request);
        address.remove("addressId");
        return byId(x.store.addAddress(user, address));
    }

    /** Edits an address, or with ?defaultAddress=true makes it the default one. */
    private static JsonObject updateAddress(Exchange x) {
        Store.User user = x.user();
        JsonObject address = x.store.address(user, x.param("addressId"));
        if ("true".equals(x.query("defaultAddress"))) {
            for (JsonObject other : user.addresses) {
                other.addProperty("isDefault", other == address);
            }
            return address;
        }
        JsonObject edited = checkedAddress(x.store, x.bodyObject());
        for (String key : edited.keySet()) {
            if (!key.equals("addressId")) {
                address.add(key, edited.get(key));
            }
        }
        address.addProperty("lastModifiedDate", OrderApi.now().replace('T', ' '));
        return byId(address);
    }

    private static JsonObject deleteAddress(Exchange x) {
        Store.User user = x.user();
        JsonObject address = x.store.address(user, x.param("addressId"));
        user.addresses.remove(address);
        if (Json.bool(address, "isDefault") && !user.addresses.isEmpty()) {
            user.addresses.get(0).addProperty("isDefault", true);
        }
        return address;
    }

    private static JsonObject pincodeDetails(Exchange x) {
        String pincode = x.param("pincode");
        JsonObject place = x.store.pincode(pincode);
        if (place == null) {
            throw new Failure(404, "We don't deliver to pincode " + pincode + " yet", "PINCODE_NOT_SERVICEABLE");
        }
        JsonObject details = Json.obj("pincode", pincode, "city", Json.str(place, "city"), "state", Json.str(place, "state"),
                "country", "India", "isCodAvailable", Json.bool(place, "cod"));
        JsonObject answer = Json.ok(details);
        for (String key : details.keySet()) {
            answer.add(key, details.get(key));
        }
        return answer;
    }

    // ---- favourites

    /** The user's favourites as model.favourites.newfavourites.MobFavourites. */
    static JsonObject favourites(Store store, Store.User user) {
        JsonArray products = new JsonArray();
        JsonArray brands = new JsonArray();
        JsonArray blogs = new JsonArray();
        for (JsonObject favourite : user.favourites.values()) {
            String type = Json.str(favourite, "type");
            if (type.equals("products")) {
                JsonObject style = store.products.style(Json.str(favourite, "styleId"));
                JsonObject item = store.products.styleItem(style);
                item.addProperty("favouriteId", Json.str(favourite, "id"));
                item.addProperty("skuId", Json.str(favourite, "skuId"));
                JsonArray skus = new JsonArray();
                store.products.skuIds(style).forEach(sku -> skus.add(store.products.sku(sku)));
                item.add("skus", skus);
                item.addProperty("tenantSizeLabel", "Size");
                products.add(item);
            } else if (type.equals("brands")) {
                JsonObject brand = store.products.brandByIdOrName(Json.str(favourite, "brandId"));
                brands.add(Json.obj("favouriteId", Json.str(favourite, "id"), "brandId", Json.str(favourite, "brandId"),
                        "name", brand == null ? Json.str(favourite, "brandId") : Json.str(brand, "name"),
                        "url", "/" + Json.str(favourite, "brandId"),
                        "image", Json.obj("path", brand == null ? null : Json.str(store.cms, "urlPrefix") + Json.str(brand, "logo"))));
            } else {
                blogs.add(Json.obj("favouriteId", Json.str(favourite, "id"), "blogId", Json.str(favourite, "blogId"),
                        "url", "/blog/" + Json.str(favourite, "blogId")));
            }
        }
        return Json.obj("products", products, "brands", brands, "blogs", blogs);
    }

    /** Adds favourites (once each); answers the favourite ids (favorites.sync.FavouritesResponse). */
    private static JsonObject addFavourites(Exchange x, String type) {
        Store.User user = x.user();
        JsonArray added = new JsonArray();
        JsonElement body = x.body();
        List<JsonObject> items = body.isJsonArray() ? Json.objects(body.getAsJsonArray()) : new ArrayList<>();
        for (JsonObject item : items) {
            String key = type.equals("products") ? Json.str(item, "styleId") : type.equals("brands") ? Json.str(item, "brandId") : Json.str(item, "blogId");
            if (type.equals("products")) {
                x.store.products.style(key);
            } else if (type.equals("brands") && x.store.products.brandByIdOrName(key) == null) {
                throw Failure.notFound("Brand " + key);
            }
            JsonObject favourite = null;
            for (JsonObject existing : user.favourites.values()) {
                if (type.equals(Json.str(existing, "type")) && key.equals(Json.str(existing, "key"))) {
                    favourite = existing;
                }
            }
            if (favourite == null) {
                String id = x.store.nextId("FAV");
                favourite = Json.obj("id", id, "type", type, "key", key, "createdDate", LocalDate.now().toString(),
                        "styleId", type.equals("products") ? key : null, "skuId", Json.str(item, "skuId"),
                        "brandId", type.equals("brands") ? key : null, "blogId", type.equals("blogs") ? key : null);
                user.favourites.put(id, favourite);
            }
            added.add(Json.obj("id", Json.str(favourite, "id"), "styleId", key));
        }
        return Json.obj("status", true, "statusCode", 200, "message", "Added to favourites", "data", added);
    }

    private static JsonObject removeFavourite(Exchange x) {
        Store.User user = x.user();
        String id = x.param("favId");
        JsonObject removed = user.favourites.remove(id);
        if (removed == null) {
            for (JsonObject favourite : new ArrayList<>(user.favourites.values())) {
                if (id.equals(Json.str(favourite, "key")) && x.param("type").equals(Json.str(favourite, "type"))) {
                    removed = user.favourites.remove(Json.str(favourite, "id"));
                }
            }
        }
        if (removed == null) {
            throw Failure.notFound("Favourite " + id);
        }
        return Json.ok(Json.str(removed, "id"));
    }

    // ---- OTP, notifications, contact

    private static JsonObject generateOtp(Exchange x) {
        JsonObject body = x.bodyObject();
        String mobile = Json.str(body, "mobileNumber");
        if (mobile == null || !mobile.matches("\\d{10}")) {
            throw new Failure(400, "Please enter a valid mobile number", "INVALID_MOBILE");
        }
        if (x.path.endsWith("/login") && x.store.userByMobile(mobile) == null) {
            throw new Failure(404, "No account with this mobile number", "USER_NOT_FOUND");
        }
        JsonObject otp = x.store.newOtp(mobile, x.path.contains("login") ? "login" : "verify");
        return Json.ok(Json.arr(Json.obj("sessionID", Json.str(otp, "sessionID"))));
    }

    /** Checks an OTP; for the login flow a right one also signs the owner of the number in. */
    private static JsonObject validateOtp(Exchange x) {
        JsonObject body = x.bodyObject();
        JsonObject record = x.store.checkOtp(Json.str(body, "sessionID"), Json.str(body, "passPhrase"));
        boolean valid = record != null && Json.str(record, "mobile", "").equals(Json.str(body, "mobileNumber"));
        if (!valid) {
            throw new Failure(400, "The OTP is not valid", "INVALID_OTP");
        }
        JsonObject answer = Json.ok(Json.obj("data", true));
        if ("login".equals(Json.str(record, "purpose"))) {
            JsonObject token = x.store.signIn(x.store.userByMobile(Json.str(record, "mobile")));
            for (String key : token.keySet()) {
                answer.add(key.equals("data") ? "tokenDetails" : key, token.get(key));
            }
        }
        return answer;
    }

    /** The device's push registration (RegisterUserRequest: device id and FCM token), tied to the user if signed in; a
     * device that has no id yet gets one, which the app keeps for its next registrations. */
    private static JsonObject notificationRecord(Exchange x) {
        JsonObject record = x.bodyObject().deepCopy();
        Store.User user = x.userOrNull();
        if (user != null) {
            user.notificationRecord = record;
            record.addProperty("userId", user.id);
        }
        if (Json.str(record, "deviceId") == null) {
            record.addProperty("deviceId", "device-" + (x.store.notificationRecords.size() + 1));
        }
        x.store.notificationRecords.add(record);
        return Json.ok(Json.obj("registered", true, "deviceId", Json.str(record, "deviceId"),
                "userId", user == null ? null : user.id));
    }

    private static JsonObject contactUs(Exchange x) {
        JsonObject message = x.bodyObject();
        boolean empty = true;
        for (Map.Entry<String, JsonElement> e : message.entrySet()) {
            empty &= e.getValue().isJsonNull() || e.getValue().isJsonPrimitive() && e.getValue().getAsString().trim().isEmpty();
        }
        if (empty) {
            throw Failure.badRequest("Please write your message");
        }
        x.store.messages.add(message.deepCopy());
        return Json.ok("Thanks, we will get back to you within 24 hours");
    }
}
